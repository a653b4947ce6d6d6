/*
 * Fills one flashcard view from a data entry: the portrait comes from the "picture" resource, the
 * name is passed through TextFormatter, and the "info1" resource is read as a plain string.
 */
package quiz.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralerex.quiz.fragments.FlashcardsModeFragment;
import com.dralerex.quiz.views.ScalableTextView;
import com.dralerex.uspresidentsquiz.R;

import app.quiz.core.questions.DataEntry;
import app.quiz.core.questions.Question;
import app.text.TextFormatter;

public class PresidentFlashcardsModeFragment extends FlashcardsModeFragment {
    @Override
    public void fillCard(ViewGroup root, Question question, DataEntry entry) {
        Context ctx = requireContext();
        setImage(entry.getResource("picture"), (ImageView) root.findViewById(R.id.image_portrait), true);
        ScalableTextView tvName = root.findViewById(R.id.text_name);
        tvName.setText(TextFormatter.formatText(ctx, entry.getResource("name")));
        ScalableTextView tvInfo = root.findViewById(R.id.text_info);
        tvInfo.setText(ctx.getString(entry.getResource("info1")));
        // Both text views are registered for scaling only after their text is set, with the info
        // view registered before the name.
        addScalableView(tvInfo);
        addScalableView(tvName);
    }
}
