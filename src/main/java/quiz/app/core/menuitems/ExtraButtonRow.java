/*
 * Store button row with view type 4; a tap asks the listener to show
 * StoreDialog.newInstance(true).
 */
package quiz.app.core.menuitems;

import android.view.View;

import com.dralerex.uspresidentsquiz.R;

import app.ui.dialog.StoreDialog;

/**
 * The main menu's store button.
 */
public class ExtraButtonRow extends ButtonRow {
    public ExtraButtonRow() {
        super(4, R.string.Store);
    }

    @Override
    public void onClick(MenuRowHolder holder, View view) {
        holder.listener.showDialog(StoreDialog.newInstance(true));
    }
}
