/*
 * Handles a failed form load: it clears the manager's loading flag and form, logs the error
 * message or "null", and ends the host's flow only when dismissOnFailure is set.
 */
package app.consent;

import android.util.Log;

import d.d.b.c.e_2;
import d.d.b.c.f_2;

public final class FormLoadFailureListener implements f_2
{
    public final ConsentFormManager manager;
    public final boolean dismissOnFailure;

    public FormLoadFailureListener(ConsentFormManager manager, boolean dismissOnFailure)
    {
        this.manager = manager;
        this.dismissOnFailure = dismissOnFailure;
    }

    @Override
    public final void b(e_2 formError)
    {
        manager.loading = false;
        manager.consentForm = null;
        Log.d("[appdev]", "onConsentFromLoadFailure: " + (formError != null ? formError.a : "null"));
        if (dismissOnFailure)
            manager.notifyFlowFinished();
    }
}
