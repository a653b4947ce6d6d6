package com.dralerex.quiz.fragments;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.dralerex.quiz.views.ScalableTextView;
import com.dralerex.uspresidentsquiz.R;

import app.quiz.core.questions.DataEntry;
import app.quiz.core.questions.Question;

/**
 * Flashcards: a card for the question's entry; tapping the card shows the next one.
 */
public abstract class FlashcardsModeFragment extends QuizFragment {
    public FlashcardsModeFragment() {
        super(R.layout.fragment_flashcards);
    }

    /**
     * Fills the card's views for the entry.
     */
    public abstract void fillCard(ViewGroup root, Question question, DataEntry entry);

    @Override
    public void showQuestion(View root) {
        fillCard((ViewGroup) root, question, question.getEntry());
        // A tap anywhere on the card moves on; the listener is set again for every card.
        root.setOnClickListener(v -> next());
    }

    /**
     * Lets a card text scale for a new card: back to its layout size, from which it shrinks to fit.
     */
    public void addScalableView(ScalableTextView view) {
        // Reset per card, otherwise a text shrunk for a long card would stay small for the next.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.maxSize);
    }
}
