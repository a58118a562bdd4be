/*
 * Sends an ACTION_VIEW intent for a URL and logs a warning instead of crashing when no app can
 * open it; a null context or an empty URL does nothing.
 */
package lib.utils.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import lib.utils.core.log.LogUtils;

/**
 * Opens a URL in the device's browser (an ACTION_VIEW intent).
 */
public final class BrowserUtils {

    private static final String TAG = "BrowserUtils";

    private BrowserUtils() {
    }

    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.warn(TAG, "no browser for " + url);
        }
    }
}
