package quiz.app.core.ui;

/**
 * What the activity's toolbar shows while a fragment is on screen.
 */
public interface ToolbarProvider {
    int getTitleRes();

    boolean showsBackButton();

    boolean showsTitle();

    /**
     * "MainMenu" here hides the back arrow in FragmentDefaults.
     */
    String getGroupName();
}
