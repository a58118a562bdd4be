package app.smallgame.ipc.reservation.softs.contract;

import app.adapter.entity.BaseItemData;
import core.list.adapter.base.paging.OnLoadDataCompleteCallback;

/**
 * Loads a reservation page: the player's reservations and, a page at a time, the soft list below
 * them.
 */
public interface SoftsContractPresenter {

    void attachView(SoftsView view);

    void requestReservation();

    void loadSofts(int pageIndex, int pageSize, OnLoadDataCompleteCallback<BaseItemData> onLoadDataCompleteCallback);

    void onDestroy();
}
