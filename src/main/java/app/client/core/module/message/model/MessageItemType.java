package app.client.core.module.message.model;

/**
 * The row kinds of the message pages (the item types the message adapter creates holders for).
 */
public final class MessageItemType {

    /** The unread-likes row at the top of the interaction tab. */
    public static final int LIKE_TIPS = 1;
    /** A comment message. */
    public static final int COMMENT = 2;
    /** An interaction notice (message category 1). */
    public static final int INTERACTION = 3;
    /** A system notice (message category 2). */
    public static final int NOTIFICATION = 4;
    /** A like notice (message category 3). */
    public static final int LIKE = 5;
    /** One of the player's posts. */
    public static final int MY_POST = 6;
    /** One of the player's questions. */
    public static final int MY_QUESTION = 7;
    /** One of the player's answers. */
    public static final int MY_ANSWER = 8;

    private MessageItemType() {
    }
}
