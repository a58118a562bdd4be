/*
 * Red-package holder whose state line shows when the package opens instead of whether it was
 * opened. It formats the attachment's start time and puts it into a string resource.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import android.text.format.DateFormat;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;

import app.chat.attachment.RedPackageReservationAttachment;
import app.chat.attachment.base.RedPackageAttachment;

/**
 * The notice of a red package that opens later: "红包预告 · MM-dd HH:mm 开抢".
 */
public final class MsgViewHolderRedPackageReservation extends MsgViewHolderRedPackageBase {

    public MsgViewHolderRedPackageReservation(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    protected String getState(RedPackageAttachment redPackage) {
        // DateFormat.format reads this as milliseconds since the epoch and applies the device's
        // time zone; "HH" gives 24-hour time.
        long start = ((RedPackageReservationAttachment) redPackage).getStartTime();
        return getContext().getString(R.string.chat_red_package_reservation,
                DateFormat.format("MM-dd HH:mm", start).toString());
    }
}
