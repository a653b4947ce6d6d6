package app.quiz.core.questions;

import android.util.SparseArray;

/**
 * Wiki article titles by language id and name string id, filled by a subclass's initializer.
 */
public class TableItemUtils {
    public static final SparseArray<SparseArray<String>> articles = new SparseArray<>();

    public static void addWikiArticles(int langId, int[] nameIds, String[] titles) {
        SparseArray<String> map = articles.get(langId);
        if (map == null)
            articles.put(langId, map = new SparseArray<>());
        // titles needs at least as many items as nameIds; a later call overwrites titles for the
        // same ids.
        for (int i = 0; i < nameIds.length; ++i)
            map.put(nameIds[i], titles[i]);
    }

    public static boolean hasWiki(DataEntry entry) {
        // An entry has an article only when its wiki resource is non-zero.
        return entry.getResource("wiki") != 0;
    }
}
