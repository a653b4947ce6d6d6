/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.b.e.d;

import android.os.Handler;
import android.os.Looper;

public final class b1 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
