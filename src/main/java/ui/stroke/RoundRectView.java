package ui.stroke;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout clipped by {@link RoundRectHelper} to the rounded rectangle (or circle) of its
 * RoundRectView attributes, with a stroke along the edge whose colour follows the view's state.
 * With clip_background set the view's own background is clipped too, otherwise only its
 * children. A touch that starts outside the shape is not taken.
 */
public class RoundRectView extends FrameLayout implements StrokeColorView {

    private final RoundRectHelper helper;

    public RoundRectView(Context context) {
        this(context, null);
    }

    public RoundRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RoundRectHelper();
        helper.init(context, attrs);
        setWillNotDraw(!helper.clipBackground);
        helper.updateStrokeColor(this);
    }

    public RoundRectHelper getHelper() {
        return helper;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(this, w, h);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        if (helper != null) {
            helper.updatePath(this);
            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!helper.clipBackground) {
            super.draw(canvas);
            return;
        }
        canvas.saveLayer(helper.bounds, null);
        super.draw(canvas);
        helper.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (helper.clipBackground) {
            super.dispatchDraw(canvas);
            return;
        }
        canvas.saveLayer(helper.bounds, null);
        super.dispatchDraw(canvas);
        helper.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && !helper.clipRegion.contains((int) ev.getX(), (int) ev.getY())) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (helper != null) {
            helper.updateStrokeColor(this);
        }
    }

    @Override
    public void setStrokeColor(int color) {
        helper.borderColor = color;
        invalidate();
    }
}
