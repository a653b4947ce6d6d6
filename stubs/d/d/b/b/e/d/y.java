/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.b.e.d;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/** The form factory: form holds the page an info update made available, a builds forms of it. */
public final class y {
    public final AtomicReference<b0> form = new AtomicReference<>();
    public final Supplier<b0> b = form::get;
    public final u a;

    public y(Application app) {
        a = new u(app, null);
    }
}
