package com.tencent.qqmini.sdk.ui;

import android.app.Activity;
import android.content.Intent;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. Opens the SDK's browser page,
 * {@link MiniBrowserActivity}, with the extras of the given intent ("url" is the page).
 */
public final class BaseBrowserFragment {

    private BaseBrowserFragment() {
    }

    public static void launchNormal(Activity activity, Intent intent) {
        if (activity == null) {
            return;
        }
        Intent browser = new Intent(activity, MiniBrowserActivity.class);
        if (intent != null && intent.getExtras() != null) {
            browser.putExtras(intent.getExtras());
        }
        activity.startActivity(browser);
    }
}
