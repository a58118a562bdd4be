package app.client.core.module.message.model;

/**
 * The row kinds of the message pages (the item types the message adapter creates holders for).
 */
public final class MessageItemType {

    public static final int LIKE_TIPS = 1;
    public static final int COMMENT = 2;
    public static final int INTERACTION = 3;
    public static final int NOTIFICATION = 4;
    public static final int LIKE = 5;
    public static final int MY_POST = 6;
    public static final int MY_QUESTION = 7;
    public static final int MY_ANSWER = 8;

    private MessageItemType() {
    }
}
