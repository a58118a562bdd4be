package com.ll.llgame.module.qq_mini_game.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.ll.llgame.module.qq_mini_game.QQMiniGameManager;

/**
 * Opened by a mini game's home-screen shortcut, whose intent names the game in the
 * {@link #EXTRA_APP_ID} extra: it starts the game through QQMiniGameManager's WeChat login and
 * hosts that login's dialogs; it closes when the user comes back from the game, and at once
 * without a game id.
 */
public class ShortcutLauncherActivity extends Activity {

    public static final String EXTRA_APP_ID = "mini_game_appid";

    public static final String SOURCE = "桌面快捷方式";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = getIntent().getStringExtra(EXTRA_APP_ID);
        if (TextUtils.isEmpty(appId)) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            QQMiniGameManager.Companion.getInstance().login(this, appId, SOURCE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        finish();
    }
}
