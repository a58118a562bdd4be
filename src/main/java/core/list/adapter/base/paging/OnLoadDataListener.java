package core.list.adapter.base.paging;

/**
 * Loads a page for the paging adapter: page pageIndex (0 is the first) of pageSize items, handed
 * back through the callback.
 */
public interface OnLoadDataListener<T> {

    void onLoadData(int pageIndex, int pageSize, OnLoadDataCompleteCallback<T> callback);
}
