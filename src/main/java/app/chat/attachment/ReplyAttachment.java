package app.chat.attachment;

/**
 * An answer to a community question shared into the group: the question (title), the answer (content) and page URL.
 */
public final class ReplyAttachment extends CardAttachment {

    public ReplyAttachment() {
        super("reply");
    }
}
