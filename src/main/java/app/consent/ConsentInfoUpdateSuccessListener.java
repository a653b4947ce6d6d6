package app.consent;

import d.d.b.c.c_2;

/**
 * Holds what the consent info success path needs.
 */
public final class ConsentInfoUpdateSuccessListener implements c_2.b_2
{
    public final ConsentFormManager manager;
    public final c_2 consentInfo;
    public final boolean showOnLoad;

    public ConsentInfoUpdateSuccessListener(ConsentFormManager manager, c_2 consentInfo, boolean showOnLoad)
    {
        this.manager = manager;
        this.consentInfo = consentInfo;
        this.showOnLoad = showOnLoad;
    }
}
