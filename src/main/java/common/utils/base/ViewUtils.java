/*
 * Helpers that pad a view below the status bar and measure a view's natural width.
 */
package common.utils.base;

import android.view.View;

/**
 * View helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void addStatusBarPadding(View view) {
        // Looks up the platform status bar height by name; if it is absent the padding is
        // unchanged. The height is added to the current top padding, so a second call doubles it.
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static int measuredWidth(View view) {
        // With UNSPECIFIED the view reports the width it wants, and this overwrites its measured
        // size until the next layout pass.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}
