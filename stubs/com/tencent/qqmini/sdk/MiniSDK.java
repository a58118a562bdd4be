package com.tencent.qqmini.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.ResultReceiver;

import com.tencent.qqmini.sdk.launcher.AppLoaderFactory;
import com.tencent.qqmini.sdk.launcher.core.utils.AppBrandTask;
import com.tencent.qqmini.sdk.ui.MiniAppActivity;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK (not served by any registry here; no
 * game engine runs). Its entry point: starting a mini app opens the stand-in's mini-app page,
 * {@link MiniAppActivity}, which works through the host's registered MiniAppProxy.
 */
public final class MiniSDK {

    private MiniSDK() {
    }

    public static void startMiniApp(Activity activity, String appId, int scene, ResultReceiver receiver) {
        AppLoaderFactory.g().setContext(activity);
        Intent intent = new Intent(activity, MiniAppActivity.class)
                .putExtra(MiniAppActivity.EXTRA_APP_ID, appId)
                .putExtra(MiniAppActivity.EXTRA_SCENE, scene)
                .putExtra(MiniAppActivity.EXTRA_RECEIVER, receiver);
        AppBrandTask.runTaskOnUiThread(() -> activity.startActivity(intent));
    }
}
