/*
 * Holds the name, icon and title resource ids copied once from a builder whose B parameter is
 * bound to its own Builder subtype.
 */
package app.quiz.mode;

public class ModeInfo {
    public final String name;
    public final int iconRes;
    public final int titleRes;

    public ModeInfo(Builder<?> builder) {
        this.name = builder.name;
        this.iconRes = builder.iconRes;
        this.titleRes = builder.titleRes;
    }

    @SuppressWarnings("UnusedReturnValue")
    public abstract static class Builder<B extends Builder<B>> {
        public String name;
        public int iconRes;
        public int titleRes;
    }
}
