package app.quiz.core.ads;

/**
 * Counts the interstitials shown; the next one waits MIN_INTERVAL ms after the last (timestamp).
 */
public final class InterstitialCounter {
    public static final long MIN_INTERVAL = 60_000L;
    private static final InterstitialCounter instance = new InterstitialCounter();

    public int count;
    public long timestamp;

    public static InterstitialCounter getInstance() {
        return instance;
    }

    public boolean allowsShow() {
        // With timestamp 0 before any show, the first interstitial is allowed at once; after that,
        // at most one per 60 seconds.
        return System.currentTimeMillis() - timestamp >= MIN_INTERVAL;
    }
}
