package com.tencent.qqmini.sdk.ui;

import android.app.Activity;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. What the host wants done when a mini
 * app closes, returned from MiniAppProxy.onAppClose; the page runs it as it closes.
 */
public interface OnAppCloseAction {

    void onAppClose(Activity activity);
}
