/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.b.e.d;

import com.google.android.gms.internal.consent_sdk.zzk;

/** Fails a form load that has not finished in time. */
public final class v implements Runnable {
    private final s form;

    public v(s form) {
        this.form = form;
    }

    @Override
    public void run() {
        form.loaded(new zzk(2, "Web view timed out.").a());
    }
}
