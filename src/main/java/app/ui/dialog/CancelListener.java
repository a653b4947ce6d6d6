package app.ui.dialog;

import android.content.DialogInterface;

/**
 * The store's Cancel button: it closes the dialog, however the dialog was opened (accept).
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final StoreDialog dialog;

    public CancelListener(StoreDialog dialog, boolean accept) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Any button closes the dialog; which button was pressed does not matter here.
        dialog.dismiss();
    }
}
