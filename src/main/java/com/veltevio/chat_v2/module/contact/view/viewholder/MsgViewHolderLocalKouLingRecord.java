/*
 * Tip row whose text is not the message's display text: it is built by putting the record
 * attachment's nickname, kouling and award into a format string resource.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;

import app.chat.attachment.LocalKouLingRecordAttachment;

/**
 * The local record of an opened password red package, centred: "你领取了X的口令红包「…」…".
 */
public final class MsgViewHolderLocalKouLingRecord extends MsgViewHolderTip {

    public MsgViewHolderLocalKouLingRecord(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    protected String getTipText() {
        LocalKouLingRecordAttachment record = (LocalKouLingRecordAttachment) getMessage().getAttachment();
        return getContext().getString(R.string.chat_kouling_record, record.getNickName(), record.getKouLing(),
                record.getAward());
    }
}
