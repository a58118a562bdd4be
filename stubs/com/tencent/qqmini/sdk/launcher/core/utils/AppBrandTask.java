package com.tencent.qqmini.sdk.launcher.core.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. Runs tasks on the main thread.
 */
public final class AppBrandTask {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AppBrandTask() {
    }

    public static void runTaskOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
