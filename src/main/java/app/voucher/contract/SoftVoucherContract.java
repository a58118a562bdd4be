package app.voucher.contract;

import recycler.adapter.OnLoadDataCallback;
import recycler.adapter.item.BaseItem;

/**
 * Loads the games a voucher can be used in, a page at a time.
 */
public interface SoftVoucherContract {

    void attachView(SoftVoucherView view);

    void loadSoftData(int type, long voucherId, int listIndex, int packId, OnLoadDataCallback<BaseItem> callback);

    void onDestroy();
}
