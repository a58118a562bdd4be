package app.web.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.webkit.JavascriptInterface;

import lib.utils.core.log.LogUtils;

/**
 * The object a page reaches from JavaScript: {@code SDK.call(command, param, callback)}, where
 * param is the command's argument (usually JSON) and callback names the page function that gets
 * the answer. WebView calls it on its own JS thread; the command is handed to the
 * {@link CommandHandler} on the main thread.
 */
public final class JsBridge {

    private static final String TAG = "JsBridge";

    public interface CommandHandler {
        void call(String command, String param, String callback) throws RemoteException;
    }

    private final CommandHandler handler;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridge(CommandHandler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public void call(final String command, final String param, final String callback) {
        if (command == null || command.isEmpty()) {
            return;
        }
        mainHandler.post(() -> {
            try {
                handler.call(command, param == null ? "" : param, callback == null ? "" : callback);
            } catch (RemoteException e) {
                LogUtils.e(TAG, "command " + command + " not delivered: " + e);
            }
        });
    }
}
