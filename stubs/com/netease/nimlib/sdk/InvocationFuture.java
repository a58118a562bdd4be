package com.netease.nimlib.sdk;

/**
 * Part of the plain stand-in of the NetEase NIM IM SDK (the IM service is not served): the
 * pending answer of an asynchronous call; the callback set here receives it on the main thread.
 */
public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
