package app.base.share.wechat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * A plain stand-in of WeChat auth (no WeChat runs here). {@link #sendAuthRequest(Context)} plays
 * what WeChat does when asked to authorise the app: when WeChat (package {@value #WECHAT_PACKAGE})
 * is installed, the user agrees and WeChat hands back a new one-time auth code, which the backend
 * stand-in's token endpoint exchanges for tokens; without WeChat the request fails. The answer
 * comes back later on the main thread, to the callback when one is set, else as the broadcast
 * {@value #ACTION_AUTH_RESULT} to the app's own receivers, with the result code (0 = agreed) and
 * the code as extras.
 */
public final class WeChatAuthManager {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static final String ACTION_AUTH_RESULT = "com.ll.game.wechat.auth";

    public static final String EXTRA_RESULT_CODE = "resultCode";
    public static final String EXTRA_AUTH_CODE = "authCode";

    public interface AuthCallback {
        void onAuthCode(String authCode);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile AuthCallback authCallback;

    private WeChatAuthManager() {
    }

    public static void setAuthCallback(AuthCallback callback) {
        authCallback = callback;
    }

    public static void sendAuthRequest(Context context) {
        final Context app = context.getApplicationContext();
        MAIN.post(() -> {
            boolean installed;
            try {
                app.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
            String code = installed ? "wxcode-" + UUID.randomUUID() : "";
            AuthCallback callback = authCallback;
            if (callback != null) {
                callback.onAuthCode(code);
            } else {
                app.sendBroadcast(new Intent(ACTION_AUTH_RESULT)
                        .setPackage(app.getPackageName())
                        .putExtra(EXTRA_RESULT_CODE, installed ? 0 : -1)
                        .putExtra(EXTRA_AUTH_CODE, code));
            }
        });
    }
}
