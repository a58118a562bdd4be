package com.veltevio.chat_v2.module.red_package.model;

/**
 * The view types of the red-package lists (RedPackageGroupAdapter takes 2001 to 2006,
 * RedPackageListAdapter 2000 and 2005).
 */
public final class RedPackageViewType {

    public static final int GAME_RED_PACKAGE = 2000;
    public static final int GAME_CARD = 2001;
    public static final int GROUP = 2002;
    public static final int ITEM = 2003;
    public static final int COLLAPSE = 2004;
    public static final int NO_DATA = 2005;
    public static final int TOP_TIP = 2006;

    private RedPackageViewType() {
    }
}
