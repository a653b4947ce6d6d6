/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.c;

/** FormError: a is the message. */
public final class e_2 {
    public final String a;
    public final int code;

    public e_2(int code, String message) {
        a = message;
        this.code = code;
    }
}
