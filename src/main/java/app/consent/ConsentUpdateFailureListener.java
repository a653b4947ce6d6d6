package app.consent;

import android.util.Log;

import app.play.services.userconsent.ConsentInfo;

/**
 * Consent info update failure never retries; it only logs and tells the host the flow has finished.
 */
public final class ConsentUpdateFailureListener implements ConsentInfo.a_2
{
    public final ConsentFormManager manager;

    public ConsentUpdateFailureListener(ConsentFormManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void a(d.d.b.c.e_2 formError)
    {
        Log.d("[appdev]", "onConsentInfoUpdateFailure: " + formError.a);
        this.manager.notifyFlowFinished();
    }
}
