/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.b.e.d;

import java.util.concurrent.Executor;

import app.play.services.base.internal.consent.ConsentInfoImpl;

/** Runs the info updates of one consent info on the main thread. */
public final class y1 {
    public final ConsentInfoImpl info;
    public final Executor c = command -> b1.a.post(command);

    public y1(ConsentInfoImpl info) {
        this.info = info;
    }
}
