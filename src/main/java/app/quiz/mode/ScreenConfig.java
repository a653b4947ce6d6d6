package app.quiz.mode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ScreenConfig
{
    public final List<String> tags;
    public final List<String> aliases;
    public final String screenName;
    public final int minVersion;
    public final int maxVersion;

    /**
     * Null tag arrays become empty lists; otherwise the arrays are wrapped read-only, not copied.
     */
    public ScreenConfig(Builder builder)
    {
        screenName = builder.screenName;
        minVersion = builder.minVersion;
        maxVersion = builder.maxVersion;

        tags = builder.tags != null
                ? Collections.unmodifiableList(Arrays.asList(builder.tags))
                : Collections.emptyList();

        // aliases comes from excludedTags, not from a field named aliases.
        aliases = builder.excludedTags != null
                ? Collections.unmodifiableList(Arrays.asList(builder.excludedTags))
                : Collections.emptyList();
    }

    /**
     * A screen with no aliases is a dead end, except MainMenu.
     */
    public boolean isDeadEnd()
    {
        return aliases.isEmpty() && !isMainMenu();
    }

    public boolean isMainMenu()
    {
        // Exact and case-sensitive; a null screenName yields false.
        return "MainMenu".equals(screenName);
    }

    public static class Size
    {
        public final int width;
        public final int height;

        public Size(int width, int height)
        {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Tags are set through the public fields before build(); unset ones end up empty.
     */
    public static class Builder
    {
        public final int maxVersion;
        public final int minVersion;
        public final String screenName;
        public String[] excludedTags;
        public String[] tags;

        public Builder(String screenName, int minVersion, int maxVersion) {
            this.screenName = screenName;
            this.minVersion = minVersion;
            this.maxVersion = maxVersion;
        }

        public ScreenConfig build() {
            return new ScreenConfig(this);
        }
    }
}
