/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.b.e.d;

import android.app.Application;

/** Builds a form of a page: a() a builder, b(page) with the page, a() built; c makes the form. */
public final class u {
    public final Application app;
    public final b0 page;
    public final r<s> c;

    public u(Application app, b0 page) {
        this.app = app;
        this.page = page;
        c = new r<>(() -> new s(app, page));
    }

    public u a() {
        return new u(app, page);
    }

    public u b(b0 page) {
        return new u(app, page);
    }
}
