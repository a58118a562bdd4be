/*
 * Handles a tap on an activity post's cancel button. It asks PostActionTracker to cancel the
 * post-type favorite that has this post's id, then reports the app name and the post id under
 * event 2216.
 */
package com.ll.llgame.module.favorite.view.holder;

import android.view.View;

import app.frame.PostBase;
import app.smallgame.ipc.favorite.manager.PostActionTracker;
import app.lib.stat.report.Analytics;

public final class ActivityPostClickListener implements View.OnClickListener {
    private final PostBase base;

    @Override
    public final void onClick(View view) {
        PostActionTracker.Companion.getInstance().cancelFavorite(base.getPostId(),
                PostActionTracker.FAVORITE_TYPE_POST);
        Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
        builder.put("appName", base.getAppName());
        builder.put("postID", String.valueOf(base.getPostId()));
        builder.report(2216);
    }

    public ActivityPostClickListener(PostBase postBase) {
        this.base = postBase;
    }
}
