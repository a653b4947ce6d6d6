/*
 * Moves the layout's guideline, as a fraction of its parent, for each multiple-choice question
 * according to which field the question asks about.
 */
package quiz.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dralerex.quiz.fragments.MultipleModeFragment;
import com.dralerex.uspresidentsquiz.R;

import app.quiz.core.questions.DataEntry;
import app.quiz.core.questions.Question;
import quiz.app.core.util.DeviceUtils;

public class PresidentMultipleModeFragment extends MultipleModeFragment {
    @Override
    public void adjustLayout(View root, Question question) {
        DataEntry entry = question.getEntry();
        // A question without an entry leaves the guideline where it is.
        if (entry == null)
            return;
        String field = question.key;
        // Picture questions and info questions move the guideline to different positions
        if (entry.getFieldType(field) == 1) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) root.findViewById(R.id.guideline).getLayoutParams();
            // Field type 1 is the picture type, so image questions put the guideline at 20% on
            // tablets and 22% elsewhere; "info1" questions use 35% and 40%, and any other field
            // leaves it unchanged.
            params.guidePercent = DeviceUtils.isTablet(getActivity()) ? 0.2f : 0.22f;
        } else if ("info1".equals(field)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) root.findViewById(R.id.guideline).getLayoutParams();
            params.guidePercent = DeviceUtils.isTablet(getActivity()) ? 0.35f : 0.4f;
        }
    }
}
