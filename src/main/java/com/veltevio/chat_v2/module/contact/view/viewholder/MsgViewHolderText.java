/*
 * Binds a text chat message in bindHolder, after the base holder's own binding; bindContentView is
 * left empty. With no user bubble, MessageTextUtil binds the message text directly. With a user
 * bubble, the text colour comes from the bubble font colour and the display text is rebuilt as
 * spanned text, passing 0.6f and 0.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import android.graphics.Color;
import android.view.View;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_v2.base.holder.BaseViewHolder;
import com.veltevio.chat_v2.databinding.HolderChatMessageTextBinding;

import chat.message.status.MsgViewHolderBase;
import app.im.chat.core.text.util.MessageTextUtil;

public final class MsgViewHolderText extends MsgViewHolderBase {

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_text;
    }

    public MsgViewHolderText(final BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    private HolderChatMessageTextBinding subBinding;

    @Override
    public void bindHolder(final BaseViewHolder holder) {
        super.bindHolder(holder);
        // Both branches use subBinding without a null check, so bindSubView must already have run
        // when bindHolder is called.
        if(!hasUserBubble()) {
            MessageTextUtil.INSTANCE.bindMessageText(getBinding().getRoot().getContext(), subBinding.nimMessageItemTextBody, getMessage(), 0);
        }else{
            // Color.parseColor throws IllegalArgumentException when the bubble font colour is not
            // a colour string it accepts, such as "#RRGGBB" or "#AARRGGBB".
            subBinding.nimMessageItemTextBody.setTextColor(Color.parseColor(getUserBubbleFontColor()));
            String text = MessageTextUtil.INSTANCE.getDisplayText(getMessage());
            subBinding.nimMessageItemTextBody.setText(MessageTextUtil.buildSpannedText(subBinding.getRoot().getContext(), text, 0.6f, 0));
        }
    }

    @Override
    public void bindSubView(View subView) {
        subBinding = HolderChatMessageTextBinding.bind(subView);
    }

    @Override
    public void bindContentView() {
    }
}
