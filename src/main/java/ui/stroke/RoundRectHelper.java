/*
 * Gives a view rounded-rectangle or circular clipping with an optional colored stroke. init reads
 * the RoundRectView attributes and creates bounds, path, clipRegion and paint, so it must run
 * before onSizeChanged, updatePath or draw. onSizeChanged stores the size and rebuilds path inside
 * the view's padding; draw then erases canvas pixels outside path and paints the stroke, so the
 * view's content must already be on the canvas. updateStrokeColor resolves strokeColors against
 * the view's current states.
 */
package ui.stroke;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Corner and stroke implementation of the {@link View}.
 *
 */
public class RoundRectHelper {

    /**
     * Corner radii as x,y pairs in Path.addRoundRect order: top-left, top-right, bottom-right,
     * bottom-left.
     */
    public float[] radii = new float[8];
    public int strokeWidth;
    /**
     * strokeColor is the fallback for state lookup; draw paints with borderColor, which
     * updateStrokeColor leaves unchanged.
     */
    public int strokeColor;
    public int borderColor;
    public RectF bounds;
    public Path path;
    public Paint paint;
    public Region clipRegion;
    public StateListener listener;
    public ColorStateList strokeColors;
    public boolean clipBackground;
    public boolean circle = false;

    public boolean dirty;

    public interface StateListener {
        void onStateChanged(View view, boolean clipped);
    }

    /**
     * Builds a state set from the view's flags and hands the matching color to its setStrokeColor.
     * Does nothing unless the view implements StrokeColorView and strokeColors is stateful; with
     * no matching entry the color is strokeColor.
     */
    public void updateStrokeColor(View view) {
        if (view instanceof StrokeColorView) {
            List<Integer> states = new ArrayList<>();
            // add check state
            if (view instanceof Checkable) {
                states.add(android.R.attr.state_checkable);
                if (((Checkable) view).isChecked()) {
                    states.add(android.R.attr.state_checked);
                }
            }

            // enable
            if (view.isEnabled()) {
                states.add(android.R.attr.state_enabled);
            }

            // focus state
            if (view.isFocused()) {
                states.add(android.R.attr.state_focused);
            }

            // pressed state
            if (view.isPressed()) {
                states.add(android.R.attr.state_pressed);
            }

            // hovered state
            if (view.isHovered()) {
                states.add(android.R.attr.state_hovered);
            }

            // add selected state
            if (view.isSelected()) {
                states.add(android.R.attr.state_selected);
            }

            // activated state
            if (view.isActivated()) {
                states.add(android.R.attr.state_activated);
            }

            // window focus state
            if (view.hasWindowFocus()) {
                states.add(android.R.attr.state_window_focused);
            }


            // Example: a checked, enabled view gives {state_checkable, state_checked,
            // state_enabled, …}, and getColorForState returns the first list item whose required
            // states are all present.
            if (strokeColors != null && strokeColors.isStateful()) {
                final int[] stateSet = new int[states.size()];
                for (int index = 0; index < states.size(); index++) {
                    stateSet[index] = states.get(index);
                }

                final int color = strokeColors.getColorForState(stateSet, strokeColor);
                ((StrokeColorView) view).setStrokeColor(color);
            }
        }
    }


    /**
     * Parse values from XML and instantiate fields.
     *
     * @param context context of the {@link View}
     * @param attrs   attributes of the {@link View}
     */
    public void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectView);

        circle = a.getBoolean(R.styleable.RoundRectView_round_as_circle, false);
        // Null when the attribute is absent, which leaves both colors white.
        strokeColors = a.getColorStateList(R.styleable.RoundRectView_stroke_color);
        if (strokeColors != null) {
            borderColor = strokeColors.getDefaultColor();
            strokeColor = strokeColors.getDefaultColor();
        } else {
            strokeColor = borderColor = Color.WHITE;
        }
        strokeWidth = a.getDimensionPixelSize(R.styleable.RoundRectView_stroke_width, 0);
        clipBackground = a.getBoolean(R.styleable.RoundRectView_clip_background, false);
        // Each corner falls back to round_corner. Example: round_corner 8px and
        // round_corner_top_left 0px give radii {0,0,8,8,8,8,8,8}.
        int defaultRadius = a.getDimensionPixelSize(R.styleable.RoundRectView_round_corner, 0);
        int topLeftRadius = a.getDimensionPixelSize(R.styleable.RoundRectView_round_corner_top_left, defaultRadius);
        int topRightRadius = a.getDimensionPixelSize(R.styleable.RoundRectView_round_corner_top_right, defaultRadius);
        int bottomLeftRadius = a.getDimensionPixelSize(R.styleable.RoundRectView_round_corner_bottom_left, defaultRadius);
        int bottomRightRadius = a.getDimensionPixelSize(R.styleable.RoundRectView_round_corner_bottom_right, defaultRadius);
        a.recycle();

        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;

        bounds = new RectF();
        path = new Path();
        clipRegion = new Region();

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * Draws the stroke and clips the area outside of the path.
     *
     * @param canvas the canvas on which the background will be drawn
     */
    public void draw(Canvas canvas) {
        // The stroke is centered on the path, so width strokeWidth*2 puts strokeWidth pixels on
        // each side; 3 gives a 6px line with 3px inside, and the outer 3px are erased by the clip
        // step below. The DST_OUT pass first clears content under the line so a translucent
        // borderColor isn't blended with it.
        if (strokeWidth > 0) {
            // Draw stroke
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            canvas.drawPath(path, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
        // Opaque white makes the DST modes keep or erase pixels fully, since they use only the
        // source alpha.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Up to API 27 the path itself is drawn DST_IN, keeping content inside it; above that, the
        // view rectangle minus path is drawn DST_OUT, erasing what lies outside the shape.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            // Draw rounded corners
            canvas.drawPath(path, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path temp = new Path();
            // Uses bounds, so before onSizeChanged the rectangle is empty and nothing is erased.
            temp.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);

            temp.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(temp, paint);
        }
    }

    /**
     * Sets the bounds to the new size and rebuilds the path.
     *
     * @param view the view whose padding shapes the path
     * @param w    New width of this view.
     * @param h    New height of this view.
     */
    public void onSizeChanged(View view, int w, int h) {
        bounds.set(0, 0, w, h);
        updatePath(view);
    }

    public void updatePath(final View view) {
        final int w = (int) bounds.width();
        final int h = (int) bounds.height();
        // Content area inside padding. Example: w=100, h=60 and padding 10 on every side give
        // (10,10,90,50).
        RectF contentBounds = new RectF();
        contentBounds.left = view.getPaddingLeft();
        contentBounds.top = view.getPaddingTop();
        contentBounds.right = w - view.getPaddingRight();
        contentBounds.bottom = h - view.getPaddingBottom();
        // clear state
        path.reset();
        if (circle) {
            // Half the shorter content side: for the example above, width 80 and height 40 give
            // radius 20.
            float radius = contentBounds.width() >= contentBounds.height() ? (contentBounds.height()) / 2 : (contentBounds.width()) / 2;
            // Centered on the whole view with integer division, so uneven padding doesn't move the
            // circle; w=101 puts the center at x=50.
            PointF center = new PointF(w / 2, h / 2);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                // extend the path bounds to the whole view
                path.moveTo(0, 0);
                path.moveTo(w, h);
            } else {
                path.moveTo(contentBounds.left, center.y - radius);
                path.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(contentBounds, radii, Path.Direction.CW);
        }
        // The region is the content area truncated to ints; setPath keeps only the part of path
        // inside it.
        Region region = new Region(
                (int) contentBounds.left,
                (int) contentBounds.top,
                (int) contentBounds.right,
                (int) contentBounds.bottom
        );
        clipRegion.setPath(path, region);
    }

}
