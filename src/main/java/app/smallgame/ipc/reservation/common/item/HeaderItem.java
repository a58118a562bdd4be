/*
 * Holds the single title text of a list header row, with a fixed row type.
 */
package app.smallgame.ipc.reservation.common.item;

import app.adapter.entity.BaseItemData;

/**
 * The title row above a list of games.
 */
public class HeaderItem extends BaseItemData {

    public static final int ITEM_TYPE = 3101;

    private String title = "";

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // A null title is stored as an empty string, so getTitle never returns null.
        this.title = title == null ? "" : title;
    }
}
