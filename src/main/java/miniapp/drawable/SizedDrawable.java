/*
 * Draws whatever drawable is current, first the default and later the loaded picture, stretched to
 * its own bounds. The image loader's callback swaps the picture in through show(), which carries
 * over the alpha and colour filter already set, so a late load looks the same as the default did.
 * setSize overrides the intrinsic size reported to layouts.
 */
package miniapp.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.basic.util.DensityUtil;
import domain.image.ImageLoader;

/**
 * A drawable of a fixed size (set in dp) that shows a picture loaded from a URL, and the given
 * default drawable until the picture has arrived (nothing when there is neither).
 */
public class SizedDrawable extends Drawable {

    private Drawable current;
    /**
     * -1 means no fixed size; the intrinsic getters then fall back to the current drawable's size.
     */
    private int width = -1;
    private int height = -1;
    private int alpha = 255;
    private ColorFilter colorFilter;

    public SizedDrawable(Context context, String url, Drawable defaultDrawable) {
        current = defaultDrawable;
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().load(url, bitmap -> {
                // The bitmap is copied as immutable before it is wrapped, so this drawable holds a
                // bitmap of its own apart from the loader's.
                show(new BitmapDrawable(context.getResources(), bitmap.copy(bitmap.getConfig(), false)));
            });
        }
    }

    public void setSize(Context context, int widthDp, int heightDp) {
        // dp become px with the screen density, e.g. 15 dp is 30 px on a 2x screen.
        width = DensityUtil.dip2px(context, widthDp);
        height = DensityUtil.dip2px(context, heightDp);
        invalidateSelf();
    }

    private void show(Drawable drawable) {
        current = drawable;
        drawable.setAlpha(alpha);
        drawable.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (current != null) {
            // Bounds are set on each draw as well, because a drawable swapped in after
            // onBoundsChange would otherwise have none.
            current.setBounds(getBounds());
            current.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (current != null) {
            current.setBounds(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // Example: after setSize(ctx, 20, 20) on a 2x screen this is 40 whatever the picture;
        // without setSize it is the picture's width, or -1 when there is nothing to draw.
        return width > 0 ? width : current != null ? current.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return height > 0 ? height : current != null ? current.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (current != null) {
            current.setAlpha(alpha);
        }
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        if (current != null) {
            current.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever is currently shown.
        return PixelFormat.TRANSLUCENT;
    }
}
