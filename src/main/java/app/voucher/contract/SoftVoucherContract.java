package app.voucher.contract;

import recycler.adapter.OnLoadDataCallback;
import recycler.adapter.item.BaseItem;

/**
 * Loads the games a voucher can be used in, a page at a time.
 */
public interface SoftVoucherContract {

    void attachView(SoftVoucherView view);

    /**
     * Loads page curList of the games that voucher gameId can be used in; type is the list the
     * voucher was opened from (1 a game's vouchers, 2 the player's own), packId its pack (0 none).
     */
    void loadSoftData(int type, long gameId, int curList, int packId, OnLoadDataCallback<BaseItem> callback);

    void onDestroy();
}
