package app.chat.attachment;

/**
 * A community post shared into the group: its title, text, picture and page URL.
 */
public final class SharePostAttachment extends CardAttachment {

    public SharePostAttachment() {
        super("share_post");
    }
}
