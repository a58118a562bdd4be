/*
 * Opens an announcement's post URL through the shared AnnouncementRouter when clicked. It keeps
 * the item rather than the URL, so the URL is read at click time, and checkNotNull throws if it is
 * null then.
 */
package com.veltevio.chat_v2.module.announcement.view.holder;

import android.view.View;

import common.chat.shared.module.announcement.model.AnnouncementItem;
import common.chat.shared.module.router.AnnouncementRouter;

import kotlin.jvm.internal.Intrinsics;

public final class LinkClickListener implements View.OnClickListener {
    public final AnnouncementItem data;

    public LinkClickListener(AnnouncementItem announcementItem) {
        this.data = announcementItem;
    }

    @Override
    public final void onClick(View view) {
        AnnouncementRouter router = AnnouncementRouter.Companion.getInstance();
        String postUrl = this.data.getPostUrl();
        Intrinsics.checkNotNull(postUrl);
        router.openLink(postUrl);
    }
}
