package app.voucher.contract;

import recycler.adapter.OnLoadDataCallback;

/**
 * Loads the player's vouchers, a page at a time.
 */
public interface VoucherFetchContract {

    void attachView(VoucherFetchView view);

    /**
     * Loads page curList of the player's vouchers in state type (0 usable, 1 used, 2 expired);
     * flag 0 puts the voucher fund card on top of the page.
     */
    void fetchList(int type, int flag, int curList, OnLoadDataCallback<?> callback);
}
