/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.b.e.d;

import java.util.function.Supplier;

/** Makes one object on each a(). */
public final class r<T> {
    private final Supplier<T> supplier;

    public r(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public T a() {
        return supplier.get();
    }
}
