/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package com.google.android.gms.internal.consent_sdk;

import d.d.b.c.e_2;

/** An SDK error: a() gives it as the FormError the listeners take. */
public final class zzk {
    public final int code;
    public final String message;

    public zzk(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public e_2 a() {
        return new e_2(code, message);
    }
}
