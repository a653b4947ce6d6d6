/*
 * Whatever button is clicked, the held DialogFragment is dismissed, so one instance can serve as
 * the listener for any button of the dialog.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Closes the debug dialog.
 */
public final class DebugDialogCancelListener implements DialogInterface.OnClickListener {
    public final DialogFragment dialog;

    public DebugDialogCancelListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Dismissing the fragment rather than dialogInterface also removes the fragment from its
        // manager.
        dialog.dismiss();
    }
}
