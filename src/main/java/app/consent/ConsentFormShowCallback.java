/*
 * Ends a shown consent form on dismissal or show error. It clears the manager's form and showing
 * flag, tells the host the flow finished, and reloads the form without showing it only after an
 * error-free dismissal when reloadAfterDismiss is set.
 */
package app.consent;

public final class ConsentFormShowCallback implements d.d.b.c.b_2.a_2
{
    public final ConsentFormManager manager;
    public final boolean reloadAfterDismiss;

    public ConsentFormShowCallback(ConsentFormManager manager, boolean reloadAfterDismiss)
    {
        this.manager = manager;
        this.reloadAfterDismiss = reloadAfterDismiss;
    }

    @Override
    public final void a(d.d.b.c.e_2 formError)
    {
        manager.consentForm = null;
        manager.showing = false;
        manager.notifyFlowFinished();
        // A cleanly dismissed form is loaded again
        if (this.reloadAfterDismiss && formError == null)
            manager.loadForm(false, false);
    }
}
