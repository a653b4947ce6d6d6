package com.dralerex.quiz.fragments;

import android.view.View;
import android.view.ViewGroup;

import com.dralerex.uspresidentsquiz.R;

import app.quiz.core.questions.DataEntry;
import app.quiz.core.questions.SequenceQuestion;

/**
 * Sequential choice: the answers of all the question's entries, and in turn each entry's question
 * field; the player picks the matching answer. A wrong pick costs a life. A hint picks the asked
 * entry's answer.
 */
public class SequenceModeFragment extends QuizFragment {
    public SequenceModeFragment() {
        super(R.layout.fragment_sequence);
    }

    @Override
    public void showQuestion(View root) {
        SequenceQuestion sequence = (SequenceQuestion) question;
        ViewGroup choices = root.findViewById(R.id.choices);
        // The choices are rebuilt from the question, so the marks are applied again below.
        showChoices(choices);
        // The entries matched so far, in the order they were asked
        for (int step = 0; step < sequence.step; step++)
            mark(choices.getChildAt(sequence.askedIndex(step)), true);
        showAsked(root);
    }

    public void showAsked(View root) {
        DataEntry asked = ((SequenceQuestion) question).askedEntry();
        ViewGroup holder = root.findViewById(R.id.question);
        // Null once every entry has been matched; the field is then left empty.
        if (asked != null)
            showField(holder, asked, question.key);
        else
            holder.removeAllViews();
    }

    @Override
    public void choose(View choice, int index) {
        SequenceQuestion sequence = (SequenceQuestion) question;
        // A right pick marks the choice and asks the next entry; answered(true) runs once, after
        // the last. A wrong pick on a finished sequence costs nothing.
        if (sequence.pick(index)) {
            mark(choice, true);
            showAsked(requireView());
            if (sequence.finished)
                answered(true);
        } else if (!sequence.finished) {
            answered(false);
        }
    }

    @Override
    public void useHint() {
        SequenceQuestion sequence = (SequenceQuestion) question;
        // The hint picks the entry being asked now, its index taken before the hint is spent.
        int index = sequence.askedIndex(sequence.step);
        if (spendHint())
            choose(((ViewGroup) requireView().findViewById(R.id.choices)).getChildAt(index), index);
    }
}
