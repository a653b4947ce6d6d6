/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.c;

/** Told when a form fails to load. */
public interface f_2 {
    void b(e_2 formError);
}
