/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.b.e.d;

import d.d.b.c.f_2;
import d.d.b.c.g_2;

/** A form load's listeners. */
public final class w {
    public final g_2 success;
    public final f_2 failure;

    public w(g_2 success, f_2 failure, Object unused) {
        this.success = success;
        this.failure = failure;
    }
}
