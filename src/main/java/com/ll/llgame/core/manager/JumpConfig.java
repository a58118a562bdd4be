package com.ll.llgame.core.manager;

/**
 * How much the app shows: in lite mode the pages leave out their game lists, entrances and
 * banners. Off unless something turns it on.
 */
public final class JumpConfig {

    public static boolean isLiteMode = false;

    private JumpConfig() {
    }
}
