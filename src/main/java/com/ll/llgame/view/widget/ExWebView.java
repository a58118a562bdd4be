package com.ll.llgame.view.widget;

import android.content.Context;

import com.xxlib.widget.ExBaseWebView;

/**
 * The app's WebView, as the shared small-game view (WebViewHolder) creates it.
 */
public class ExWebView extends ExBaseWebView {

    public ExWebView(Context context) {
        super(context);
    }
}
