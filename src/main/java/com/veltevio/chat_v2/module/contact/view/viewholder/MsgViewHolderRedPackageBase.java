/*
 * Base for red-package message holders. It binds the red-package layout, returns 0 for both
 * background methods, and fills the greeting, state and sender lines through three hooks that
 * subclasses can override. By default these use the attachment's text, the package info's status
 * and a fixed official sender string.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import android.view.View;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_v2.databinding.HolderChatMessageRedPackageBinding;
import com.veltevio.chat_v2.module.red_package.model.RedPackageInfoModel;
import com.veltevio.chat_v2.module.red_package.model.RedPackageStates;

import app.chat.attachment.base.RedPackageAttachment;
import chat.message.status.MsgViewHolderBase;

/**
 * Red-package messages: a red card with the greeting, the state (to open, or opened once the
 * package's status is set) and whose package it is. A tap goes to the adapter's listener, which
 * opens it.
 */
public abstract class MsgViewHolderRedPackageBase extends MsgViewHolderBase {

    protected HolderChatMessageRedPackageBinding subBinding;

    protected MsgViewHolderRedPackageBase(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_red_package;
    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    @Override
    public void bindSubView(View subView) {
        subBinding = HolderChatMessageRedPackageBinding.bind(subView);
    }

    @Override
    public void bindContentView() {
        RedPackageAttachment redPackage = (RedPackageAttachment) getMessage().getAttachment();
        subBinding.redPackageText.setText(getGreeting(redPackage));
        subBinding.redPackageStatus.setText(getState(redPackage));
        subBinding.redPackageFrom.setText(getFrom(redPackage));
    }

    protected String getGreeting(RedPackageAttachment redPackage) {
        return redPackage.getText();
    }

    protected String getState(RedPackageAttachment redPackage) {
        RedPackageInfoModel info = redPackage.getPackageInfo();
        // Missing package info counts as not opened, and any status other than STATUS_NOT_OPENED
        // counts as opened.
        boolean opened = info != null && info.getRedPackageStatus() != RedPackageStates.STATUS_NOT_OPENED;
        return getContext().getString(opened ? R.string.chat_red_package_opened : R.string.chat_red_package_open);
    }

    /**
     * The default ignores the attachment and gives every package the same sender line.
     */
    protected String getFrom(RedPackageAttachment redPackage) {
        return getContext().getString(R.string.chat_red_package_official);
    }
}
