package com.ll.llgame.module.favorite.view.holder;

import android.view.View;

import app.frame.PostBase;
import app.lib.stat.report.Analytics;
import app.smallgame.ipc.favorite.manager.PostActionTracker;

/**
 * Handles the cancel button of a research favorite. It sends the same favorite type and event 2216
 * as the rebate listener, with the app name and post id.
 */
public final class ResearchPostClickListener implements View.OnClickListener {

    public final PostBase post;

    public ResearchPostClickListener(PostBase post) {
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        PostActionTracker.Companion.getInstance().cancelFavorite(post.getPostId(),
                PostActionTracker.FAVORITE_TYPE_POST);
        Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
        builder.put("appName", post.getAppName());
        builder.put("postID", String.valueOf(post.getPostId()));
        builder.report(2216);
    }
}
