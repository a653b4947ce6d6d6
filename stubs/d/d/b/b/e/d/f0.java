/* Stand-in for the consent SDK (no SDK is available here): written from the app's calls. */
package d.d.b.b.e.d;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Tells the form when its page has loaded. */
public final class f0 extends WebViewClient {
    public f0(WebView view, Object unused) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ((e0) view).form.loaded(null);
    }
}
