package com.tencent.qqmini.sdk.launcher;

import android.content.Context;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. Holds the host's application Context,
 * given when the SDK first starts a mini app.
 */
public final class AppLoaderFactory {

    private static final AppLoaderFactory INSTANCE = new AppLoaderFactory();

    private volatile Context context;

    private AppLoaderFactory() {
    }

    public static AppLoaderFactory g() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
