package pl.wp.kropki;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InlineWebViewClient extends WebViewClient {

    final WebViewActivity activity;

    private InlineWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    InlineWebViewClient(WebViewActivity activity, byte unused) {
        this(activity);
    }

    /**
     * Every link loads in the same WebView. Returning true keeps the system from handling the URL
     * itself.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
