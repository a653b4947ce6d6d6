/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package app.play.services.userconsent;

import d.d.b.c.e_2;

/** The consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
public interface ConsentInfo {
    int getConsentStatus();

    boolean isConsentFormAvailable();

    /** Told when a consent info update fails. */
    interface a_2 {
        void a(e_2 formError);
    }

    /** Told when the consent info is updated. */
    interface b_2 {
        void a();
    }
}
