package app.quiz.common.services;

/**
 * The app's service registry; it holds no services yet.
 */
public final class Services {
    private static final Services instance = new Services();

    /**
     * Always the one instance, created when the class loads.
     */
    public static Services getInstance() {
        return instance;
    }
}
