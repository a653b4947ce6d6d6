package com.dralerex.quiz.fragments;

import android.view.View;
import android.view.ViewGroup;

import com.dralerex.uspresidentsquiz.R;

import app.quiz.core.questions.Question;

/**
 * Multiple choice: the correct entry's question field above the guideline, and below it each
 * entry's answer field to choose from. A hint takes away one wrong choice.
 */
public abstract class MultipleModeFragment extends QuizFragment {
    public MultipleModeFragment() {
        super(R.layout.fragment_multiple);
    }

    /**
     * Fits the layout to the question before it shows.
     */
    public abstract void adjustLayout(View root, Question question);

    @Override
    public void showQuestion(View root) {
        adjustLayout(root, question);
        showField(root.findViewById(R.id.question), question.getEntry(), question.key);
        ViewGroup choices = root.findViewById(R.id.choices);
        showChoices(choices);
        // A finished question shown again, as after recreation, gets its right choice marked anew.
        if (question.finished)
            mark(choices.getChildAt(question.correctChoice), true);
    }

    @Override
    public void choose(View choice, int index) {
        // A finished question ignores further taps, so only the first right pick scores.
        if (question.finished)
            return;
        // A wrong pick leaves the question open, so the player may keep choosing; mark disables
        // that choice.
        question.finished = index == question.correctChoice;
        mark(choice, question.finished);
        answered(question.finished);
    }

    @Override
    public boolean canHint() {
        // No hint once only the right choice is left enabled.
        return super.canHint() && wrongChoice() != null;
    }

    @Override
    public void useHint() {
        View wrong = wrongChoice();
        if (wrong != null && spendHint()) {
            wrong.setVisibility(View.INVISIBLE);
            wrong.setEnabled(false);
        }
    }

    /**
     * A wrong choice still on offer, or null.
     */
    public View wrongChoice() {
        ViewGroup choices = requireView().findViewById(R.id.choices);
        for (int i = 0; i < choices.getChildCount(); i++)
            if (i != question.correctChoice && choices.getChildAt(i).isEnabled())
                return choices.getChildAt(i);
        return null;
    }
}
