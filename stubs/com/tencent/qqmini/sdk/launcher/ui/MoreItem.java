package com.tencent.qqmini.sdk.launcher.ui;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. One entry of a mini app's more-menu:
 * its id (one of the ids below, which the selected-listener receives), text and icon resource.
 */
public class MoreItem {

    public static final int ID_SHARE_WX_FRIENDS = 3;

    public static final int ID_ABOUT = 5;

    public static final int ID_COMPLAINT = 6;

    public static final int ID_SHORTCUT = 11;

    public static final int ID_RESTART = 9;

    public final int id;
    public final String text;
    public final int drawable;

    public MoreItem(int id, String text, int drawable) {
        this.id = id;
        this.text = text;
        this.drawable = drawable;
    }
}
