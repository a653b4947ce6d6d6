package app.quiz.common.quiz;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.quiz.core.Logger;
import app.quiz.core.questions.BaseQuiz;
import app.quiz.core.questions.DataEntry;
import app.quiz.core.questions.Question;
import app.quiz.core.questions.QuizInfo;

/**
 * Takes each question's correct entry from a running order of the database: a new random order
 * (recent entries last) each time the old one is used up. RANDOM_ORDER_AFTER_FIRST_SEQUENCE goes
 * through the entries in id order once first.
 */
public class ChoiceQuiz extends BaseQuiz {
    public enum Order {
        RANDOM_ORDER_INITIALLY, RANDOM_ORDER_AFTER_FIRST_SEQUENCE
    }

    public final Order initialOrder;
    public List<DataEntry> order = new ArrayList<>();
    public int position;
    public boolean sequenceDone;

    public ChoiceQuiz(QuizInfo quiz, Order initialOrder) {
        super(quiz);
        this.initialOrder = initialOrder;
    }

    @Override
    public Question generateQuestion(boolean isStart) {
        // A new order is made only once the old one is used up, which includes the first call,
        // when order is empty.
        if (position >= order.size()) {
            if (initialOrder == Order.RANDOM_ORDER_AFTER_FIRST_SEQUENCE && !sequenceDone) {
                order = getDatabase().copyEntries();
                // Ascending id order for the single first pass.
                order.sort((a, b) -> a.id - b.id);
                // The id-order pass happens at most once; every later order is shuffled without
                // avoidSet's entries.
                sequenceDone = true;
            } else {
                order = getDatabase().shuffledExcluding(avoidSet);
            }
            position = 0;
        }
        // An empty new order makes get(0) throw.
        return createQuestion(getEntriesPerQuestion(), order.get(position++));
    }

    @Override
    public void onReset() {
        // Called from the superclass constructor before the fields are assigned.
        if (order != null)
            order.clear();
        position = 0;
        sequenceDone = false;
    }

    @Override
    public void onLoad(JSONObject src) {
        super.onLoad(src);
        position = src.optInt("position", 0);
        sequenceDone = src.optBoolean("sequence-done", false);
        try {
            // The order is saved as entry ids and mapped back through the database.
            order = getDatabase().entriesFromJson(src.optJSONArray("order"));
        } catch (JSONException err) {
            Logger.warn(err.toString());
            order = new ArrayList<>();
        }
        // A saved position past a shorter order is clamped to its end, so the next question starts
        // a new order instead of reading past it.
        if (position > order.size())
            position = order.size();
    }

    @Override
    public void onSave(JSONObject dst) throws JSONException {
        super.onSave(dst);
        // Only ids are written; onLoad resolves them again.
        dst.put("order", Logger.toJsonArray(order));
        dst.put("position", position);
        dst.put("sequence-done", sequenceDone);
    }
}
