package app;

import java.util.WeakHashMap;

import app.quiz.content.scoring.ScoreSettings;
import app.quiz.mode.GroupCatalog;
import app.quiz.mode.ModuleHolder;

/**
 * The app's build settings: the group catalog, the installed modules (none), the scoring
 * and whether menus slide.
 */
public final class AppConfig {
    /**
     * Debug builds are on; the debug dialog reads objects below.
     */
    public static final boolean DEBUG = true;
    /** The activity and the fragments register here, for the debug dialog to count. */
    public static final WeakHashMap<Object, Boolean> objects = new WeakHashMap<>();
    public static GroupCatalog groups;
    public static boolean menuAnimations = true;
    /**
     * One shared instance; getScoreSettings always returns this same object.
     */
    private static final ScoreSettings scoreSettings = new ScoreSettings();

    /**
     * Null means no modules are installed; a caller that loops over the result has to check for
     * null first.
     */
    public static ModuleHolder[] getModules() {
        return null;
    }

    public static ScoreSettings getScoreSettings() {
        return scoreSettings;
    }
}
