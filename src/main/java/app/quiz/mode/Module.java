/*
 * getGroups creates the module's group catalog on first call and reuses it after that. Subclasses
 * also supply resources, which this class never creates.
 */
package app.quiz.mode;

import app.quiz.presidents.PresidentsHelper;

public abstract class Module {
    public GroupCatalog groupCache;
    public PresidentsHelper resourceCache;

    public GroupCatalog getGroups() {
        if (groupCache == null) {
            groupCache = createGroups();
        }
        return groupCache;
    }

    public abstract PresidentsHelper createResources();

    public abstract GroupCatalog createGroups();
}
