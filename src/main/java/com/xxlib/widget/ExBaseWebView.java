package com.xxlib.widget;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import lib.utils.core.log.LogUtils;

/**
 * A WebView set up for the app's H5 pages and games: JavaScript, DOM storage and media playback
 * without a user gesture are on. In a process other than the app's main one (the game container
 * runs in its own), the WebView data directory gets that process's suffix, since two processes
 * may not share one.
 */
public class ExBaseWebView extends WebView {

    private static final String TAG = "ExBaseWebView";

    static {
        useProcessDataDirectory();
    }

    public ExBaseWebView(Context context) {
        super(context);
        setUp();
    }

    private void setUp() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    private static void useProcessDataDirectory() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            String process = Application.getProcessName();
            int colon = process == null ? -1 : process.indexOf(':');
            if (colon >= 0) {
                WebView.setDataDirectorySuffix(process.substring(colon + 1));
            }
        } catch (RuntimeException e) {
            LogUtils.warn(TAG, "data directory suffix not set: " + e);
        }
    }

    public static class ExWebChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {
            LogUtils.logDebug(TAG, message.message() + " (" + message.sourceId() + ":"
                    + message.lineNumber() + ")");
            return true;
        }
    }
}
