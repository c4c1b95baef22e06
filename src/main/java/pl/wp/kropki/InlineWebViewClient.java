/*
 * A web view client that loads each requested address in the same WebView and returns true, so the
 * system does not handle the link itself.
 */
package pl.wp.kropki;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InlineWebViewClient extends WebViewClient {

    final WebViewActivity activity;

    InlineWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
