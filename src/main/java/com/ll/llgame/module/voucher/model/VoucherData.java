package com.ll.llgame.module.voucher.model;

import app.frame.AppInfoWrapper;
import app.frame.VoucherInfo;
import recycler.adapter.item.BaseItem;

/**
 * One voucher row: the list it belongs to (type: 1 a game's vouchers, 2 the user's own), the
 * voucher, and the game it was listed for (null when none was given).
 */
public class VoucherData extends BaseItem {

    public static final int ITEM_TYPE = 3001;

    private final int type;
    private final VoucherInfo voucherInfo;
    private AppInfoWrapper softData;

    public VoucherData(int type, VoucherInfo voucherInfo) {
        this.type = type;
        this.voucherInfo = voucherInfo;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public int getType() {
        return type;
    }

    public VoucherInfo getVoucherInfo() {
        return voucherInfo;
    }

    public AppInfoWrapper getSoftData() {
        return softData;
    }

    public void setSoftData(AppInfoWrapper softData) {
        this.softData = softData;
    }
}
