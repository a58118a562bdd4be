package com.netease.nimlib.standin;

import android.os.Handler;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

/**
 * Part of the plain stand-in of the NetEase NIM IM SDK (the IM service is not served): a call that
 * goes ahead whether or not a callback is set; the callback gets the answer on the main thread,
 * also when it is set after the answer came.
 */
final class PendingCall<T> implements InvocationFuture<T> {

    private final Handler mainHandler;
    private RequestCallback<T> callback;
    private boolean done;
    private T result;
    private int code;

    PendingCall(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done) {
            mainHandler.post(this::answer);
        }
    }

    void finish(int code, T result) {
        synchronized (this) {
            this.done = true;
            this.code = code;
            this.result = result;
        }
        answer();
    }

    private void answer() {
        RequestCallback<T> current;
        synchronized (this) {
            current = callback;
            callback = null;
        }
        if (current == null) {
            return;
        }
        if (code == RequestCallbackWrapper.CODE_SUCCESS) {
            current.onSuccess(result);
        } else {
            current.onFailed(code);
        }
    }
}
