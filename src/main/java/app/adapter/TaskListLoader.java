package app.adapter;

import com.chad.library.adapter.base.BaseNestedScrollViewQuickAdapter;

import java.util.List;

/**
 * Puts a loaded list into its adapter and reports the list's status to a listener:
 * {@link #STATUS_CONTENT} with items, {@link #STATUS_EMPTY} when there are none, or another
 * status a caller sets ({@link #STATUS_ERROR} = failed).
 */
public class TaskListLoader<T> {

    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 4;
    public static final int STATUS_CONTENT = 6;

    public interface StatusListener {
        void onStatusChanged(int status);
    }

    private final BaseNestedScrollViewQuickAdapter<T, ?> adapter;
    private final StatusListener listener;

    public TaskListLoader(BaseNestedScrollViewQuickAdapter<T, ?> adapter, StatusListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setData(List<?> data) {
        adapter.setNewData((List<T>) data);
        setStatus(data == null || data.isEmpty() ? STATUS_EMPTY : STATUS_CONTENT);
    }

    public void showEmpty() {
        adapter.setNewData(null);
        setStatus(STATUS_EMPTY);
    }

    public void setStatus(int status) {
        if (listener != null) {
            listener.onStatusChanged(status);
        }
    }
}
