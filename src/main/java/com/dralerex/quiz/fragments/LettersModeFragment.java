package com.dralerex.quiz.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.dralerex.uspresidentsquiz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.quiz.core.questions.DataEntry;
import app.quiz.core.questions.LettersQuestion;
import app.quiz.core.questions.Question.QuestionOption;
import app.quiz.core.questions.Question.QuestionType;
import app.text.TextFormatter;

/**
 * Letters: the question field (the portrait), a slot per letter of the answer and a letter pad;
 * a right letter fills the next slot, a wrong one is refused. A hint fills the next letter.
 */
public class LettersModeFragment extends QuizFragment {
    /**
     * The letters of the answer.
     */
    public String word;

    public LettersModeFragment() {
        super(R.layout.fragment_letters);
    }

    @Override
    public void showQuestion(View root) {
        DataEntry entry = question.getEntry();
        showField(root.findViewById(R.id.question), entry, question.key);
        // The slots, the pad and the hints all go by word, the answer's letters in the shown
        // language.
        word = LettersQuestion.lettersOf(getString(entry.getResource(question.answer)));
        ViewGroup pad = root.findViewById(R.id.letters);
        pad.removeAllViews();
        for (char letter : padLetters()) {
            Button key = new Button(requireContext());
            key.setText(String.valueOf(letter));
            key.setOnClickListener(v -> enter(letter));
            // Seven keys share a line
            key.setMinWidth(0);
            key.setMinimumWidth(0);
            // Each key takes an equal share of its row: width 0 with column weight 1.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            pad.addView(key, params);
        }
        showLetters(root);
    }

    /**
     * Hard: A to Z. Easy: the word's letters and four others, shuffled the same way whenever this
     * question shows.
     */
    public List<Character> padLetters() {
        List<Character> all = new ArrayList<>();
        for (char letter = 'A'; letter <= 'Z'; letter++)
            all.add(letter);
        if (question.type == QuestionType.LETTER_HARD)
            return all;
        // Seeded with the question id, so the pad keeps its order across redraws and recreation.
        Collections.shuffle(all, new Random(question.id));
        List<Character> pad = new ArrayList<>();
        // Every letter of the word goes in; others only counts letters outside the word, so just
        // the first four of them are added. A word of five different letters gives nine keys.
        int others = 0;
        for (char letter : all)
            if (word.indexOf(letter) >= 0 || others++ < 4)
                pad.add(letter);
        return pad;
    }

    /**
     * The slots, and the person's years (SHOW_INFO) once the name is complete.
     */
    public void showLetters(View root) {
        String letters = ((LettersQuestion) question).letters;
        StringBuilder slots = new StringBuilder();
        // Letters entered so far, then an underscore per slot left: two of five entered shows "A B
        // _ _ _".
        for (int i = 0; i < word.length(); i++)
            slots.append(i < letters.length() ? letters.charAt(i) : '_').append(' ');
        ((TextView) root.findViewById(R.id.text_letters)).setText(slots.toString().trim());
        boolean info = question.finished && question.options.contains(QuestionOption.SHOW_INFO);
        ((TextView) root.findViewById(R.id.text_info)).setText(info
                ? TextFormatter.formatText(requireContext(), question.getEntry().getResource("info1")) : "");
    }

    public void enter(char letter) {
        if (((LettersQuestion) question).enter(word, letter)) {
            showLetters(requireView());
            refresh();
        }
    }

    /**
     * The hint enters the next missing letter, at the index equal to the count already entered.
     */
    @Override
    public void useHint() {
        if (spendHint())
            enter(word.charAt(((LettersQuestion) question).letters.length()));
    }
}
