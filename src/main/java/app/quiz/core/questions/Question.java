/*
 * Models a question as a list of entries, the question and answer field keys and the correct
 * entry's index, plus mutable hint count and finished state. toJson writes the entries as ids
 * along with the type and kind ordinals. The JSON constructor reads them back through the
 * database. isValid checks that a restored question still fits a quiz. Subclasses add their own
 * saved state by overriding getKind and toJson.
 */
package app.quiz.core.questions;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One question: its entries, the question field (key) and the answer field, and the index of the
 * correct entry. Saved to and restored from JSON.
 */
public class Question {
    public enum QuestionType {
        NONE, MULTIPLE_CHOICE, LETTER_EASY, LETTER_HARD, FLASHCARD, SEQUENTIAL_CHOICE;

        /**
         * Any id outside 0 to 5 gives NONE instead of throwing; ordinals are the saved values, so
         * the constant order must not change.
         */
        public static QuestionType fromId(int id) {
            QuestionType[] types = values();
            return id >= 0 && id < types.length ? types[id] : NONE;
        }
    }

    public enum QuestionOption {
        SHOW_INFO, SHOW_TITLE, SHOW_HINTS, SHOW_EXTRA_HINTS, BONUS_HINTS_FOR_CORRECT_ANSWER
    }

    public enum QuestionKind {
        BASE, LETTERS, SEQ
    }

    public final int id;
    public final QuestionType type;
    public final List<DataEntry> entries;
    public final String key;
    public final String answer;
    public final int correctChoice;
    public final EnumSet<QuestionOption> options = EnumSet.noneOf(QuestionOption.class);
    public int hintCount;
    public boolean finished;

    public Question(int id, QuestionType type, List<DataEntry> entries, String answer, String key, int correctChoice) {
        this.id = id;
        this.type = type;
        // Copies the list, so later changes to the caller's list do not reach the question.
        this.entries = new ArrayList<>(entries);
        this.answer = answer;
        this.key = key;
        this.correctChoice = correctChoice;
    }

    public Question(QuizDatabase database, JSONObject src) throws JSONException {
        // Missing required fields throw JSONException; hints and finished default to 0 and false
        // when absent.
        this(src.getInt("id"), QuestionType.fromId(src.getInt("type")), database.entriesFromJson(src.getJSONArray("entries")),
                src.getString("answer"), src.getString("key"), src.getInt("correct"));
        hintCount = src.optInt("hints", 0);
        finished = src.optBoolean("finished", false);
    }

    public QuestionKind getKind() {
        return QuestionKind.BASE;
    }

    public JSONObject toJson(JSONObject dst) throws JSONException {
        JSONArray ids = new JSONArray();
        for (DataEntry e : entries)
            ids.put(e.id);
        dst.put("id", id);
        dst.put("type", type.ordinal());
        // Records which subclass wrote the object; kind and type are stored as ordinals, so
        // reordering either enum changes what saved data means.
        dst.put("class", getKind().ordinal());
        dst.put("entries", ids);
        dst.put("answer", answer);
        dst.put("key", key);
        dst.put("correct", correctChoice);
        dst.put("hints", hintCount);
        dst.put("finished", finished);
        return dst;
    }

    /**
     * A saved question fits the quiz when type, fields and entry count match it.
     */
    public boolean isValid(QuizInfo info) {
        // Example: for a quiz with 4 entries per question, a saved question with 4 entries and
        // correct index 3 passes, while index 4 fails.
        return type == info.questionType && entries.size() == info.entriesPerQuestion
                && correctChoice >= 0 && correctChoice < entries.size()
                && info.questionFields.contains(key) && info.answerFields.contains(answer);
    }

    public DataEntry entryAt(int index) {
        return entries.get(index);
    }

    public int entryCount() {
        return entries.size();
    }

    /**
     * Returns null rather than throwing when the index is out of range.
     */
    public DataEntry getEntry() {
        return correctChoice >= 0 && correctChoice < entries.size() ? entries.get(correctChoice) : null;
    }
}
