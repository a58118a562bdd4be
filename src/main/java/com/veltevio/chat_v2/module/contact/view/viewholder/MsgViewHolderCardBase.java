/*
 * Base for messages shown as cards. It binds the card layout and fills the title, content, a tag
 * supplied by the subclass and an optional icon from the message's CardAttachment. A tap opens the
 * card's URL in a web view. Subclasses only have to supply getTag, and bindSubView must run before
 * bindContentView because it sets subBinding.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_v2.databinding.HolderChatMessageCardBinding;

import app.chat.attachment.CardAttachment;
import app.common.jump.ViewJumpManager;
import chat.message.status.MsgViewHolderBase;

/**
 * Messages shown as a card: title, text, picture (hidden without one) and a tag line. A tap opens
 * the card's page, if it has one.
 */
public abstract class MsgViewHolderCardBase extends MsgViewHolderBase {

    protected HolderChatMessageCardBinding subBinding;

    protected MsgViewHolderCardBase(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    /**
     * Receives the same attachment that getCard returns, and subclasses cast it to their own
     * attachment type.
     */
    protected abstract String getTag(CardAttachment card);

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_card;
    }

    @Override
    public int rightBackground() {
        return R.drawable.bg_share_message_right;
    }

    @Override
    public void bindSubView(View subView) {
        subBinding = HolderChatMessageCardBinding.bind(subView);
    }

    @Override
    public void bindContentView() {
        CardAttachment card = getCard();
        subBinding.cardTitle.setText(card.getTitle());
        subBinding.cardContent.setText(card.getContent());
        subBinding.cardTag.setText(getTag(card));
        // A null or empty icon hides the image view and skips the load, so a reused holder does
        // not show a previous card's picture.
        boolean hasIcon = !TextUtils.isEmpty(card.getIcon());
        subBinding.cardIcon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
        if (hasIcon) {
            subBinding.cardIcon.loadImage(card.getIcon(), R.drawable.chat_default_icon);
        }
    }

    @Override
    public void onItemClick() {
        CardAttachment card = getCard();
        // A card without a URL falls back to the base click handling.
        if (TextUtils.isEmpty(card.getUrl())) {
            super.onItemClick();
        } else {
            ViewJumpManager.showWebViewSimple(getContext(), card.getTitle(), card.getUrl());
        }
    }

    protected final CardAttachment getCard() {
        // Throws ClassCastException if the message's attachment is not a CardAttachment.
        return (CardAttachment) getMessage().getAttachment();
    }
}
