/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package app.play.services.base.internal.consent;

import app.play.services.userconsent.ConsentInfo;
import d.d.b.b.e.d.y;
import d.d.b.b.e.d.y1;

/**
 * The stored consent status; formHolder holds the form page once an update made one available, b
 * runs the updates.
 */
public final class ConsentInfoImpl implements ConsentInfo {
    public final ConsentStorage storage;
    public final y formHolder;
    public final y1 b;

    public ConsentInfoImpl(ConsentStorage storage, y formHolder) {
        this.storage = storage;
        this.formHolder = formHolder;
        this.b = new y1(this);
    }

    @Override
    public int getConsentStatus() {
        return storage.preferences.getInt("consent_status", 0);
    }

    @Override
    public boolean isConsentFormAvailable() {
        return formHolder.form.get() != null;
    }
}
