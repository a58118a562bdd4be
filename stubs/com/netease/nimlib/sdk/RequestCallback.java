package com.netease.nimlib.sdk;

/**
 * Part of the plain stand-in of the NetEase NIM IM SDK (the IM service is not served): the
 * answer of an asynchronous call, delivered on the main thread.
 */
public interface RequestCallback<T> {

    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
