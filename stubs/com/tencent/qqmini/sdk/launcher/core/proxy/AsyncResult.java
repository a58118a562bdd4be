package com.tencent.qqmini.sdk.launcher.core.proxy;

import org.json.JSONObject;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. Receives the outcome of a proxy call
 * that finishes later.
 */
public interface AsyncResult {

    void onReceiveResult(boolean success, JSONObject result);
}
