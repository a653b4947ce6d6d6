/*
 * Counts a device as a tablet when its smallest screen width reaches 600 dp.
 */
package quiz.app.core.util;

import android.content.Context;

public final class DeviceUtils {
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
