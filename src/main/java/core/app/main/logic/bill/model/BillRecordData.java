package core.app.main.logic.bill.model;

import app.proto.model.BillRecord;
import core.list.adapter.base.paging.data.ItemData;

/**
 * One bill record row: a recharge (income) or a spending (outlay), with its title, amount in fen
 * and time in seconds since the epoch.
 */
public class BillRecordData extends ItemData {

    public static final int ITEM_TYPE = 1;

    private final boolean income;
    private final BillRecord record;

    public BillRecordData(BillRecord record, boolean income) {
        this.record = record;
        this.income = income;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public boolean isIncome() {
        return income;
    }

    public String getTitle() {
        return record.getTitle();
    }

    public long getAmount() {
        return record.getAmount();
    }

    public long getTime() {
        return record.getTime();
    }
}
