package quiz.app.core.menuitems;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

/**
 * Span widths of the menu grid. The grid's items come first; the rows after them take a whole line.
 */
public class MenuLayoutPlanner {
    /**
     * The span widths the lookup returns must add up to spanCount on each full line.
     */
    public static class LayoutPlan {
        public final int spanCount;
        public final List<MenuRow> rows;
        public final GridLayoutManager.SpanSizeLookup spanLookup;

        public LayoutPlan(int spanCount, List<MenuRow> rows, GridLayoutManager.SpanSizeLookup spanLookup) {
            this.spanCount = spanCount;
            this.rows = rows;
            this.spanLookup = spanLookup;
        }
    }

    /**
     * Three spans: three items a line, the spacers before gridEnd included.
     */
    public int thirdSpan(int position, int gridEnd) {
        // On three spans, positions before gridEnd take one span each; every later row takes the
        // whole line.
        return position < gridEnd ? 1 : 3;
    }

    /**
     * Six spans: two items a line.
     */
    public int evenSpan(int position, int gridCount) {
        // With gridCount 4, positions 0 to 3 take 3 of 6 spans, two a line; position 4 on takes
        // all 6.
        return position < gridCount ? 3 : 6;
    }

    /**
     * Twelve spans: two items a line, the last item centred between the spacers at gridCount - 1
     * and gridCount + 1.
     */
    public int oddSpan(int position, int gridCount) {
        // With gridCount 5: positions 0 to 3 take 6 each, then spacer 3, item 6 and spacer 3 fill
        // 12.
        if (position < gridCount - 1)
            return 6;
        // Position 7 and later takes the whole line of 12.
        if (position <= gridCount + 1)
            return position == gridCount ? 6 : 3;
        return 12;
    }

    /**
     * Six spans: three items a line, the last two centred between the spacers at gridCount - 2 and
     * gridCount + 1.
     */
    public int tabletSpan(int position, int gridCount) {
        // With gridCount 5: positions 0 to 2 take 2 each, then spacer 1, two items of 2 and spacer
        // 1 fill 6.
        if (position < gridCount - 2)
            return 2;
        // Lines fill only when gridCount - 2 is a multiple of three.
        if (position <= gridCount + 1)
            return position == gridCount - 2 || position == gridCount + 1 ? 1 : 2;
        return 6;
    }
}
