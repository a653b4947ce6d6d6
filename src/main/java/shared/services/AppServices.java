package shared.services;

import quiz.app.core.menuitems.MenuLayoutPlanner;

/**
 * Services shared by the app's screens.
 */
public final class AppServices {
    /**
     * Static and null until assigned.
     */
    public static MenuLayoutPlanner menuPlanner;
}
