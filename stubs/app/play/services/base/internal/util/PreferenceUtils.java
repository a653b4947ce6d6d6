/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package app.play.services.base.internal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

public final class PreferenceUtils {
    public static SharedPreferences defaults(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Removes the keys from the app's default preferences. */
    public static void removeKeys(Context context, Set<String> keys) {
        SharedPreferences.Editor editor = defaults(context).edit();
        for (String key : keys)
            editor.remove(key);
        editor.apply();
    }
}
