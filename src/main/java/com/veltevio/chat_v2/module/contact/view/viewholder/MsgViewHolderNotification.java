/*
 * Shows a notification-type chat message as a label with clickable links. The base holder gives
 * the inflated content view to bindSubView, which wraps it in subBinding. bindContentView then
 * gets the notification text for the message and its session ID and passes it to
 * handleTextNotification. isMiddleItem returns true, so the row is flagged as a middle item.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import android.text.method.LinkMovementMethod;
import android.view.View;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_v2.databinding.HolderChatMessageNotificationBinding;

import app.im.chat.core.notification.helper.NotificationTextHelper;
import chat.message.status.MsgViewHolderBase;
import app.im.chat.core.text.util.MessageTextUtil;

public final class MsgViewHolderNotification extends MsgViewHolderBase {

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
        return true;
    }

    /**
     * 通知类型消息的展示，展示在界面中央
     */
    private void handleTextNotification(String message) {
        // subBinding is set only in bindSubView, so if content is bound before that, the text is
        // skipped instead of throwing.
        if (subBinding != null){
            MessageTextUtil.bindText(getBinding().getRoot().getContext(), subBinding.messageItemNotificationLabel, message, 0);
            // Without LinkMovementMethod, clickable spans in the label are drawn but do not react
            // to taps.
            subBinding.messageItemNotificationLabel.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private HolderChatMessageNotificationBinding subBinding;

    public MsgViewHolderNotification(final BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public void bindSubView(final View subView) {
        subBinding = HolderChatMessageNotificationBinding.bind(subView);
    }

    @Override
    public void bindContentView() {
        handleTextNotification(NotificationTextHelper.INSTANCE.getNotificationText(getMessage(), getMessage().getSessionId()));
    }
}
