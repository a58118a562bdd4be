package com.veltevio.chat_v2.module.announcement.view.holder;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.chat_v2.databinding.HolderGroupAnnouncementAndRuleBinding;

import common.chat.shared.module.announcement.model.AnnouncementItem;

import kotlin.text.StringsKt;

public final class GroupAnnouncementAndRuleHolder extends BaseViewHolder<AnnouncementItem> {
    public final HolderGroupAnnouncementAndRuleBinding binding;

    public GroupAnnouncementAndRuleHolder(View itemView) {
        super(itemView);
        HolderGroupAnnouncementAndRuleBinding bind = HolderGroupAnnouncementAndRuleBinding.bind(itemView);
        this.binding = bind;
    }

    @Override
    public void setData(AnnouncementItem data) {
        super.setData(data);
        String title = data.getTitle();
        // A null or blank title hides both the title and its icon. Visibility 0 is VISIBLE and 8
        // is GONE.
        if (title != null && !StringsKt.isBlank(title)) {
            TextView textView = this.binding.title;
            textView.setText(data.getTitle());
            TextView textView2 = this.binding.title;
            textView2.setVisibility(0);
            ImageView imageView = this.binding.titleIcon;
            imageView.setVisibility(0);
        } else {
            TextView textView3 = this.binding.title;
            textView3.setVisibility(8);
            ImageView imageView2 = this.binding.titleIcon;
            imageView2.setVisibility(8);
        }
        // Position 0 starts collapsed unless the item is expanded
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray(1);
        sparseBooleanArray.append(0, !data.isExpanded());
        String content = data.getContent();
        // Null or blank content hides the rich-content container, and no content is set on it.
        if (content != null && !StringsKt.isBlank(content)) {
            FrameLayout frameLayout = this.binding.content;
            frameLayout.setVisibility(0);
            this.binding.content.setRichContent(data.getContent(), sparseBooleanArray, 0);
        } else {
            FrameLayout frameLayout2 = this.binding.content;
            frameLayout2.setVisibility(8);
        }
        String postText = data.getPostText();
        if (postText != null && !StringsKt.isBlank(postText)) {
            TextView textView4 = this.binding.post;
            textView4.setVisibility(0);
            TextView textView5 = this.binding.post;
            textView5.setText(data.getPostText());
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
        TextView textView6 = this.binding.post;
        textView6.setVisibility(8);
    }
}
