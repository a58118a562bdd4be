/*
 * Maps a red-package attachment to the texts its list rows show, and starts opening it. Each text
 * method reads the attachment's current state. After open's reply applies new state through
 * RedPackageListBuilder.applyState, rebinding the row is enough to show it. The holders call open
 * on a tap and pass a callback that rebinds them.
 */
package com.veltevio.chat_v2.module.red_package.model;

import android.content.Context;
import android.text.TextUtils;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.red_package.api.RedPackageApi;

import java.util.ArrayList;
import java.util.Locale;

import app.chat.attachment.RedPackageUserAttachment;
import app.chat.attachment.base.RedPackageAttachment;
import app.frame.RedPackageRsp;
import app.redpackage.model.RedPackageReceiver;
import base.utils.ToastUtil;

/**
 * What a red package's row says about it, read from its attachment's state (RedPackageInfoModel:
 * status 0 not opened, 1 opened, 2 all taken, 3 expired; reward type 2 a gift code, else money in
 * cents), and opening it.
 */
public final class RedPackageStates {

    /**
     * RedPackageListBuilder.applyState compares a brief's status with STATUS_NOT_OPENED to decide
     * whether to apply the brief's result.
     */
    public static final int STATUS_NOT_OPENED = 0;
    public static final int STATUS_OPENED = 1;
    public static final int STATUS_ALL_TAKEN = 2;
    public static final int STATUS_EXPIRED = 3;

    public static final int REWARD_GIFT_CODE = 2;

    private RedPackageStates() {
    }

    /**
     * An attachment with no package info counts as not opened, so status gives an answer even
     * before any state has been applied.
     */
    public static int status(RedPackageAttachment redPackage) {
        RedPackageInfoModel info = redPackage.getPackageInfo();
        return info == null ? STATUS_NOT_OPENED : info.getRedPackageStatus();
    }

    public static String greeting(RedPackageAttachment redPackage) {
        if (redPackage instanceof RedPackageUserAttachment) {
            RedPackageUserAttachment user = (RedPackageUserAttachment) redPackage;
            // A player's package falls back to its description when the greeting is empty; an
            // official one uses its text.
            return TextUtils.isEmpty(user.getGreetings()) ? user.getDescription() : user.getGreetings();
        }
        return redPackage.getText();
    }

    public static String from(Context context, RedPackageAttachment redPackage) {
        if (redPackage instanceof RedPackageUserAttachment) {
            return context.getString(R.string.chat_red_package_user, ((RedPackageUserAttachment) redPackage).getNickName());
        }
        return context.getString(R.string.chat_red_package_official);
    }

    public static String statusText(Context context, RedPackageAttachment redPackage) {
        // info may be null here. It is read only in the opened case, and status returns that case
        // only when info exists.
        RedPackageInfoModel info = redPackage.getPackageInfo();
        switch (status(redPackage)) {
            case STATUS_OPENED:
                if (info.getRedPackageRewardType() == REWARD_GIFT_CODE) {
                    return context.getString(R.string.red_package_status_gift_code, info.getRedPackageGiftCode());
                }
                // The amount is in cents, so 1234 shows as 12.34. Locale.US keeps the dot as the
                // decimal sign whatever the device locale is.
                return context.getString(R.string.red_package_status_money,
                        String.format(Locale.US, "%.2f", info.getRedPackageMoney() / 100.0));
            case STATUS_ALL_TAKEN:
                return context.getString(R.string.red_package_status_empty);
            case STATUS_EXPIRED:
                return context.getString(R.string.red_package_status_expired);
            // Not opened, and also any status outside 0 to 3, shows the open prompt.
            default:
                return context.getString(R.string.chat_red_package_open);
        }
    }

    public static String receiversText(Context context, RedPackageAttachment redPackage) {
        ArrayList<RedPackageReceiver> receivers = redPackage.getReceivers();
        // Gives an empty string rather than a count of 0 when nobody has opened the package;
        // RedPackageItemHolder hides the view when it gets empty text.
        return receivers == null || receivers.isEmpty() ? ""
                : context.getString(R.string.red_package_receivers, receivers.size());
    }

    /**
     * Returns false without sending a request when the package is already opened, taken or
     * expired; otherwise it returns what RedPackageApi.open returns. On success the new state is
     * applied before changed runs, so the rebind in the callback shows it. On error it shows the
     * server message, or a fallback string, and leaves the state as it was.
     */
    public static boolean open(RedPackageAttachment redPackage, Runnable changed) {
        if (status(redPackage) != STATUS_NOT_OPENED) {
            return false;
        }
        return RedPackageApi.open(redPackage.getId(), new RedPackageApi.Callback() {
            @Override
            public void onResult(RedPackageRsp reply) {
                RedPackageListBuilder.applyState(redPackage, reply.getOpened());
                changed.run();
                if (reply.getOpened().hasResult()) {
                    ToastUtil.show(reply.getOpened().getResult().getTips());
                }
            }

            @Override
            public void onError(int code, String message) {
                if (TextUtils.isEmpty(message)) {
                    ToastUtil.showRes(R.string.red_package_open_failed);
                } else {
                    ToastUtil.show(message);
                }
            }
        });
    }
}
