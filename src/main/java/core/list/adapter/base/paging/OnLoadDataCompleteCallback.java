package core.list.adapter.base.paging;

import java.util.List;

/**
 * Hands one loaded page back to the paging adapter. A page shorter than the page size asked for
 * (an empty one included) is the last.
 */
public interface OnLoadDataCompleteCallback<T> {

    void onLoadDataComplete(List<T> list);
}
