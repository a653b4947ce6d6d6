/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.c;

/** A consent form. */
public interface b_2 {
    /** Told when the shown form is dismissed (null) or cannot be shown (the error). */
    interface a_2 {
        void a(e_2 formError);
    }
}
