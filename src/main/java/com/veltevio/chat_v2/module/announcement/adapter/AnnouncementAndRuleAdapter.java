/*
 * Feeds AnnouncementItem entries to a list, creating each row from
 * holder_group_announcement_and_rule and wrapping it in a GroupAnnouncementAndRuleHolder, which
 * fills the row from its item.
 */
package com.veltevio.chat_v2.module.announcement.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.announcement.view.holder.GroupAnnouncementAndRuleHolder;

import common.chat.shared.module.announcement.model.AnnouncementItem;

public final class AnnouncementAndRuleAdapter extends BaseQuickAdapter<AnnouncementItem, GroupAnnouncementAndRuleHolder> {
    @Override
    public GroupAnnouncementAndRuleHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new GroupAnnouncementAndRuleHolder(getItemView(R.layout.holder_group_announcement_and_rule, parent));
    }
}
