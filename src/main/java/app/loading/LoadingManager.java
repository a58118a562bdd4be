package app.loading;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import app.common.jump.ActivityStack;
import lib.utils.core.log.LogUtils;

/**
 * The loading indicator: one spinning progress dialog with a message, shown on the top activity
 * and closed by {@link #dismiss()} (or by back). A second show replaces the first. Both calls
 * may come from any thread; the work runs on the main thread.
 */
public final class LoadingManager {

    private static final String TAG = "LoadingManager";

    private static final LoadingManager INSTANCE = new LoadingManager();

    private ProgressDialog dialog;

    private Activity owner;

    private LoadingManager() {
    }

    public static LoadingManager getInstance() {
        return INSTANCE;
    }

    public void show(String message) {
        runOnMain(() -> {
            dismissNow();
            Activity activity = ActivityStack.Companion.getInstance().getTopActivity();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                LogUtils.warn(TAG, "no activity to show the loading indicator on");
                return;
            }
            ProgressDialog progress = new ProgressDialog(activity);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(true);
            progress.setMessage(message);
            progress.setCancelable(true);
            progress.setCanceledOnTouchOutside(false);
            progress.show();
            dialog = progress;
            owner = activity;
        });
    }

    public void dismiss() {
        runOnMain(this::dismissNow);
    }

    private void dismissNow() {
        ProgressDialog progress = dialog;
        Activity activity = owner;
        dialog = null;
        owner = null;
        if (progress == null || !progress.isShowing() || activity.isDestroyed()) {
            return;
        }
        progress.dismiss();
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
