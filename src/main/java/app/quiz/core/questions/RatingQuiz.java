/*
 * Picks each question's seed entry at random, with probability proportional to a per-entry rating,
 * while skipping recently used entries, and passes that entry to createQuestion as the correct
 * choice. Ratings are kept by entry id, saved and loaded with the rest of the state, changed by
 * adjustRating and cleared on reset.
 */
package app.quiz.core.questions;

import android.util.SparseIntArray;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.quiz.core.Logger;
import app.quiz.core.util.RandomUtils;

/**
 * A quiz with rated question entries.
 * Entries are picked at random, weighted by a per-entry rating in the range zero to MAX_RATING
 * (MAX_RATING / 2 by default).
 */
public class RatingQuiz extends BaseQuiz {
    private static final int MAX_RATING = 20;

    /**
     * Unrated entries read as MAX_RATING / 2, that is 10.
     */
    public final SparseIntArray ratings;

    public RatingQuiz(QuizInfo quiz) {
        super(quiz);
        ratings = new SparseIntArray(quiz.database.size());
    }

    @Override
    public void onLoad(JSONObject src) {
        super.onLoad(src);
        JSONObject ratingMap = src.optJSONObject("rating");
        ratings.clear();
        if (ratingMap != null)
            try {
                JSONArray keys = ratingMap.getJSONArray("keys");
                JSONArray vals = ratingMap.getJSONArray("vals");
                ratings.clear();
                // Keys and values are paired by index up to the shorter array, and each value is
                // clamped to 0..MAX_RATING; a missing array or a bad element stops loading with a
                // warning, keeping any pairs already read.
                int n = Math.min(keys.length(), vals.length());
                while (--n >= 0) {
                    int value = vals.getInt(n);
                    if (value < 0)
                        value = 0;
                    else if (value > MAX_RATING)
                        value = MAX_RATING;
                    ratings.put(keys.getInt(n), value);
                }
            } catch (JSONException err) {
                Logger.warn(err.toString());
            }
    }

    @Override
    public void onSave(JSONObject dst) throws JSONException {
        super.onSave(dst);
        dst.put("rating", Logger.sparseToJson(ratings));
    }

    @Override
    public Question generateQuestion(boolean isStart) {
        QuizDatabase db = getDatabase();
        int first = 0;
        int pos = 0;
        int len = db.entryArray.length;
        // Moves every recent entry to the front of entryArray, so slots from first onward hold
        // only candidates; the pos >= first check keeps an entry that was already moved from being
        // swapped again.
        for (Iterator<DataEntry> i = avoidSet.iterator(); i.hasNext(); ) {
            DataEntry e = i.next();
            pos = 0;
            while (pos < len && db.entryArray[pos] != e) {
                ++pos;
            }
            if (pos < len) {
                if (pos >= first) {
                    DataEntry t = db.entryArray[pos];
                    db.entryArray[pos] = db.entryArray[first];
                    db.entryArray[first] = t;
                    ++first;
                }
            }
        }

        pos = first;
        int total = 0;
        for (; pos < db.entryArray.length; ++pos) {
            int r = ratings.get(db.entryArray[pos].id, MAX_RATING / 2);
            // A rating of 0 still weighs 1, so every candidate stays reachable.
            total += (r > 0) ? r : 1;
        }

        DataEntry entry = null;
        if (total > 0) {
            // Cumulative weights pick the entry; with weights 10, 1 and 5 the total is 16, and r =
            // 10 lands on the second entry because 10 < 11.
            int r = RandomUtils.between(0, total - 1);
            total = 0;
            for (pos = first; pos < db.entryArray.length; ++pos) {
                entry = db.entryArray[pos];
                int k = ratings.get(entry.id, MAX_RATING / 2);
                if (k <= 0) {
                    k = 1;
                }
                total += k;
                if (r < total) {
                    //  Entry found
                    break;
                }
                entry = null;
            }
            if (entry == null)
                Logger.warn("should never happen");
        } else {
            // Reached when every entry is recent, so the first entry, itself a recent one, is
            // used.
            Logger.warn("not enough data entries: total <= 0");
            entry = db.entryArray[0];
        }

        if (entry == null) {
            //  Must never happen
            Logger.warn("null result");
            return null;
        }

        return createQuestion(getEntriesPerQuestion(), entry);
    }

    @Override
    public void adjustRating(Question q, int action) {
        // Nothing changes for action 0 or for a question with no entries; otherwise the rating of
        // the entry from getEntry moves by action and is clamped to 0..MAX_RATING.
        if (action == 0 || q.entryCount() == 0)
            return;

        DataEntry entry = q.getEntry();
        int id = entry.id;
        if (id < 0)
            return;

        int r = ratings.get(id, MAX_RATING / 2);
        r = Math.min(Math.max(r + action, 0), MAX_RATING);
        ratings.put(id, r);
    }

    @Override
    public void onReset() {
        // The BaseQuiz constructor calls this before ratings is assigned, hence the null check.
        if (ratings != null)
            ratings.clear();
    }
}
