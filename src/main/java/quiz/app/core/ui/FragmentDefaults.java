package quiz.app.core.ui;

/**
 * Toolbar defaults: every screen but the main menu has a back arrow, and every screen a title.
 */
public final class FragmentDefaults {
    public static boolean showsBackButton(ToolbarProvider provider) {
        // A null group name is not "MainMenu", so it gets a back arrow.
        return !"MainMenu".equals(provider.getGroupName());
    }

    public static boolean showsTitle(ToolbarProvider provider) {
        return true;
    }
}
