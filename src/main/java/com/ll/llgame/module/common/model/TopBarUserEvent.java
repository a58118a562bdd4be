package com.ll.llgame.module.common.model;

/**
 * Asks the mine tab to show or hide the user bar at its top.
 */
public class TopBarUserEvent {

    private final boolean show;

    public TopBarUserEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
