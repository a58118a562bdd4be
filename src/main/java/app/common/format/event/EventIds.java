package app.common.format.event;

/**
 * Analytics event ids reported by name. These are the app's own ids: the code gives no numeric
 * value for them, so each has its own value, distinct from each other and from the literal ids
 * reported elsewhere in the app.
 */
public final class EventIds {
    /** Mini-game "more" menu item 3 selected. */
    public static final int MORE_ITEM_3 = 9001;
    /** Mini-game "more" menu item 9 selected. */
    public static final int MORE_ITEM_9 = 9002;
    /** Mini-game "more" menu item 11 selected. */
    public static final int MORE_ITEM_11 = 9003;
    /** QQ mini game launched. */
    public static final int LAUNCH_MINI_GAME = 9004;
    /** QQ mini game start result received. */
    public static final int MINI_GAME_RESULT = 9005;
    /** WeChat login clicked for a QQ mini game. */
    public static final int WECHAT_LOGIN_CLICK = 9006;
    /** Reply button of an activity post card clicked. */
    public static final int POST_REPLY_CLICK = 9007;
    /** Reply button of a survey post card clicked. */
    public static final int POST_SEARCH_COMMENT = 9008;

    private EventIds() {
    }
}
