/*
 * Card holder whose tag line is a fixed string resource, so nothing in the card itself affects the
 * tag.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;

import app.chat.attachment.CardAttachment;

/**
 * Shared answers to community questions.
 */
public final class MsgViewHolderReply extends MsgViewHolderCardBase {

    public MsgViewHolderReply(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    protected String getTag(CardAttachment card) {
        return getContext().getString(R.string.chat_card_reply);
    }
}
