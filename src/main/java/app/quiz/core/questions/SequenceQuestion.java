package app.quiz.core.questions;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks its entries in turn: step names the entry whose question field is shown, and the player
 * picks its answer among all the entries. Finished once every entry is matched.
 */
public class SequenceQuestion extends Question {
    public int step;

    public SequenceQuestion(int id, QuestionType type, List<DataEntry> entries, String answer, String key, int correctChoice) {
        super(id, type, entries, answer, key, correctChoice);
    }

    public SequenceQuestion(QuizDatabase database, JSONObject src) throws JSONException {
        super(database, src);
        step = src.optInt("step", 0);
    }

    @Override
    public QuestionKind getKind() {
        return QuestionKind.SEQ;
    }

    @Override
    public JSONObject toJson(JSONObject dst) throws JSONException {
        return super.toJson(dst).put("step", step);
    }

    @Override
    public boolean isValid(QuizInfo info) {
        // step equal to entryCount means every entry is matched, so it is allowed.
        return super.isValid(info) && step >= 0 && step <= entryCount();
    }

    /**
     * The index of the entry asked at a step: in turn from the correct choice on.
     */
    public int askedIndex(int step) {
        // Wraps around: with 4 entries and correct choice 2, steps 0 to 3 ask indexes 2, 3, 0, 1.
        return (correctChoice + step) % entryCount();
    }

    /**
     * The entry asked now; null once all are matched.
     */
    public DataEntry askedEntry() {
        // With no entries, step 0 is not below 0, so the modulo never divides by zero.
        return step < entryCount() ? entryAt(askedIndex(step)) : null;
    }

    /**
     * Picks the answer of the entry at index: a match moves on to the next entry.
     */
    public boolean pick(int index) {
        // Compared by identity: the picked entry must be the very object asked.
        if (finished || entryAt(index) != askedEntry())
            return false;
        finished = ++step == entryCount();
        return true;
    }
}
