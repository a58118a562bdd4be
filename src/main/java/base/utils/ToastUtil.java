/*
 * Shows short toasts with the application context, straight away on the main thread or posted to
 * it from any other thread. showRes resolves a string id and goes through the same path.
 */
package base.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.utils.ApplicationUtils;

/**
 * Shows short toasts with the application context, on the main thread whatever thread calls.
 */
public final class ToastUtil {

    /**
     * Created when the class loads and bound to the main looper, so a post from any thread runs on
     * the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void show(CharSequence text) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ApplicationUtils.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(ApplicationUtils.getContext(), text,
                    Toast.LENGTH_SHORT).show());
        }
    }

    public static void showRes(int resId) {
        // The id is resolved through the application context; an id with no string resource throws
        // there.
        show(ApplicationUtils.getContext().getString(resId));
    }
}
