package app.voucher.contract;

import app.frame.AppInfoWrapper;
import recycler.adapter.OnLoadDataCallback;
import recycler.adapter.item.BaseItem;

/**
 * Loads a game's vouchers, grouped by type, with an anchor per group.
 */
public interface VoucherListContract {

    void setSoftData(AppInfoWrapper softData);

    void fetchVouchers(long gameId, OnLoadDataCallback<BaseItem> callback);
}
