package app.base.ui.install;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import lib.utils.core.log.LogUtils;

/**
 * Hands a plugin package (an .apk file the app holds) to the system's package installer. The file
 * is shared through a content URI that the caller's provider makes (a FileProvider), with read
 * permission granted to the installer. The app learns of the installed plugin through
 * app.smallgame.core.plugin.manager.PluginManager, which reports it with {@link #REQUEST_INSTALL}.
 */
public final class PluginInstaller {

    public static final int REQUEST_INSTALL = 1001;

    private static final String TAG = "PluginInstaller";
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    public interface UriProvider {
        Uri getUriForFile(File apkFile);
    }

    private PluginInstaller() {
    }

    public static boolean install(Application application, File apkFile, UriProvider uriProvider) {
        Uri uri = uriProvider.getUriForFile(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, APK_TYPE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            application.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtils.e(TAG, "no installer for " + apkFile + ": " + e);
            return false;
        }
    }
}
