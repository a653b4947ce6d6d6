/*
 * Immutable description of a screen built from a Builder: its name, its title and icon resources,
 * and tag and alias lists fixed at construction.
 */
package app.quiz.mode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScreenConfig
{
    public final List<String> tags;
    public final List<String> aliases;
    public final String screenName;
    public final int titleRes;
    public final int iconRes;

    public ScreenConfig(Builder builder)
    {
        screenName = builder.screenName;
        titleRes = builder.titleRes;
        iconRes = builder.iconRes;

        // A null array becomes an empty list; otherwise the result is an unmodifiable view backed
        // by the builder's array, so later writes to that array show through.
        tags = builder.tags != null
                ? Collections.unmodifiableList(Arrays.asList(builder.tags))
                : Collections.emptyList();

        aliases = builder.aliases != null
                ? Collections.unmodifiableList(Arrays.asList(builder.aliases))
                : Collections.emptyList();
    }

    /**
     * A screen is a dead end when it has no aliases and is not the main menu; for example,
     * "MainMenu" with no aliases is not one, but any other name with none is.
     */
    public boolean isDeadEnd()
    {
        return aliases.isEmpty() && !isMainMenu();
    }

    public boolean isMainMenu()
    {
        // Exact, case-sensitive match; a null screenName gives false.
        return "MainMenu".equals(screenName);
    }

    public static class Size
    {
        public final int total;
        public final int completed;

        public Size(int total, int completed)
        {
            this.total = total;
            this.completed = completed;
        }
    }

    public static class Builder
    {
        public final int iconRes;
        public final int titleRes;
        public final String screenName;
        public String[] aliases;
        public String[] tags;

        /**
         * aliases and tags stay null unless assigned, and ScreenConfig turns them into empty
         * lists.
         */
        public Builder(String screenName, int titleRes, int iconRes) {
            this.screenName = screenName;
            this.titleRes = titleRes;
            this.iconRes = iconRes;
        }

        public ScreenConfig build() {
            return new ScreenConfig(this);
        }
    }
}
