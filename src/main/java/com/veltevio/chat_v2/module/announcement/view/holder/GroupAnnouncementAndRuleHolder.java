package com.veltevio.chat_v2.module.announcement.view.holder;

import android.util.SparseBooleanArray;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.chat_v2.databinding.HolderGroupAnnouncementAndRuleBinding;

import common.chat.shared.module.announcement.model.AnnouncementItem;

import kotlin.text.StringsKt;

public final class GroupAnnouncementAndRuleHolder extends BaseViewHolder<AnnouncementItem> {
    public final HolderGroupAnnouncementAndRuleBinding binding;

    public GroupAnnouncementAndRuleHolder(View itemView) {
        super(itemView);
        this.binding = HolderGroupAnnouncementAndRuleBinding.bind(itemView);
    }

    @Override
    public void setData(AnnouncementItem data) {
        super.setData(data);
        String title = data.getTitle();
        // A null or blank title hides both the title and its icon.
        if (title != null && !StringsKt.isBlank(title)) {
            this.binding.title.setText(data.getTitle());
            this.binding.title.setVisibility(View.VISIBLE);
            this.binding.titleIcon.setVisibility(View.VISIBLE);
        } else {
            this.binding.title.setVisibility(View.GONE);
            this.binding.titleIcon.setVisibility(View.GONE);
        }
        // Position 0 starts collapsed unless the item is expanded
        SparseBooleanArray collapsedStates = new SparseBooleanArray(1);
        collapsedStates.append(0, !data.isExpanded());
        String content = data.getContent();
        // Null or blank content hides the rich-content container, and no content is set on it.
        if (content != null && !StringsKt.isBlank(content)) {
            this.binding.content.setVisibility(View.VISIBLE);
            this.binding.content.setRichContent(data.getContent(), collapsedStates, 0);
        } else {
            this.binding.content.setVisibility(View.GONE);
        }
        String postText = data.getPostText();
        if (postText != null && !StringsKt.isBlank(postText)) {
            this.binding.post.setVisibility(View.VISIBLE);
            this.binding.post.setText(data.getPostText());
            String postUrl = data.getPostUrl();
            // A click listener is attached only when the URL is non-blank, and an earlier item's
            // is removed otherwise. LinkClickListener depends on this, because it requires a
            // non-null URL.
            if (postUrl != null && !StringsKt.isBlank(postUrl)) {
                this.binding.post.setOnClickListener(new LinkClickListener(data));
                return;
            }
            this.binding.post.setOnClickListener(null);
            return;
        }
        // The post line is hidden whenever its text is null or blank, even if a URL is present.
        this.binding.post.setVisibility(View.GONE);
    }
}
