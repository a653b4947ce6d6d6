/*
 * The same adapter over MenuLayoutPlanner.tabletSpan: three items a line on a six-span grid.
 */
package quiz.app.core.menuitems;

public class TabletSpanLookup extends EvenSpanLookup {
    public TabletSpanLookup(MenuLayoutPlanner planner, int gridCount) {
        super(planner, gridCount);
    }

    @Override
    public int getSpanSize(int position) {
        return planner.tabletSpan(position, gridCount);
    }
}
