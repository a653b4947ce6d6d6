package quiz.app.core.menuitems;

import android.view.View;

/**
 * The holder of an installed module's group; no module is installed in this build.
 */
public class ModuleGroupHolder extends MenuRow.MenuRowHolder {
    /**
     * The whole row takes taps.
     */
    public ModuleGroupHolder(View view) {
        super(view, view);
    }
}
