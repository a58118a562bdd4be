package ui.nodata.model;

import recycler.adapter.item.BaseItem;

/**
 * A row inside a list that says a part of it has nothing to show, with the tip text.
 */
public class SubNoDataModel extends BaseItem {

    public static final int ITEM_TYPE = 3004;

    private String noDataTips = "";

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public String getNoDataTips() {
        return noDataTips;
    }

    public SubNoDataModel setNoDataTips(String noDataTips) {
        this.noDataTips = noDataTips == null ? "" : noDataTips;
        return this;
    }
}
