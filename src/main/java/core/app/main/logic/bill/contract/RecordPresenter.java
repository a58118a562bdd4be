package core.app.main.logic.bill.contract;

import core.list.adapter.base.paging.OnLoadDataCompleteCallback;
import core.list.adapter.base.paging.data.ItemData;

/**
 * Loads one kind of bill record for a {@link RecordView}, a page at a time.
 */
public interface RecordPresenter {

    void loadData(int pageIndex, int pageSize, OnLoadDataCompleteCallback<ItemData> callback);
}
