/*
 * Base of the single-button rows: a subclass fixes the view type and the label resource in its
 * constructor, and bind sets that label on the button after MenuRow.bind links the holder to this
 * row.
 */
package quiz.app.core.menuitems;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;

import com.dralerex.uspresidentsquiz.R;

/**
 * A row with one button.
 */
public abstract class ButtonRow extends MenuRow {
    public static class ButtonRowHolder extends MenuRowHolder {
        public final Button button;

        public ButtonRowHolder(View view) {
            // Only the button gets the click listener, so a tap elsewhere on the row does nothing.
            super(view, view.findViewById(R.id.button));
            button = view.findViewById(R.id.button);
        }
    }

    public final int viewType;
    public final int textRes;

    public ButtonRow(int viewType, int textRes) {
        this.viewType = viewType;
        this.textRes = textRes;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public void bind(MenuRowHolder holder, Context context, LifecycleOwner owner) {
        super.bind(holder, context, owner);
        ((ButtonRowHolder) holder).button.setText(textRes);
    }
}
