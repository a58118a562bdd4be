package app.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Holds the running Application, given once at start by {@link #init(Application)}, for code
 * that has no Context of its own; also reads the app's version name.
 */
public final class ApplicationUtils {

    private static Application application;

    private ApplicationUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        if (application == null) {
            throw new IllegalStateException("ApplicationUtils.init(Application) was not called");
        }
        return application;
    }

    public static Context getContext() {
        return getApplication();
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
