package com.ll.llgame.module.favorite.view.holder;

import android.view.View;

import app.frame.PostBase;
import app.lib.stat.report.Analytics;
import app.smallgame.ipc.favorite.manager.PostActionTracker;

/**
 * Handles the cancel button of a Q&A favorite. It cancels it through PostActionTracker as
 * FAVORITE_TYPE_QA and reports event 2185 with the app name and post id.
 */
public final class QaPostClickListener implements View.OnClickListener {

    public final PostBase post;

    public QaPostClickListener(PostBase post) {
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        PostActionTracker.Companion.getInstance().cancelFavorite(post.getPostId(),
                PostActionTracker.FAVORITE_TYPE_QA);
        Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
        builder.put("appName", post.getAppName());
        builder.put("postID", String.valueOf(post.getPostId()));
        builder.report(2185);
    }
}
