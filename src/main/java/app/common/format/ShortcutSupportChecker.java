package app.common.format;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.os.Build;

/**
 * Whether the home screen takes the app's shortcuts: {@link #SUPPORTED} (pinning is offered, or the
 * install-shortcut permission is granted), {@link #UNKNOWN} (an older system that may still take
 * them) or {@link #UNSUPPORTED} (the launcher offers no pinning).
 */
public final class ShortcutSupportChecker {

    public static final int SUPPORTED = 0;
    public static final int UNKNOWN = 1;
    public static final int UNSUPPORTED = 2;

    private static final String INSTALL_SHORTCUT = "com.android.launcher.permission.INSTALL_SHORTCUT";

    private ShortcutSupportChecker() {
    }

    public static int supportState(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            return manager != null && manager.isRequestPinShortcutSupported() ? SUPPORTED : UNSUPPORTED;
        }
        return context.checkCallingOrSelfPermission(INSTALL_SHORTCUT) == PackageManager.PERMISSION_GRANTED
                ? SUPPORTED : UNKNOWN;
    }
}
