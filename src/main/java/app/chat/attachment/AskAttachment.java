package app.chat.attachment;

/**
 * A question asked in the community and shared into the group: the question (title), its text and page URL.
 */
public final class AskAttachment extends CardAttachment {

    public AskAttachment() {
        super("ask");
    }
}
