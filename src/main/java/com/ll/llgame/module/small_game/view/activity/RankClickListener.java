/*
 * A single shared click listener that opens the small-game tasks screen through ViewJumpManager
 * and then reports analytics event 1406 on each click.
 */
package com.ll.llgame.module.small_game.view.activity;

import android.view.View;

import app.common.jump.ViewJumpManager;
import app.lib.stat.report.Analytics;

public final class RankClickListener implements View.OnClickListener {

    public static final RankClickListener INSTANCE = new RankClickListener();

    @Override
    public final void onClick(View view) {
        ViewJumpManager.INSTANCE.openSmallGameTasks();
        Analytics.getInstance().newBuilder().report(1406);
    }
}
