/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.b.e.d;

import android.content.Context;
import android.webkit.WebView;

/** The form's WebView, with the page's bridge "consent". */
public final class e0 extends WebView {
    public final s form;

    public e0(Context context, s form) {
        super(context);
        this.form = form;
        addJavascriptInterface(form.b, "consent");
    }

    /**
     * The inline page needs no network: it counts as loaded once posted, also where the WebView has
     * no engine to report it (a real one reports it too; the form takes the first report).
     */
    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        b1.a.post(() -> getWebViewClient().onPageFinished(this, baseUrl));
    }
}
