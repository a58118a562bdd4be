package com.tencent.qqmini.sdk.launcher.ui;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. One entry of a mini app's more-menu:
 * its id (one of the ids below, which the selected-listener receives), text and icon resource.
 */
public class MoreItem {

    /** Share to WeChat friends. */
    public static final int ID_SHARE_WX_FRIENDS = 3;

    /** About the mini app. */
    public static final int ID_ABOUT = 6;

    /** Report the mini app. */
    public static final int ID_COMPLAINT = 8;

    /** Add a shortcut to the home screen. */
    public static final int ID_SHORTCUT = 9;

    /** Restart the mini app. */
    public static final int ID_RESTART = 11;

    public final int id;
    public final String text;
    public final int drawable;

    public MoreItem(int id, String text, int drawable) {
        this.id = id;
        this.text = text;
        this.drawable = drawable;
    }
}
