/*
 * The same adapter over thirdSpan; the gridEnd given here is kept in the inherited gridCount
 * field.
 */
package quiz.app.core.menuitems;

public class ThirdSpanLookup extends EvenSpanLookup {
    public ThirdSpanLookup(MenuLayoutPlanner planner, int gridEnd) {
        super(planner, gridEnd);
    }

    @Override
    public int getSpanSize(int position) {
        return planner.thirdSpan(position, gridCount);
    }
}
