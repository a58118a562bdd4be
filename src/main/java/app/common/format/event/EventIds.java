package app.common.format.event;

/**
 * Analytics event ids reported by name, distinct from each other and from the literal ids
 * reported elsewhere in the app.
 */
public final class EventIds {
    public static final int MORE_ITEM_SHARE_WX_FRIENDS = 9001;
    public static final int MORE_ITEM_RESTART = 9002;
    public static final int MORE_ITEM_SHORTCUT = 9003;
    public static final int LAUNCH_MINI_GAME = 9004;
    public static final int MINI_GAME_RESULT = 9005;
    public static final int WECHAT_LOGIN_CLICK = 9006;
    public static final int POST_REPLY_CLICK = 9007;
    public static final int POST_SEARCH_COMMENT = 9008;

    private EventIds() {
    }
}
