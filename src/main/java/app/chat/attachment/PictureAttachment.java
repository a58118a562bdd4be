package app.chat.attachment;

import app.chat.attachment.base.PicAttachment;

/**
 * A picture message: the picture (and its caption, if any) as PicAttachment keeps it.
 */
public final class PictureAttachment extends PicAttachment {

    public PictureAttachment() {
        super("picture");
    }
}
