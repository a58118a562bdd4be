/*
 * Shows a web page taken from the starting intent's extras, with its title from the other extra.
 * The back key steps back through the page's own history before it closes the page, and the web
 * view is destroyed together with the page.
 */
package com.ll.llgame.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * Web page: loads the "webview_url" extra and shows the "webview_title" extra as its title.
 */
public class SimpleWebViewActivity extends BaseActivity {

    public static final String KEY_URL = "webview_url";

    public static final String KEY_TITLE = "webview_title";

    public TextView titleView;

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_web_view);
        // Runs the subclass hook once the layout is in place, so an override can look up its
        // views.
        onContentViewSet();
        titleView = findViewById(R.id.simple_web_view_title);
        webView = findViewById(R.id.simple_web_view);

        String title = getIntent().getStringExtra(KEY_TITLE);
        titleView.setText(title == null ? "" : title);

        // Without its own client, a WebView hands link navigation to another app; this keeps each
        // followed link inside this page.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra(KEY_URL);
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
