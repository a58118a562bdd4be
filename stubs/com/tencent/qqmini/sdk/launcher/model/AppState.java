package com.tencent.qqmini.sdk.launcher.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. The states a mini app reports to
 * MiniAppProxy.onAppStateChange, in the order a page lives through them.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AppState {

    int START = 0;

    int SHOW = 1;

    int HIDE = 2;

    int RESTART = 3;

    int CLOSE = 4;

    int DESTROY = 5;
}
