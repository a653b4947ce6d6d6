/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.b.e.d;

/** The form page: a the base URL, b the HTML; its two choices call the page's bridge "consent". */
public final class b0 {
    public final String a = "https://localhost/consent/";
    public final String b = "<html><body style=\"background:#fff;padding:24px\">"
            + "<p>This app shows ads. May they be personalised?</p>"
            + "<button onclick=\"consent.choose(2)\">Personalised ads</button> "
            + "<button onclick=\"consent.choose(1)\">Non-personalised ads</button></body></html>";
}
