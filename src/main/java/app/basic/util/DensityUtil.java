package app.basic.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.utils.ApplicationUtils;

/**
 * Converts dp and sp sizes to pixels with a Context's display metrics, and gives the screen
 * size in pixels from the application's display metrics.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static float dip2pxFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(dip2pxFloat(context, dp));
    }

    public static int sp(Context context, float sp) {
        return Math.round(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)));
    }

    public static int getScreenWidth() {
        return metrics(ApplicationUtils.getContext()).widthPixels;
    }

    public static int getScreenHeight() {
        return metrics(ApplicationUtils.getContext()).heightPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context : ApplicationUtils.getContext())
                .getResources().getDisplayMetrics();
    }
}
