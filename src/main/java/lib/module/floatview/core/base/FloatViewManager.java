/*
 * Adds a float view to the WindowManager as a window of its own and removes it again, keeping a
 * list of the views it has shown so neither step runs twice for one view. On add it binds itself
 * to the view and calls onShow; on remove it unbinds and calls onHide, so a view can reach its
 * manager only while shown.
 */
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

    public boolean addFloatView(FloatView floatView) {
        if (floatView == null || !floatView.isFloatEnabled()) {
            return false;
        }
        // A view already shown counts as success without a second addView.
        if (shown.contains(floatView)) {
            return true;
        }
        WindowManager.LayoutParams params = floatView.getWinLayoutParams();
        // Views that take no key input get FLAG_NOT_FOCUSABLE, so keys keep going to the window
        // below; the flag is set on the view's own params object.
        if (!floatView.isKeyHandlingEnabled()) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        windowManager.addView(floatView.getFloatViewBase(), params);
        shown.add(floatView);
        floatView.setOwnedFloatViewManager(this);
        floatView.onShow();
        return true;
    }

    public void removeFloatView(FloatView floatView) {
        // remove returns false for a view not in the list, so removing twice or removing a view
        // never shown does nothing.
        if (!shown.remove(floatView)) {
            return;
        }
        // The exception is swallowed so that the unbinding and onHide still run when the window is
        // already gone.
        try {
            windowManager.removeViewImmediate(floatView.getFloatViewBase());
        } catch (IllegalArgumentException e) {
        }
        floatView.setOwnedFloatViewManager(null);
        floatView.onHide();
    }
}
