/*
 * Red-package holder for packages a member sent. It replaces only the greeting and sender hooks,
 * and both cast the attachment to RedPackageUserAttachment.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import android.text.TextUtils;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;

import app.chat.attachment.RedPackageUserAttachment;
import app.chat.attachment.base.RedPackageAttachment;

/**
 * Red packages a member sent: their greeting (else the description) and "X的红包".
 */
public final class MsgViewHolderUserRedPackage extends MsgViewHolderRedPackageBase {

    public MsgViewHolderUserRedPackage(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    protected String getGreeting(RedPackageAttachment redPackage) {
        RedPackageUserAttachment user = (RedPackageUserAttachment) redPackage;
        // A null or empty greetings falls back to the description; for example, greetings "" and
        // description "Lucky" shows "Lucky".
        return TextUtils.isEmpty(user.getGreetings()) ? user.getDescription() : user.getGreetings();
    }

    @Override
    protected String getFrom(RedPackageAttachment redPackage) {
        // The member's nickname is put into the sender string resource.
        return getContext().getString(R.string.chat_red_package_user, ((RedPackageUserAttachment) redPackage).getNickName());
    }
}
