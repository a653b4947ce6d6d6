/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.b.e.d;

import android.app.Application;
import android.app.Dialog;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import d.d.b.c.b_2;
import d.d.b.c.e_2;

/**
 * A consent form: its page d in the WebView g (made by e), shown once (h) in the dialog f. i holds
 * the load listeners, j the dismiss listener, k the host's lifecycle callbacks.
 */
public final class s implements b_2 {
    public final Application a;
    public final a0 b = new a0(this);
    public final b0 d;
    public final r<e0> e;
    public Dialog f;
    public WebView g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<w> i = new AtomicReference<>();
    public final AtomicReference<b_2.a_2> j = new AtomicReference<>();
    public final AtomicReference<x> k = new AtomicReference<>();

    public s(Application app, b0 page) {
        a = app;
        d = page;
        e = new r<>(() -> new e0(app, this));
    }

    /** The page loaded (null) or failed: the load listeners are told once. */
    public void loaded(e_2 error) {
        w listeners = i.getAndSet(null);
        if (listeners != null && error == null)
            listeners.success.a(this);
        else if (listeners != null)
            listeners.failure.b(error);
    }

    /** Closes the shown form and tells the dismiss listener: null after a choice. */
    public void close(e_2 error) {
        if (f != null)
            f.dismiss();
        x callbacks = k.getAndSet(null);
        if (callbacks != null)
            a.unregisterActivityLifecycleCallbacks(callbacks);
        b_2.a_2 listener = j.getAndSet(null);
        if (listener != null)
            listener.a(error);
    }
}
