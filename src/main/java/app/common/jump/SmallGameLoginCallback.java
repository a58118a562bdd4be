/*
 * Login callback used by openSmallGameContainer when the user is logged out. On errCode 0 it opens
 * SmallGameContainer with the same extras as the logged-in path: the base URL from InitManager and
 * the calling activity's task id.
 */
package app.common.jump;

import android.app.Activity;
import android.content.Intent;

import com.ll.llgame.module.small_game.view.activity.SmallGameContainer;

import app.common.login.LoginCallback;

public final class SmallGameLoginCallback implements LoginCallback {
    public final Activity activity;

    public SmallGameLoginCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoginResult(int errCode) {
        if (errCode == 0) {
            Intent intent = new Intent(activity, SmallGameContainer.class);
            intent.putExtra("GAME_URL", InitManager.instance.getBaseUrl());
            intent.putExtra("BACK_TASK_ID", activity.getTaskId());
            activity.startActivity(intent);
        }
    }
}
