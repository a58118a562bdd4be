package lib.module.floatview.core.base;

import android.content.Context;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows float views as windows of their own through the WindowManager and removes them again;
 * each shown view knows its manager, so it can remove itself.
 */
public class FloatViewManager {

    private final WindowManager windowManager;
    private final List<FloatView> shown = new ArrayList<>();

    public FloatViewManager(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Adds the view's window unless it is disabled or already shown; returns whether it shows. */
    public boolean addFloatView(FloatView floatView) {
        if (floatView == null || !floatView.isFloatEnabled()) {
            return false;
        }
        if (shown.contains(floatView)) {
            return true;
        }
        WindowManager.LayoutParams params = floatView.getWinLayoutParams();
        if (!floatView.isKeyHandlingEnabled()) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        windowManager.addView(floatView.getFloatViewBase(), params);
        shown.add(floatView);
        floatView.setOwnedFloatViewManager(this);
        floatView.onShow();
        return true;
    }

    /** Removes the view's window if this manager shows it. */
    public void removeFloatView(FloatView floatView) {
        if (!shown.remove(floatView)) {
            return;
        }
        try {
            windowManager.removeViewImmediate(floatView.getFloatViewBase());
        } catch (IllegalArgumentException e) {
            // its window is already gone
        }
        floatView.setOwnedFloatViewManager(null);
        floatView.onHide();
    }
}
