/*
 * Contract a list screen uses to drive its presenter's lifecycle and paging.
 */
package ui.list;

public interface ListPresenter {

    void onCreate();

    void loadMore(int page, int count);

    void refresh(int count);

    void setView(ListView view);

    void release();

}
