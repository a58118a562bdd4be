/*
 * Shows one announcement in a scrolling banner row. bindBanner acts only on AnnounceScrollItem
 * data: it formats the title or content into chat_new_announce_scroll, bolds the first four
 * characters, and sets a click handler that forwards the item id to the banner adapter's listener.
 * Other ChatScrollItem types leave the row's text and click handler as they were.
 */
package com.veltevio.chat_v2.module.announcement.view.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.databinding.HolderAnnounceScrollBinding;
import com.veltevio.chat_v2.module.common.adapter.holder.ChatScrollBannerBaseHolder;

import common.chat.shared.module.banner.announce.AnnounceScrollItem;
import lib.chat.core.module.banner.listener.ScrollBannerListener;
import lib.chat.core.module.scroll.data.ChatScrollItem;

public final class AnnounceScrollHolder extends ChatScrollBannerBaseHolder {
    public final HolderAnnounceScrollBinding binding;

    public AnnounceScrollHolder(View itemView) {
        super(itemView);
        // The binding is resolved once per holder and reused on every bindBanner call.
        this.binding = HolderAnnounceScrollBinding.bind(itemView);
    }

    @Override
    public void bindBanner(final ChatScrollItem data) {
        String str;
        if (data instanceof AnnounceScrollItem) {
            Context context = this.binding.getRoot().getContext();
            AnnounceScrollItem announceScrollItem = (AnnounceScrollItem) data;
            // Falls back to the content when the announcement has no title
            if (TextUtils.isEmpty(announceScrollItem.getAnnounceTitle())) {
                str = context.getResources().getString(R.string.chat_new_announce_scroll, announceScrollItem.getAnnounceContent());
            } else {
                str = context.getResources().getString(R.string.chat_new_announce_scroll, announceScrollItem.getAnnounceTitle());
            }
            SpannableString spannableString = new SpannableString(str);
            // Bolds characters 0 to 3. The formatted string must be at least four characters long,
            // or setSpan throws.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            this.binding.tvAnnounceContent.setText(spannableString);
            // The handler is replaced on each bind so a recycled row reports the id of its current
            // item, captured here through the final data parameter.
            this.binding.announceEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The listener is read at click time, not bind time, so one set on the adapter
                    // later still receives the click; when none is set the click does nothing.
                    ScrollBannerListener listener = AnnounceScrollHolder.this.getBannerAdapter().getListener();
                    if (listener != null) {
                        listener.onItemClick(data.getItemId());
                    }
                }
            });
        }
    }
}
