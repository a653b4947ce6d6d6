package quiz.app.core.menuitems;

/**
 * An empty cell that pads a grid line.
 */
public final class SpacerRow extends MenuRow {
    /**
     * Spacers hold no state, so this one instance fills every spacer position.
     */
    public static final SpacerRow INSTANCE = new SpacerRow();

    @Override
    public int getViewType() {
        // View type 6; with no onClick override, taps do nothing.
        return 6;
    }
}
