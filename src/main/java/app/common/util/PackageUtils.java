/*
 * Answers installed and version questions through getPackageInfo, where a NameNotFoundException
 * counts as not installed.
 */
package app.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Asks the package manager about other installed apps.
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return packageInfo(context, packageName) != null;
    }

    public static boolean isPackageVersionAtLeast(Context context, String packageName, String minVersion) {
        PackageInfo info = packageInfo(context, packageName);
        if (info == null || info.versionName == null) {
            return false;
        }
        // Parts compare as numbers, a missing part as 0: "1.10.2" against "1.9" is equal at 1,
        // then 10 > 9 gives true; "2.1" against "2.1.0" is equal throughout.
        String[] have = info.versionName.split("\\.");
        String[] want = minVersion.split("\\.");
        for (int i = 0; i < Math.max(have.length, want.length); i++) {
            long a = part(have, i);
            long b = part(want, i);
            if (a != b) {
                return a > b;
            }
        }
        // Every part equal counts as at least the wanted version.
        return true;
    }

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static long part(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        // Only the leading digits count: "3-beta" gives 3, "rc1" gives "" and so 0.
        String digits = parts[index].replaceAll("\\D.*$", "");
        try {
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        } catch (NumberFormatException e) {
            // Digits too long for a long also count as 0.
            return 0;
        }
    }
}
