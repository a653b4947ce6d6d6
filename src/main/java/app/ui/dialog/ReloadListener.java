package app.ui.dialog;

import android.view.View;

import app.billing.BillingManager;

/**
 * A tap on the store's status connects to the billing service again.
 */
public final class ReloadListener implements View.OnClickListener {
    public final BillingManager billingManager;

    public ReloadListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void onClick(View view) {
        // Connects with true, where the activity's first connect passes false.
        billingManager.connect(true);
    }
}
