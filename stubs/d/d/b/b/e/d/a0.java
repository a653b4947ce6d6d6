/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.b.e.d;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.play.services.base.internal.consent.ConsentStorage;
import app.play.services.base.internal.util.PreferenceUtils;

/**
 * The page's bridge: a choice stores the consent (status 3, type 2 personalised or 1 not) and closes
 * the form. a is the activity that shows it.
 */
public final class a0 {
    public Activity a;
    private final s form;

    public a0(s form) {
        this.form = form;
    }

    @JavascriptInterface
    public void choose(int type) {
        b1.a.post(() -> {
            ConsentStorage storage = z0.a(form.a).info.storage;
            storage.preferences.edit().putInt("consent_status", 3).putInt("consent_type", type).apply();
            PreferenceUtils.defaults(form.a).edit().putBoolean("consent_personalized", type == 2).apply();
            storage.keys.add("consent_personalized");
            form.close(null);
        });
    }
}
