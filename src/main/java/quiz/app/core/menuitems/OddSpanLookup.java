/*
 * The same adapter over MenuLayoutPlanner.oddSpan, for a twelve-span grid.
 */
package quiz.app.core.menuitems;

public class OddSpanLookup extends EvenSpanLookup {
    public OddSpanLookup(MenuLayoutPlanner planner, int gridCount) {
        super(planner, gridCount);
    }

    @Override
    public int getSpanSize(int position) {
        return planner.oddSpan(position, gridCount);
    }
}
