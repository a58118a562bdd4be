package app.widget.base.core.view.status;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows a page's load status over its content. {@link #attach} gives the layout the status view
 * goes into and the layer that is shown while a status shows and hidden for the content (the two
 * may be one view). Each status other than {@link #STATUS_CONTENT} shows the view that
 * {@link #createStatusView} makes for it; a click on that view goes to the
 * {@link OnStatusClickListener} with the status shown.
 */
public abstract class BaseStatusHelper {

    public static final int STATUS_LOADING = 1;

    public static final int STATUS_NO_NET = 3;

    public static final int STATUS_ERROR = 4;

    public static final int STATUS_CONTENT = 6;

    public interface OnStatusClickListener {
        void onStatusClick(int status);
    }

    private FrameLayout statusParent;

    private View overlay;

    private View statusView;

    private int status;

    private OnStatusClickListener listener;

    public void attach(FrameLayout statusParent, FrameLayout overlay) {
        this.statusParent = statusParent;
        this.overlay = overlay;
    }

    public void setOnStatusClickListener(OnStatusClickListener listener) {
        this.listener = listener;
    }

    public int getStatus() {
        return status;
    }

    public void showContent() {
        setStatus(STATUS_CONTENT);
    }

    public void setStatus(int status) {
        this.status = status;
        if (statusParent == null) {
            return;
        }
        if (statusView != null) {
            statusParent.removeView(statusView);
            statusView = null;
        }
        if (status == STATUS_CONTENT) {
            overlay.setVisibility(View.GONE);
            return;
        }
        statusView = createStatusView(statusParent, status);
        statusView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStatusClick(this.status);
            }
        });
        statusParent.addView(statusView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.setVisibility(View.VISIBLE);
    }

    protected abstract View createStatusView(ViewGroup parent, int status);
}
