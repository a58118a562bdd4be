/*
 * start packs the game's data as bytes under INTENT_KEY_OF_SOFT_DATA and opens this page from any
 * context.
 */
package com.ll.llgame.module.recharge_welfare.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ll.llgame.view.activity.BaseActivity;

import app.frame.AppInfoWrapper;

/**
 * Recharge welfare page of one game.
 */
public class RechargeWelfareActivity extends BaseActivity {

    public static final String INTENT_KEY_OF_SOFT_DATA = "INTENT_KEY_OF_SOFT_DATA";

    public static void start(Context context, AppInfoWrapper gameData) {
        Intent intent = new Intent(context, RechargeWelfareActivity.class);
        intent.putExtra(INTENT_KEY_OF_SOFT_DATA, gameData.toByteArray());
        // A context that is not an Activity, such as an Application or a Service, needs
        // FLAG_ACTIVITY_NEW_TASK for startActivity to work.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
