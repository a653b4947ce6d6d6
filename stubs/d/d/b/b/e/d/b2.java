/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.b.e.d;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzk;

import app.play.services.base.internal.consent.ConsentInfoImpl;
import app.play.services.userconsent.ConsentInfo;
import d.d.b.c.d_2;

/**
 * One consent info update: an unknown status becomes required, the update time is stored and the
 * form page is made available.
 */
public final class b2 implements Runnable {
    private final y1 requester;
    private final Activity activity;
    private final ConsentInfo.b_2 success;
    private final ConsentInfo.a_2 failure;

    public b2(y1 requester, Activity activity, d_2 params, ConsentInfo.b_2 success, ConsentInfo.a_2 failure) {
        this.requester = requester;
        this.activity = activity;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            failure.a(new zzk(1, "Activity is finishing.").a());
            return;
        }
        ConsentInfoImpl info = requester.info;
        int status = info.getConsentStatus();
        info.storage.preferences.edit().putInt("consent_status", status == 0 ? 2 : status)
                .putString("stored_info", String.valueOf(System.currentTimeMillis())).apply();
        info.formHolder.form.set(new b0());
        success.a();
    }
}
