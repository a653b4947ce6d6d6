/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.c;

/** Told when a form has loaded. */
public interface g_2 {
    void a(b_2 consentForm);
}
