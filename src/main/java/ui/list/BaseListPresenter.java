/*
 * Turns the two abstract fetches into view updates: loadMore passes requestPage's list to
 * appendData, refresh passes requestData's list to setNewData, and any error calls showError. The
 * callbacks read the view field when they fire, so setView must be called before a request can
 * complete, or they throw NullPointerException.
 */
package ui.list;

import core.feed.adapter.base.data.entity.ListItem;

import java.util.List;

public abstract class BaseListPresenter<T extends ListItem> implements ListPresenter {

    public ListView view;

    @Override
    public void onCreate() {

    }

    @Override
    public void loadMore(int page, int count) {
        requestPage(page, count, new DataCallback<T>() {
            @Override
            public void onSuccess(List<T> data) {
                view.appendData(data);
            }

            @Override
            public void onError() {
                view.showError();
            }
        });
    }

    @Override
    public void refresh(int count) {
        requestData(count, new DataCallback<T>() {
            @Override
            public void onSuccess(List<T> data) {
                view.setNewData(data);
            }

            @Override
            public void onError() {
                view.showError();
            }
        });
    }

    @Override
    public void setView(ListView view) {
        this.view = view;
    }

    @Override
    public void release() {

    }

    /**
     * loadMore passes its count here as size; the view updates only when the result reaches the
     * given callback.
     */
    public abstract void requestPage(int page, int size, DataCallback callback);

    public abstract void requestData(int size, DataCallback callback);

    public interface DataCallback<T> {
        void onSuccess(List<T> data);

        void onError();
    }

}
