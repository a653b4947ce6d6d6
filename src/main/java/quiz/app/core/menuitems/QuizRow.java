/*
 * Row for a question-based mode, view type 2: ModeRow's bind fills the icon and title, then this
 * bind adds the capped best progress and the completion mark. A tap picks a fragment class by
 * question type and passes it, with the mode's name, to ModeFragment.withMode.
 */
package quiz.app.core.menuitems;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.dralerex.quiz.fragments.LettersModeFragment;
import com.dralerex.quiz.fragments.ModeFragment;
import com.dralerex.quiz.fragments.SequenceModeFragment;
import com.dralerex.uspresidentsquiz.R;

import app.quiz.core.questions.BaseQuiz;
import quiz.ui.PresidentFlashcardsModeFragment;
import quiz.ui.PresidentMultipleModeFragment;

/**
 * A quiz mode: icon, title, and the best progress against the total, with a mark once completed.
 * Modes without a count (flashcards) show none. A tap opens the screen for its question type.
 */
public class QuizRow extends ModeRow {
    public static class QuizRowHolder extends ModeRowHolder {
        public final boolean useMainMenuLayouts;
        public final TextView progress;
        public final View mark;

        public QuizRowHolder(View view, boolean useMainMenuLayouts) {
            super(view);
            this.useMainMenuLayouts = useMainMenuLayouts;
            progress = view.findViewById(R.id.text_progress);
            mark = view.findViewById(R.id.mark);
        }
    }

    public final BaseQuiz quiz;

    public QuizRow(BaseQuiz quiz) {
        // The quiz is also handed to ModeRow as its mode, so both read one target.
        super(quiz);
        this.quiz = quiz;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public void bind(MenuRowHolder holder, Context context, LifecycleOwner owner) {
        super.bind(holder, context, owner);
        QuizRowHolder row = (QuizRowHolder) holder;
        // Without entries the count is hidden, though its text is still set.
        boolean counted = quiz.hasEntries();
        row.progress.setVisibility(counted ? View.VISIBLE : View.GONE);
        // bestProgress is capped at the total: a best of 12 on a 10-question mode shows "10/10".
        row.progress.setText(Math.min(quiz.bestProgress, quiz.getTotalQuestions()) + "/" + quiz.getTotalQuestions());
        // The mark follows isCompleted alone, whether or not the count shows.
        row.mark.setVisibility(quiz.isCompleted() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(MenuRowHolder holder, View view) {
        Fragment screen;
        // Multiple choice, both letter levels and flashcards get their own screens; every other
        // type falls to the sequence screen.
        switch (quiz.getQuestionType()) {
            case MULTIPLE_CHOICE:
                screen = new PresidentMultipleModeFragment();
                break;
            case LETTER_EASY:
            case LETTER_HARD:
                screen = new LettersModeFragment();
                break;
            case FLASHCARD:
                screen = new PresidentFlashcardsModeFragment();
                break;
            default:
                screen = new SequenceModeFragment();
                break;
        }
        holder.listener.showChild(ModeFragment.withMode(screen, quiz.target.name));
    }
}
