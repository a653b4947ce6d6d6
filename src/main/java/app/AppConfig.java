package app;

import app.quiz.content.scoring.ScoreSettings;
import app.quiz.mode.GroupCatalog;
import app.quiz.mode.ModuleHolder;

/**
 * The app's build settings: the group catalog, the installed modules (none), the scoring
 * and whether menus slide.
 */
public final class AppConfig {
    public static GroupCatalog groups;
    public static boolean menuAnimations = true;
    public static final boolean DEBUG = true;
    private static final ScoreSettings scoreSettings = new ScoreSettings();

    public static ModuleHolder[] getModules() {
        return null;
    }

    public static ScoreSettings getScoreSettings() {
        return scoreSettings;
    }
}
