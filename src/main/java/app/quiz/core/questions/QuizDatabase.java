/*
 * Holds a fixed set of data entries with unique non-negative ids. It provides lookup by id, random
 * orderings that keep recent entries out of the first positions, and the field-conflict test used
 * when picking entries for one question. entries keeps the construction order, while entryArray is
 * a separate copy that callers reorder in place.
 */
package app.quiz.core.questions;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.quiz.core.Logger;
import app.quiz.core.util.RandomUtils;

/**
 * An ordered database of {@link DataEntry data entries}.
 * You may call {@link #shuffledExcluding} to get a list of data entries in the random order.
 */
public class QuizDatabase {
    public final DataEntry[] entryArray;
    public final SparseArray<DataEntry> entriesById;
    public final List<DataEntry> entries;

    public QuizDatabase(DataEntry... entries) {
        this.entries = Collections.unmodifiableList(Arrays.asList(entries));
        // Cloned so that shuffling entryArray does not reorder entries, which is a view over the
        // original array.
        this.entryArray = entries.clone();
        this.entriesById = new SparseArray<>(entries.length);
        // Each id must be non-negative and unique; otherwise construction fails with
        // IllegalArgumentException.
        for (DataEntry e : entries) {
            if (e.id < 0) {
                throw new IllegalArgumentException("QuizDatabase(): entry without a valid id: " + e);
            }
            if (entriesById.get(e.id) != null) {
                throw new IllegalArgumentException("QuizDatabase(): non-unique ids: " + e);
            }
            entriesById.put(e.id, e);
        }
    }

    public List<DataEntry> shuffledExcluding(AvoidSet avoidSet) {
        ArrayList<DataEntry> list = new ArrayList<>(entries);
        int exclude = avoidSet.list.size();
        // Slots below i are settled. An avoided pick is swapped past len and len shrinks, so the
        // first avoidSet.list.size() slots receive only entries outside the set. After that, len
        // is restored and the rest, avoided entries included, are shuffled freely; for example, 5
        // entries with 2 avoided leave 2 non-avoided entries at the front.
        for (int i = 0, len = list.size() - 1; i <= len; ) {
            int n = RandomUtils.between(i, len);
            DataEntry e = list.get(n);
            if (exclude > 0 && avoidSet.set.contains(e)) {
                if (n != len)
                    Collections.swap(list, n, len);
                --len;
            } else {
                if (n != i)
                    Collections.swap(list, n, i);
                i++;
                if (exclude > 0 && --exclude == 0)
                    len = list.size() - 1;
            }
        }

        // If there are fewer entries outside the set than the size of the set's list, the loop
        // ends early and the avoided entries stay at the tail.
        if (exclude > 0) {
            Logger.warn("too many items in the avoidSet");
        }

        return list;
    }

    public ArrayList<DataEntry> copyEntries() {
        return new ArrayList<>(entries);
    }

    public List<DataEntry> entriesFromJson(JSONArray array) throws JSONException {
        if (array == null)
            return new ArrayList<>();

        int len = array.length();
        ArrayList<DataEntry> list = new ArrayList<>(len);
        // getInt throws for a non-integer element; unknown ids are skipped with a warning, so the
        // result can be shorter than the array.
        for (int i = 0; i < len; ++i) {
            int id = array.getInt(i);
            DataEntry e = findById(id);
            if (e == null)
                Logger.warn("undefined data entry with id = %d", id);
            else
                list.add(e);
        }

        return list;
    }

    public DataEntry findById(int id) {
        if (id < 0) {
            Logger.warn("negative argument");
            return null;
        }
        return entriesById.get(id);
    }

    public int size() {
        return entries.size();
    }

    /**
     * Checks whether the entry's value in the given field clashes with an entry of the list.
     */
    public final boolean conflicts(DataEntry entry, List<DataEntry> list, String field) {
        if (field == null || field.isEmpty()) {
            return false;
        }
        // Field type 4 always counts as a conflict, so such an entry is never chosen for this
        // field.
        if (entry.getFieldType(field) == 4) {
            return true;
        }
        //  An empty field value always counts as a conflict
        int value = entry.getResource(field);
        if (value == 0)
            return true;
        for (DataEntry e : list) {
            if (e.getResource(field) == value) {
                return true;
            }
        }
        return false;
    }
}
