package app.ui.dialog;

import androidx.lifecycle.Observer;

import com.dralerex.quiz.views.Label;

/**
 * Shows the hint balance in the store's label.
 */
public final class HintsObserver implements Observer<Integer> {
    public final Label label;

    public HintsObserver(Label label) {
        this.label = label;
    }

    @Override
    public void onChanged(Integer hints) {
        // Each new balance replaces the label's text as plain digits.
        label.setCount(hints);
    }
}
