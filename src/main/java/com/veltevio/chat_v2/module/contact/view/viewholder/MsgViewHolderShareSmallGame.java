/*
 * Shows a small-game share image with the same 140dp fitting as picture messages, using the
 * attachment's loaded drawable. While loadState reads 1 and an image URL is present, it checks
 * again every 200 ms. Each bind or recheck first cancels the one still pending, and the right side
 * uses the share-message background.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_v2.databinding.HolderChatMessagePictureBinding;

import app.chat.attachment.SmallGameImageAttachment;
import chat.message.status.MsgViewHolderBase;

/**
 * Small-game share messages: the shared picture, shown as it loads (the placeholder first,
 * checked again until the download ends).
 */
public final class MsgViewHolderShareSmallGame extends MsgViewHolderBase {

    private static final long RECHECK_MS = 200L;

    private HolderChatMessagePictureBinding subBinding;

    /**
     * One Runnable instance, so removeCallbacks cancels exactly the recheck that was posted
     * earlier.
     */
    private final Runnable recheck = this::showImage;

    public MsgViewHolderShareSmallGame(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_picture;
    }

    @Override
    public int rightBackground() {
        return R.drawable.bg_share_message_right;
    }

    @Override
    public void bindSubView(View subView) {
        subBinding = HolderChatMessagePictureBinding.bind(subView);
    }

    @Override
    public void bindContentView() {
        showImage();
    }

    private void showImage() {
        ImageView image = subBinding.messageItemPicture;
        image.removeCallbacks(recheck);
        SmallGameImageAttachment share = (SmallGameImageAttachment) getMessage().getAttachment();
        MsgViewHolderPicture.showDrawable(image, share.getLoadedDrawable(), share.getWidth(), share.getHeight());
        // Without an image URL polling stops even while the state reads 1.
        if (share.loadState.get() == 1 && !TextUtils.isEmpty(share.getImageUrl())) {
            image.postDelayed(recheck, RECHECK_MS);
        }
    }
}
