package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Part of the plain stand-in of the NetEase NIM IM SDK (the IM service is not served): a
 * listener of the SDK's events, called on the main thread.
 */
public interface Observer<T> extends Serializable {

    void onEvent(T event);
}
