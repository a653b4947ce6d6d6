/*
 * Tracks recently used entries twice: the list keeps their order for trimming and iteration, and
 * the set answers membership quickly. refresh() trims the list and rebuilds the set from it, so
 * the set can hold trimmed entries until then.
 */
package app.quiz.core.questions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The entries used most recently, oldest first, at most capacity of them after refresh().
 */
public class AvoidSet implements Iterable<DataEntry> {
    public final int capacity;
    public final ArrayList<DataEntry> list = new ArrayList<>();
    public final HashSet<DataEntry> set = new HashSet<>();

    public AvoidSet(int capacity) {
        this.capacity = capacity;
    }

    public void clear() {
        list.clear();
        set.clear();
    }

    public void addAll(Collection<DataEntry> entries) {
        for (DataEntry e : entries) {
            // Removing before adding moves a repeated entry to the newest end instead of listing
            // it twice.
            list.remove(e);
            list.add(e);
        }
        set.addAll(entries);
    }

    /**
     * Keeps the newest capacity entries.
     */
    public void refresh() {
        // With capacity 3 and 5 entries, the first 2 are dropped; a negative capacity counts as 0
        // and empties the list.
        if (list.size() > capacity)
            list.subList(0, list.size() - Math.max(capacity, 0)).clear();
        set.clear();
        set.addAll(list);
    }

    @Override
    public Iterator<DataEntry> iterator() {
        return list.iterator();
    }
}
