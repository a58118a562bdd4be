package app.voucher.contract;

import recycler.adapter.OnLoadDataCallback;

/**
 * Loads the player's vouchers, a page at a time.
 */
public interface VoucherFetchContract {

    void attachView(VoucherFetchView view);

    void fetchList(int type, int flag, int listIndex, OnLoadDataCallback<?> callback);
}
