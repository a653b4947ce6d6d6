/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.c;

/** The parameters of a consent info request. */
public final class d_2 {
    public final String a;

    public d_2(a_2 builder, Object unused) {
        a = builder.a;
    }

    public static final class a_2 {
        public String a;
    }
}
