package app.quiz.core.util;

import java.util.Random;

/**
 * One shared Random for the app's draws.
 */
public final class RandomUtils {
    public static final Random random = new Random();

    /**
     * A random number from lo to hi, both included.
     */
    public static int between(int lo, int hi) {
        // hi must not be below lo: between(1, 6) draws 1 to 6, and hi < lo throws.
        return lo + random.nextInt(hi - lo + 1);
    }
}
