package lib.module.floatview.core.base;

import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * A view shown as a window of its own over the app by a {@link FloatViewManager}: the window's
 * layout params, whether it may show, whether it takes key input, and the show/hide hooks the
 * manager calls.
 */
public interface FloatView {

    void initWinLayoutParams();

    boolean isFloatEnabled();

    WindowManager.LayoutParams getWinLayoutParams();

    boolean isLanguageRefreshRequired();

    void setLanguageRefreshRequired(boolean languageRefreshRequired);

    ViewGroup getFloatViewBase();

    void onShow();

    void onHide();

    void setOwnedFloatViewManager(FloatViewManager owner);

    int getFloatViewTag();

    void setFloatViewTag(int floatViewTag);

    boolean isKeyHandlingEnabled();
}
