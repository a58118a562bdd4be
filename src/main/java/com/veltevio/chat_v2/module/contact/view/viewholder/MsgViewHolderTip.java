/*
 * Centred notification-style row whose text comes from getTipText and is bound through
 * MessageTextUtil. By default the text is the message's display text, and subclasses change only
 * getTipText to build their own.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import android.view.View;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_v2.databinding.HolderChatMessageNotificationBinding;

import app.im.chat.core.text.util.MessageTextUtil;
import chat.message.status.MsgViewHolderBase;

/**
 * Tip messages: their text centred, like a notification.
 */
public class MsgViewHolderTip extends MsgViewHolderBase {

    protected HolderChatMessageNotificationBinding subBinding;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_notification;
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public boolean onItemLongClick() {
        // Returns true and does nothing else, so this row adds no long-press action of its own.
        return true;
    }

    @Override
    public void bindSubView(View subView) {
        subBinding = HolderChatMessageNotificationBinding.bind(subView);
    }

    @Override
    public void bindContentView() {
        MessageTextUtil.bindText(getContext(), subBinding.messageItemNotificationLabel, getTipText(), 0);
    }

    protected String getTipText() {
        return MessageTextUtil.INSTANCE.getDisplayText(getMessage());
    }
}
