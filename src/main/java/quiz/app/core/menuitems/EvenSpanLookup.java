/*
 * Adapts MenuLayoutPlanner.evenSpan to GridLayoutManager: positions below gridCount take 3 spans
 * and later ones take 6, so on a six-span grid two items share a line.
 */
package quiz.app.core.menuitems;

import androidx.recyclerview.widget.GridLayoutManager;

public class EvenSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final MenuLayoutPlanner planner;
    public final int gridCount;

    public EvenSpanLookup(MenuLayoutPlanner planner, int gridCount) {
        this.planner = planner;
        this.gridCount = gridCount;
    }

    @Override
    public int getSpanSize(int position) {
        return planner.evenSpan(position, gridCount);
    }
}
