/*
 * Shows a message through a fixed layout and binds nothing from the message. It keeps no
 * sub-binding and supplies its own left and right bubble drawables.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import android.view.View;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;

import chat.message.status.MsgViewHolderBase;

public final class MsgViewHolderUnknown extends MsgViewHolderBase {
    public MsgViewHolderUnknown(final BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_item_unknow;
    }

    @Override
    public void bindContentView() {
    }

    /**
     * No reference to the content view is kept, so no part of this layout changes from one message
     * to the next.
     */
    @Override
    public void bindSubView(final View subView) {
    }

    /**
     * The two sides use different drawable families: bg_share_message_right on the right and
     * bg_chat_bubble_left on the left.
     */
    @Override
    public int rightBackground() {
        return R.drawable.bg_share_message_right;
    }

    @Override
    public int leftBackground() {
        return R.drawable.bg_chat_bubble_left;
    }
}
