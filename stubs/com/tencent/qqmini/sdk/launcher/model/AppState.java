package com.tencent.qqmini.sdk.launcher.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. The states a mini app reports to
 * MiniAppProxy.onAppStateChange, in the order a page lives through them.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AppState {

    /** The page was created and the app starts. */
    int START = 0;

    /** The page came to the front. */
    int SHOW = 1;

    /** The page went to the back. */
    int HIDE = 2;

    /** The app was restarted from the more-menu. */
    int RESTART = 3;

    /** The user closed the app. */
    int CLOSE = 4;

    /** The page is gone. */
    int DESTROY = 5;
}
