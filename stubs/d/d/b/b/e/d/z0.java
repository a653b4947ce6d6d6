/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.b.e.d;

import android.app.Application;
import android.content.Context;

import app.play.services.base.internal.consent.ConsentInfoImpl;
import app.play.services.base.internal.consent.ConsentStorage;
import app.play.services.userconsent.ConsentInfo;

/** The SDK's objects, one set per application: b() the consent info, c() the form factory. */
public final class z0 {
    private static z0 instance;
    public final Application app;
    public final y factory;
    public final ConsentInfoImpl info;

    private z0(Application app) {
        this.app = app;
        factory = new y(app);
        info = new ConsentInfoImpl(new ConsentStorage(app), factory);
    }

    public static z0 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app)
            instance = new z0((Application) app);
        return instance;
    }

    public ConsentInfo b() {
        return info;
    }

    public y c() {
        return factory;
    }
}
