/*
 * Draws a badge dot into its bounds with one shared Paint. setFilled switches that Paint between a
 * solid fill and a 1dp outline, and each setter redraws. draw() then fits the shape to the current
 * bounds. An outline is pulled in by half its stroke so it stays inside the bounds, and rounding
 * uses half the shorter side as the radius.
 */
package app.ui.common.drawable.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.basic.util.DensityUtil;

/**
 * A badge dot drawn over its bounds: filled or an outline (1dp), a circle (or, for wide bounds, a
 * pill) when rounded, else a rectangle. Red unless a colour is set.
 */
public class DotDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * One dp in pixels, worked out once from the context's density; it is used only when the dot
     * is an outline.
     */
    private final float strokeWidth;

    private boolean filled = true;
    private boolean rounded = true;

    public DotDrawable(Context context) {
        strokeWidth = DensityUtil.dip2pxFloat(context, 1f);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
        // A filled dot uses FILL with stroke width 0, and an outline uses STROKE with the 1dp
        // width, so the style and the width always change together.
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(filled ? 0f : strokeWidth);
        invalidateSelf();
    }

    public boolean isFilled() {
        return filled;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
        invalidateSelf();
    }

    public boolean isRounded() {
        return rounded;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public int getColor() {
        return paint.getColor();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        rect.set(bounds);
        if (!filled) {
            // A stroke is centred on its path, so insetting by half its width keeps the outline
            // inside the bounds; for example, a 3px stroke on 20x20 bounds draws on a 17x17 rect
            // whose outer edge still reaches 20.
            float inset = strokeWidth / 2f;
            rect.inset(inset, inset);
        }
        if (rounded) {
            // Half the shorter side gives full round ends: 16x16 bounds get radius 8, a circle,
            // and 40x16 bounds get radius 8 too, a pill.
            float radius = Math.min(rect.width(), rect.height()) / 2f;
            canvas.drawRoundRect(rect, radius, radius, paint);
        } else {
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Anti-aliased edges and any alpha leave pixels partly transparent, so the dot is never
        // reported as opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
