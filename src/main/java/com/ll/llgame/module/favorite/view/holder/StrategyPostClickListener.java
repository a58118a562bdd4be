package com.ll.llgame.module.favorite.view.holder;

import android.view.View;

import app.frame.PostBase;
import app.lib.stat.report.Analytics;
import app.smallgame.ipc.favorite.manager.PostActionTracker;

/**
 * Cancel-button handler. It cancels the post's favorite, then reports an analytics event
 * carrying the app name and the post id as text.
 */
public final class StrategyPostClickListener implements View.OnClickListener {
    public final PostBase postBase;

    public StrategyPostClickListener(PostBase postBase) {
        this.postBase = postBase;
    }

    @Override
    public final void onClick(View view) {
        PostActionTracker.Companion.getInstance().cancelFavorite(this.postBase.getPostId(),
                PostActionTracker.FAVORITE_TYPE_STRATEGY);
        Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
        builder.put("appName", this.postBase.getAppName());
        builder.put("postID", String.valueOf(this.postBase.getPostId()));
        builder.report(2184);
    }
}
