/*
 * Indexes screen configs by screenName and lazily builds the union of their tags as the set of all
 * mode names; subclasses supply the array.
 */
package app.quiz.mode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class GroupCatalog {
    public Set<String> allModes;
    public final Map<String, ScreenConfig> groups;

    public GroupCatalog(ScreenConfig[] groups) {
        this.groups = new HashMap<>(groups.length);
        for (ScreenConfig group : groups) {
            // If two configs share a screenName, the later one in array order replaces the
            // earlier.
            this.groups.put(group.screenName, group);
        }
    }

    public Iterable<String> getAllModeNames() {
        // Computed once on first call and cached, so configs added to groups afterwards are not
        // reflected.
        if (allModes == null) {
            allModes = new HashSet<>();
            for (ScreenConfig group : groups.values()) {
                allModes.addAll(group.tags);
            }
        }
        return allModes;
    }
}
