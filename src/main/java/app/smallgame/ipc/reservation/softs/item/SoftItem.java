package app.smallgame.ipc.reservation.softs.item;

import app.adapter.entity.BaseItemData;
import app.frame.SoftInfo;

/**
 * One game of a soft list: a game in test or open for reservation.
 */
public class SoftItem extends BaseItemData {

    public static final int ITEM_TYPE = 3102;

    private SoftInfo data = SoftInfo.getDefaultInstance();

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public SoftInfo getData() {
        return data;
    }

    public void setData(SoftInfo data) {
        this.data = data == null ? SoftInfo.getDefaultInstance() : data;
    }
}
