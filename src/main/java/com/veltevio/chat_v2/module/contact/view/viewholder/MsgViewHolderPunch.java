/*
 * Card holder whose tag line puts the PunchAttachment's day count into a string resource; the cast
 * needs the card to be a PunchAttachment.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;

import app.chat.attachment.CardAttachment;
import app.chat.attachment.PunchAttachment;

/**
 * A member's daily check-in, with the days in a row.
 */
public final class MsgViewHolderPunch extends MsgViewHolderCardBase {

    public MsgViewHolderPunch(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    protected String getTag(CardAttachment card) {
        return getContext().getString(R.string.chat_punch_days, ((PunchAttachment) card).getDays());
    }
}
