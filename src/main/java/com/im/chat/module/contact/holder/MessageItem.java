package com.im.chat.module.contact.holder;

import com.veltevio.chat_v2.base.holder.BaseViewHolder;

/**
 * What draws one kind of item in a chat list row. The adapter makes one per row view (through a
 * public constructor taking the adapter), calls onCreate once with the row's holder, then bind for
 * each item the row shows.
 */
public abstract class MessageItem {

    public abstract void onCreate(BaseViewHolder holder);

    public abstract void bind(BaseViewHolder holder, Object item, int position);
}
