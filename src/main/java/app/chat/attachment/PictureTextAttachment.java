package app.chat.attachment;

import app.chat.attachment.base.PicAttachment;

/**
 * A picture-and-text message: a picture with the text under it (PicAttachment's message).
 */
public final class PictureTextAttachment extends PicAttachment {

    public PictureTextAttachment() {
        super("picture_text");
    }
}
