/*
 * Drives BaseListPresenter with a presenter whose pages each hold two items and whose page 9
 * fails. The view fake records what it is asked to show. Trace: refresh(2) shows page 0 (2 items),
 * loadMore(1, 2) appends page 1 (4 items), and a second refresh replaces everything (2 items).
 * loadMore(9, 2) then calls showError once and leaves the list unchanged.
 */
package ui.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import model.item.GameInfoItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class BaseListPresenterTest {

    /** Pages of two items; page 9 fails. */
    private static class GamePresenter extends BaseListPresenter<GameInfoItem> {
        @Override
        public void requestPage(int page, int size, DataCallback callback) {
            // Page 9 is the failing page, used for the error path.
            if (page == 9) {
                callback.onError();
            } else {
                // The first item is named after its page so the test can tell the pages apart; the
                // second keeps the item's default name.
                callback.onSuccess(Arrays.asList(new GameInfoItem().setName("p" + page), new GameInfoItem()));
            }
        }

        @Override
        public void requestData(int size, DataCallback callback) {
            // A refresh asks for the data, which here is page 0.
            requestPage(0, size, callback);
        }
    }

    private final List<GameInfoItem> shown = new ArrayList<>();
    private int errors;

    /**
     * Only setNewData, appendData and showError record anything; the other members return fixed
     * values.
     */
    private final ListView<GameInfoItem> view = new ListView<GameInfoItem>() {
        public void showError() { errors++; }
        public void appendData(List<GameInfoItem> data) { shown.addAll(data); }
        public void hideLoading() { }
        public BaseQuickAdapter getAdapter() { return null; }
        public String getTitle() { return "games"; }
        public View getView() { return null; }
        public void setNewData(List<GameInfoItem> data) { shown.clear(); shown.addAll(data); }
    };

    @Test
    public void refreshReplacesLoadMoreAppendsAndFailuresShowTheError() {
        ListPresenter presenter = new GamePresenter();
        presenter.setView(view);
        presenter.refresh(2);
        presenter.loadMore(1, 2);
        // 2 items from the refresh plus 2 appended from page 1.
        assertEquals(4, shown.size());
        // Index 2 is the first item of the appended page, so it is named "p1".
        assertEquals("p1", shown.get(2).getName());
        presenter.refresh(2);
        assertEquals(2, shown.size());
        presenter.loadMore(9, 2);
        assertEquals(1, errors);
        // The failed page added nothing and did not clear the list.
        assertEquals(2, shown.size());
    }
}
