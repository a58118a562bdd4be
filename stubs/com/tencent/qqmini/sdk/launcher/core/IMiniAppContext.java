package com.tencent.qqmini.sdk.launcher.core;

import android.app.Activity;

import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. The running mini app as the SDK hands
 * it to the host's listeners: its info and the page that shows it.
 */
public interface IMiniAppContext {

    MiniAppInfo getMiniAppInfo();

    Activity getAttachedActivity();
}
