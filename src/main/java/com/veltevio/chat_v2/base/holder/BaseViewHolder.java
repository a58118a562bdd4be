package com.veltevio.chat_v2.base.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.im.chat.module.contact.holder.MessageItem;

/**
 * A chat list row's view holder: the row view and the MessageItem that draws it.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private MessageItem item;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public MessageItem getItem() {
        return item;
    }

    public void setItem(MessageItem item) {
        this.item = item;
    }
}
