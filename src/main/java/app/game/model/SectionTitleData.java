/*
 * Describes one section header row for a recycler list. The adapter tells it apart from other rows
 * by getItemType(), and its getters hand over the text, the two line flags and the spacing values.
 * Every number starts at 0, every flag at false and the title at "".
 */
package app.game.model;

import recycler.adapter.item.BaseItem;

/**
 * A section's title row: the title, the divider lines above and below it, its padding and top
 * margin in px, and the section's kind (type; 0 when the list has one kind).
 */
public class SectionTitleData extends BaseItem {

    /**
     * The view type reported by getItemType(). Every SectionTitleData instance returns this same
     * value.
     */
    public static final int ITEM_TYPE = 3002;

    private String title = "";
    private int type;
    private int marginTop;
    private int paddingStart;
    private int paddingEnd;
    private int paddingTop;
    private boolean showTopLine;
    private boolean showBottomLine;

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A null title is stored as "", so getTitle() never returns null.
     */
    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMarginTop() {
        return marginTop;
    }

    /**
     * Stored as given. Negative values are not rejected here, and the padding setters below behave
     * the same way.
     */
    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public boolean isShowTopLine() {
        return showTopLine;
    }

    public void setShowTopLine(boolean showTopLine) {
        this.showTopLine = showTopLine;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }
}
