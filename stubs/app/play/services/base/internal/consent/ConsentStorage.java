/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package app.play.services.base.internal.consent;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The SDK's preferences (consent_status, consent_type, stored_info), and the keys it wrote into the
 * app's default preferences.
 */
public final class ConsentStorage {
    public final Context context;
    public final SharedPreferences preferences;
    public final Set<String> keys = new HashSet<>();

    public ConsentStorage(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("consent_sdk", Context.MODE_PRIVATE);
    }
}
