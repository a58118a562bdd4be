package app.web.bridge;

import android.webkit.WebView;

/**
 * A page's controller over a WebView: {@link #attachWebView} turns JavaScript on and hands the
 * view to the subclass's {@link #onAttach}, where it adds its JS interface.
 */
public abstract class WebPageBase {

    public abstract void onAttach(WebView webView);

    public final void attachWebView(WebView webView) {
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        onAttach(webView);
    }
}
