/*
 * Adds the attachment's message text under the picture. The parent binds the picture first and
 * hides the text view, then this holder shows the text view again when the text is not empty.
 */
package com.veltevio.chat_v2.module.contact.view.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.veltevio.chat_v2.base.adapter.BaseMultiItemFetchLoadAdapter;

import app.chat.attachment.base.PicAttachment;
import app.im.chat.core.text.util.MessageTextUtil;

/**
 * Picture-and-text messages: the picture with its text under it.
 */
public final class MsgViewHolderPictureText extends MsgViewHolderPicture {

    public MsgViewHolderPictureText(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        super.bindContentView();
        String text = ((PicAttachment) getMessage().getAttachment()).getMessage();
        subBinding.messageItemPictureText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // Runs even for empty text, after the visibility has already been set.
        MessageTextUtil.bindText(getContext(), subBinding.messageItemPictureText, text, 0);
    }
}
