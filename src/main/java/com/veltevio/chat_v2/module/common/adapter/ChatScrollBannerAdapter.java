/*
 * Keeps the banner's items in one list and merges new data by the key (flag, id): an item whose
 * key is already present replaces the old one in place, and any other item is appended. The whole
 * list is then redrawn. Only announcement items have a holder: the view type is
 * AnnounceScrollItem.FLAG for them and 0 otherwise, and onCreateViewHolder throws for any other
 * type. After release() the listener is null, so getListener can return null.
 */
package com.veltevio.chat_v2.module.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.announcement.view.holder.AnnounceScrollHolder;
import com.veltevio.chat_v2.module.common.adapter.holder.ChatScrollBannerBaseHolder;

import java.util.ArrayList;
import java.util.List;

import common.chat.shared.module.banner.announce.AnnounceScrollItem;
import lib.chat.core.module.banner.listener.ScrollBannerListener;
import lib.chat.core.module.scroll.data.ChatScrollItem;

/**
 * The pages of the chat's scroll banner: one holder per item kind (announcements:
 * AnnounceScrollHolder). Clicks reach the listener until release().
 */
public final class ChatScrollBannerAdapter extends RecyclerView.Adapter<ChatScrollBannerBaseHolder> {

    private static final int TYPE_ANNOUNCE = AnnounceScrollItem.FLAG;

    private final List<ChatScrollItem> items = new ArrayList<>();

    private ScrollBannerListener listener;

    public ChatScrollBannerAdapter(ScrollBannerListener listener) {
        this.listener = listener;
    }

    public List<ChatScrollItem> getItems() {
        return items;
    }

    public ScrollBannerListener getListener() {
        return listener;
    }

    /**
     * With needClearFlagData the list is emptied first and data becomes its contents; otherwise
     * data merges into it. For example, items [A(flag 1, id 5)] plus data [A'(1, 5), B(1, 6)]
     * gives [A', B].
     */
    public void setItems(List<? extends ChatScrollItem> data, boolean needClearFlagData) {
        if (needClearFlagData) {
            items.clear();
        }
        // Because indexOf searches the list as it is being updated, a key repeated within data
        // keeps only its last item.
        for (ChatScrollItem item : data) {
            int index = indexOf(item.getFlag(), item.getId());
            if (index >= 0) {
                items.set(index, item);
            } else {
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void release() {
        listener = null;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from instanceof, not from the item's getFlag.
        return items.get(position) instanceof AnnounceScrollItem ? TYPE_ANNOUNCE : 0;
    }

    @Override
    public ChatScrollBannerBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_ANNOUNCE) {
            throw new IllegalArgumentException("No banner page for view type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_announce_scroll, parent, false);
        return new AnnounceScrollHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatScrollBannerBaseHolder holder, int position) {
        holder.bindBanner(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Linear scan that returns -1 when no item matches, so each setItems call costs items times
     * data comparisons.
     */
    private int indexOf(int flag, int id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getFlag() == flag && items.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }
}
