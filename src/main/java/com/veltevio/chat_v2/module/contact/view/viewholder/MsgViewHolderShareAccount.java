package com.veltevio.chat_v2.module.contact.view.viewholder;

import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;

import app.chat.attachment.CardAttachment;
import app.chat.attachment.ShareAccountAttachment;
import app.common.jump.ViewJumpManager;

/**
 * Shared game accounts for sale: the card with the price; a tap opens the account's sale page.
 */
public final class MsgViewHolderShareAccount extends MsgViewHolderCardBase {

    public MsgViewHolderShareAccount(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    protected String getTag(CardAttachment card) {
        return ((ShareAccountAttachment) card).getPrice();
    }

    @Override
    public void onItemClick() {
        ViewJumpManager.openAccountForSaleById(((ShareAccountAttachment) getCard()).getAccountId());
    }
}
