/*
 * Holder for the reset row; a tap anywhere on the row reaches the bound row.
 */
package quiz.app.core.menuitems;

import android.view.View;

public class ResetProgressRowHolder extends MenuRow.MenuRowHolder {
    public ResetProgressRowHolder(View view) {
        super(view, view);
    }
}
