package recycler.adapter;

import java.util.List;

/**
 * Hands one loaded page of rows back to a list: onSuccess with the rows (an empty list when
 * there are none), onFailed when they could not be loaded, onError with a code and message when
 * the load was refused (code 5: the player must sign in first).
 */
public interface OnLoadDataCallback<T> {

    void onSuccess(List<? extends T> list);

    void onFailed();

    void onError(int code, String message);
}
