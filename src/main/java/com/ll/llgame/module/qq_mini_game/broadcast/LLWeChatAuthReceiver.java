package com.ll.llgame.module.qq_mini_game.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ll.llgame.module.qq_mini_game.QQMiniGameManager;

import app.base.share.wechat.WeChatAuthManager;

/**
 * Receives the WeChat auth answer broadcast ({@link WeChatAuthManager#ACTION_AUTH_RESULT}, which
 * QQMiniGameManager registers it for) and hands its result code and auth code to the manager.
 */
public class LLWeChatAuthReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        QQMiniGameManager.Companion.getInstance().onAuthResult(
                intent.getIntExtra(WeChatAuthManager.EXTRA_RESULT_CODE, -1),
                intent.getStringExtra(WeChatAuthManager.EXTRA_AUTH_CODE));
    }
}
