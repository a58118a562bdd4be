/*
 * Shows a picture attachment's current drawable scaled to fit a 140dp box with its aspect ratio
 * kept. While the attachment's loadState reads 1 it checks again every 200 ms, so the drawable on
 * screen follows the attachment. Each showPicture first cancels any pending recheck, so a view has
 * at most one queued. A tap opens the picture URL in the large-image viewer, or the local origin
 * path if there is no URL. showDrawable is also used by the small-game share holder.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;
import com.veltevio.chat_v2.databinding.HolderChatMessagePictureBinding;

import java.util.ArrayList;

import app.basic.util.DensityUtil;
import app.chat.attachment.base.PicAttachment;
import app.common.jump.ViewJumpManager;
import chat.message.status.MsgViewHolderBase;

/**
 * Picture messages: the picture, fitted into 140dp, shown as it loads (the placeholder first,
 * checked again until the load ends). A tap opens the picture large.
 */
public class MsgViewHolderPicture extends MsgViewHolderBase {

    private static final long RECHECK_MS = 200L;

    protected HolderChatMessagePictureBinding subBinding;

    /**
     * One Runnable instance, so removeCallbacks cancels exactly the recheck that was posted
     * earlier.
     */
    private final Runnable recheck = this::showPicture;

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.holder_chat_message_picture;
    }

    @Override
    public void bindSubView(View subView) {
        subBinding = HolderChatMessagePictureBinding.bind(subView);
    }

    @Override
    public void bindContentView() {
        // Hidden here for plain pictures; the picture-and-text subclass shows it again after this
        // call.
        subBinding.messageItemPictureText.setVisibility(View.GONE);
        showPicture();
    }

    private void showPicture() {
        ImageView image = subBinding.messageItemPicture;
        // Cancelling first stops rebinds of a reused holder from stacking callbacks.
        image.removeCallbacks(recheck);
        PicAttachment picture = (PicAttachment) getMessage().getAttachment();
        showDrawable(image, picture.getDisplayDrawable(), picture.getWidth(), picture.getHeight());
        // Polling continues only while the state reads 1; any other value ends it after this draw.
        if (picture.loadState.get() == 1) {
            image.postDelayed(recheck, RECHECK_MS);
        }
    }

    static void showDrawable(ImageView image, Drawable drawable, int width, int height) {
        int max = DensityUtil.dip2px(image.getContext(), 140f);
        // The scale is capped at 1, so small pictures keep their size. For example, with max 420px
        // (140dp at density 3), 1000×500 gives scale 0.42, which makes 420×210.
        float scale = width <= 0 || height <= 0 ? 1f : Math.min(1f, (float) max / Math.max(width, height));
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // A side of 0 or less takes the full box size; for example, width 0 and height 300 gives
        // 420×300 at max 420px.
        params.width = width <= 0 ? max : Math.round(width * scale);
        params.height = height <= 0 ? max : Math.round(height * scale);
        image.setLayoutParams(params);
        image.setImageDrawable(drawable);
    }

    @Override
    public void onItemClick() {
        PicAttachment picture = (PicAttachment) getMessage().getAttachment();
        // The remote URL is preferred over the local origin path; if both are empty, the base
        // click handling runs instead.
        String source = TextUtils.isEmpty(picture.getPicUrl()) ? picture.getOriginPath() : picture.getPicUrl();
        if (TextUtils.isEmpty(source)) {
            super.onItemClick();
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        urls.add(source);
        ViewJumpManager.INSTANCE.openLargeImageView(getContext(), urls, 0, "", -1);
    }
}
