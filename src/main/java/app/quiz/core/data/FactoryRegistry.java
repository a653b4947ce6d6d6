package app.quiz.core.data;

import app.quiz.mode.Hints;
import app.quiz.mode.ModeFactory;

/**
 * Builds every mode anew: all progress is reset and saved.
 */
public final class FactoryRegistry {
    public static void resetAllProgress() {
        ModeFactory.resetAll();
        // Saving through Hints writes the reset progress to storage.
        Hints.instance.save(true);
    }
}
