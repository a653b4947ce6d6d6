/*
 * Receives a loaded consent form, stores it on the manager and decides whether to show it at once.
 * Loading is cleared first, so a later loadForm is not blocked.
 */
package app.consent;

import android.util.Log;

import app.AppConfig;
import app.billing.BillingManager;
import app.play.services.base.internal.consent.ConsentInfoImpl;
import app.play.services.userconsent.ConsentInfo;
import d.d.b.c.g_2;

public final class FormLoadSuccessListener implements g_2
{
    public final ConsentFormManager manager;
    public final boolean showOnLoad;
    public final boolean dismissOnFailure;

    public FormLoadSuccessListener(final ConsentFormManager manager, boolean showOnLoad, boolean dismissOnFailure)
    {
        this.manager = manager;
        this.showOnLoad = showOnLoad;
        this.dismissOnFailure = dismissOnFailure;
    }

    @Override
    public final void a(d.d.b.c.b_2 consentForm)
    {
        boolean shouldShow = false;
        manager.loading = false;
        manager.consentForm = consentForm;
        Log.d("[appdev]", "onConsentFormLoadSuccess");
        if (manager.consentForm != null)
        {
            ConsentInfo consentInfo = manager.getConsentInfo();
            // The form is forced on screen when the consent status is 2 and isPurchased(1) is
            // false, even without showOnLoad; for example, status 2, not purchased and showOnLoad
            // false still calls showForm(true).
            if (consentInfo != null && ((ConsentInfoImpl) consentInfo).getConsentStatus() == 2 && !BillingManager.getInstance().isPurchased(1))
            {
                boolean debug = AppConfig.DEBUG;
                shouldShow = true;
            }
            // Showing returns early, so the host is told the flow finished only when no form is shown.
            if (shouldShow || showOnLoad)
            {
                manager.showForm(true);
                return;
            }
        }
        // Reached with a null form or when no show is wanted; dismissOnFailure then decides
        // whether the host hears that the flow ended.
        if (dismissOnFailure)
            manager.notifyFlowFinished();
    }
}
