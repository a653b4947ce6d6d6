package app.consent;

import app.play.services.userconsent.ConsentInfo;

/**
 * Holds what the consent info success path needs.
 */
public final class ConsentInfoUpdateSuccessListener implements ConsentInfo.b_2
{
    public final ConsentFormManager manager;
    public final ConsentInfo consentInfo;
    public final boolean showOnLoad;

    public ConsentInfoUpdateSuccessListener(ConsentFormManager manager, ConsentInfo consentInfo, boolean showOnLoad)
    {
        this.manager = manager;
        this.consentInfo = consentInfo;
        this.showOnLoad = showOnLoad;
    }

    /**
     * With a form available it is loaded, and shown per showOnLoad; else the flow ends.
     */
    @Override
    public final void a()
    {
        if (consentInfo.isConsentFormAvailable())
            manager.loadForm(showOnLoad, true);
        else
            manager.notifyFlowFinished();
    }
}
