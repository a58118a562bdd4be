package com.veltevio.chat_v2.module.red_package.model;

/**
 * The view types of the red-package lists (RedPackageGroupAdapter takes 2001 to 2006,
 * RedPackageListAdapter 2000 and 2005).
 */
public final class RedPackageViewType {

    /** A red package in a game's list. */
    public static final int GAME_RED_PACKAGE = 2000;
    /** A game whose groups hold red packages. */
    public static final int GAME_CARD = 2001;
    /** A chat group's header. */
    public static final int GROUP = 2002;
    /** A red package under its group. */
    public static final int ITEM = 2003;
    /** Shows or folds a group's further red packages. */
    public static final int COLLAPSE = 2004;
    /** No red packages. */
    public static final int NO_DATA = 2005;
    /** The tip line on top. */
    public static final int TOP_TIP = 2006;

    private RedPackageViewType() {
    }
}
