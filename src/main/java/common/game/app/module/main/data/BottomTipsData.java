package common.game.app.module.main.data;

import core.list.adapter.base.paging.data.ItemData;

/**
 * The tips row at the end of a list ("no more", "sign in to see ..."): its text and the space
 * above it in px.
 */
public class BottomTipsData extends ItemData {

    public static final int ITEM_TYPE = 2102;

    private int topMargin;
    private String text = "";

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
