/*
 * Once started, this service prepares the shared WebViewHolder's WebView with the application
 * context. Binding is refused, because onBind returns null.
 */
package com.ll.llgame.module.small_game.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.game.limit.WebViewHolder;
import app.utils.ApplicationUtils;

public final class SmallGamePreLoadService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();

        WebViewHolder.Companion.getInstance()
                .initWebView(ApplicationUtils.getContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
