package quiz.app.core.menuitems;

import android.view.View;

import app.ui.dialog.ResetProgressDialog;

/**
 * The main menu's reset row: it asks to reset every group.
 */
public class ResetProgressRow extends MenuRow {
    @Override
    public int getViewType() {
        // View type 3.
        return 3;
    }

    @Override
    public void onClick(MenuRowHolder holder, View view) {
        // "MainMenu" is the same group name FragmentDefaults treats as the main menu.
        holder.listener.showDialog(ResetProgressDialog.newInstance("MainMenu"));
    }
}
