package app.voucher.model;

import recycler.adapter.item.BaseItem;

/**
 * The voucher fund card at the top of the player's vouchers: the two fund balances (yuan) and
 * what runs when the player opens the fund's details or closes the card.
 */
public class VoucherFundData extends BaseItem {

    public static final int ITEM_TYPE = 3003;

    private int firstFund;
    private int secondFund;
    private Runnable showListener;
    private Runnable closeListener;

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public int getFirstFund() {
        return firstFund;
    }

    public void setFirstFund(int firstFund) {
        this.firstFund = firstFund;
    }

    public int getSecondFund() {
        return secondFund;
    }

    public void setSecondFund(int secondFund) {
        this.secondFund = secondFund;
    }

    public Runnable getShowListener() {
        return showListener;
    }

    public void setShowListener(Runnable showListener) {
        this.showListener = showListener;
    }

    public Runnable getCloseListener() {
        return closeListener;
    }

    public void setCloseListener(Runnable closeListener) {
        this.closeListener = closeListener;
    }
}
