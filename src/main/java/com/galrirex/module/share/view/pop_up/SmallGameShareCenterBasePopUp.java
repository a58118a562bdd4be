/*
 * Shares a small game image into a group through the base dialog. bindShareData hides the divider
 * and the note field, and shows the bitmap when one exists. When a bitmap exists it also installs
 * an OK callback that saves the image, so the save runs on the base's worker thread before
 * sendShare. buildMessage wraps the image's destination path in a small game attachment and builds
 * a small-game-share message for the group session.
 */
package com.galrirex.module.share.view.pop_up;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.veltevio.chat_v2.databinding.ViewSmallGameShareCenterBinding;

import kotlin.Unit;

import app.chat.attachment.SmallGameImageAttachment;
import lib.module.chat.data.message.builder.MessageBuildResult;
import lib.module.chat.data.message.builder.MessageFactory;
import app.frame.MsgType;
import share.image.GroupInfo;
import share.image.ShareParam;
import share.image.ShareParams;
import share.image.SmallGameShareImage;

public final class SmallGameShareCenterBasePopUp extends ShareGroupCenterBasePopUp<ShareParam> {

    /**
     * Set in createContentView, which bindViews calls before bindShareData, so it is non-null when
     * bindShareData uses it.
     */
    public ViewSmallGameShareCenterBinding subBinding;
    /**
     * Kept in a field so the OK callback can reach the image after bindShareData returns.
     */
    public SmallGameShareImage smallGameImage;

    public SmallGameShareCenterBasePopUp(Context context, ShareParams params) {
        super(context, params);
    }

    @Override
    public View createContentView(Context context) {
        // Inflated with no parent; the base adds the root to flContent with its own layout params.
        subBinding = ViewSmallGameShareCenterBinding.inflate(LayoutInflater.from(context), null, false);
        return subBinding.getRoot();
    }

    @Override
    public void bindShareData(ShareParam shareParam) {
        if (getBinding() != null && getBinding().dividerView != null) {
            getBinding().dividerView.setVisibility(View.GONE);
        }
        // 输入框不显示
        if (getBinding() != null && getBinding().etMessage != null) {
            getBinding().etMessage.setVisibility(View.GONE);
        }
        smallGameImage = shareParam.getSmallGameImage();
        // Without a bitmap the image area is hidden and no OK callback is set, so confirm sends at
        // once without saving.
        if (smallGameImage.getBitmap() == null) {
            subBinding.shareSmallGameImageRoot.setVisibility(View.GONE);
        } else {
            subBinding.shareSmallGameImageRoot.setVisibility(View.VISIBLE);
            subBinding.shareSmallGameImage.setImageBitmap(smallGameImage.getBitmap());
            // The base invokes this on a worker thread, so saveImage runs off the main thread.
            setOnClickOKBtn(() -> {
                if (smallGameImage != null) {
                    smallGameImage.saveImage();
                }
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public MessageBuildResult buildMessage(GroupInfo groupInfo, ShareParam shareParam, String extMessage) {
        SmallGameImageAttachment smallGameImageAttachment = new SmallGameImageAttachment();
        // With a bitmap, saveImage has returned before sendShare calls this method, because the
        // base posts sendShare only after the callback finishes.
        smallGameImageAttachment.setImageUrl(shareParam.getSmallGameImage().getDestPath());
        // 构建消息
        MessageFactory.MessageBuilder builder = MessageFactory.Companion.getInstance().createBuilder();
        builder.setSessionId(groupInfo.getSessionId());
        builder.setMsgType(MsgType.MsgType_SmallGame_Share);
        // The note field is hidden in bindShareData, so this is whatever text the field holds,
        // normally empty.
        builder.setExtMessage(extMessage);
        builder.setAttachment(smallGameImageAttachment);
        return builder.build();
    }
}
