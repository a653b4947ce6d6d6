package app.consent;

public final class ConsentFormShowCallback implements d.d.b.c.b_2.a_2
{
    public final ConsentFormManager manager;
    public final boolean showOnSuccess;

    public ConsentFormShowCallback(ConsentFormManager manager, boolean showOnSuccess)
    {
        this.manager = manager;
        this.showOnSuccess = showOnSuccess;
    }

    /**
     * Runs when the shown form is dismissed or cannot be shown. State is reset before any reload
     * so a new load and show can start.
     */
    @Override
    public final void a(d.d.b.c.e_2 formError)
    {
        ConsentFormManager manager = this.manager;
        manager.consentForm = null;
        manager.showing = false;
        manager.closeHostActivity();
        // A cleanly dismissed form is loaded again
        if (this.showOnSuccess && formError == null)
            manager.loadForm(false, false);
    }
}
