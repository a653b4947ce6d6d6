package app.quiz.core.questions;

import app.quiz.mode.JsonCallback;

/**
 * The link field value that every entry of a question must share.
 */
public class FieldMatch {
    /**
     * Held raw, with no type argument, so any mode can be given.
     */
    public final JsonCallback quiz;
    public final int value;

    public FieldMatch(JsonCallback quiz, int value) {
        this.quiz = quiz;
        this.value = value;
    }
}
