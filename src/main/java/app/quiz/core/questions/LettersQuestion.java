package app.quiz.core.questions;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer field's text is typed letter by letter; letters keeps what is entered so far.
 */
public class LettersQuestion extends Question {
    public String letters = "";

    public LettersQuestion(int id, QuestionType type, List<DataEntry> entries, String answer, String key, int correctChoice) {
        super(id, type, entries, answer, key, correctChoice);
    }

    public LettersQuestion(QuizDatabase database, JSONObject src) throws JSONException {
        super(database, src);
        // A save without letters starts with none entered.
        letters = src.optString("letters", "");
    }

    @Override
    public QuestionKind getKind() {
        return QuestionKind.LETTERS;
    }

    @Override
    public JSONObject toJson(JSONObject dst) throws JSONException {
        return super.toJson(dst).put("letters", letters);
    }

    /**
     * The letters of the answer text, upper case, without spaces or punctuation.
     */
    public static String lettersOf(String text) {
        // Only letters stay: "J. Q. Adams" gives "JQADAMS"; digits are dropped too.
        return text.replaceAll("[^\\p{L}]", "").toUpperCase();
    }

    /**
     * Enters a letter: a right one is kept and the question is finished with the last one; a wrong
     * one is refused.
     */
    public boolean enter(String answerText, char letter) {
        String word = lettersOf(answerText);
        // The typed letter is compared, upper-cased, with the next letter due.
        if (finished || letters.length() >= word.length()
                || Character.toUpperCase(letter) != word.charAt(letters.length()))
            return false;
        // The stored letter comes from the answer, not from the input.
        letters += word.charAt(letters.length());
        // An answer with no letters is never finished, since the length check refuses every entry.
        finished = letters.length() == word.length();
        return true;
    }
}
