package app.ui.dialog;

import androidx.lifecycle.Observer;

/**
 * Passes the billing status to the store's status text.
 */
public final class StatusObserver implements Observer<Integer> {
    public final StoreDialog dialog;

    public StatusObserver(StoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Integer responseCode) {
        // The dialog turns each billing response code into its status text.
        dialog.updateStatusText(responseCode);
    }
}
