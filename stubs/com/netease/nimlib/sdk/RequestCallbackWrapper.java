package com.netease.nimlib.sdk;

/**
 * Part of the plain stand-in of the NetEase NIM IM SDK (the IM service is not served): a
 * RequestCallback that takes every outcome in one onResult(code, result, exception). Success
 * gives code 200 and the result, a failure its code, an exception code 1000.
 */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public static final int CODE_SUCCESS = 200;

    public static final int CODE_EXCEPTION = 1000;

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T result) {
        onResult(CODE_SUCCESS, result, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(CODE_EXCEPTION, null, exception);
    }
}
