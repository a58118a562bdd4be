/*
 * View side of a paged list: takes appended or replacement data and error state, and exposes
 * adapter, title and root view.
 */
package ui.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import core.feed.adapter.base.data.entity.ListItem;

import java.util.List;

public interface ListView<T extends ListItem> {

    void showError();

    void appendData(List<T> data);

    void hideLoading();

    BaseQuickAdapter getAdapter();

    String getTitle();

    View getView();

    void setNewData(List<T> data);

}
