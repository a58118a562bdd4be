package lib.module.floatview.core.base;

import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * A view shown as a window of its own over the app by a {@link FloatViewManager}: the window's
 * layout params, whether it may show, whether it takes key input, and the show/hide hooks the
 * manager calls.
 */
public interface FloatView {

    /** Builds the window layout params that {@link #getWinLayoutParams()} then returns. */
    void initWinLayoutParams();

    /** Whether the manager may show this view. */
    boolean isFloatEnabled();

    WindowManager.LayoutParams getWinLayoutParams();

    boolean isLanguageRefreshRequired();

    void setLanguageRefreshRequired(boolean languageRefreshRequired);

    /** The view the manager adds to the window. */
    ViewGroup getFloatViewBase();

    /** Called after the view's window was added. */
    void onShow();

    /** Called after the view's window was removed. */
    void onHide();

    /** The manager that shows this view, or null once it no longer does. */
    void setOwnedFloatViewManager(FloatViewManager owner);

    int getFloatViewTag();

    void setFloatViewTag(int floatViewTag);

    /** Whether the window takes key input (BACK); when false it is added not focusable. */
    boolean isKeyHandlingEnabled();
}
