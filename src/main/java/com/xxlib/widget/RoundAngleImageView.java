package com.xxlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose content is clipped to a rectangle with rounded corners (4dp unless
 * {@link #setCornerRadius(float)} says otherwise).
 *
 * <p>Scale type: while "override scale type" is on (the default), the view keeps the scale type it
 * was built with (the layout's android:scaleType) and a scale type set from code is only
 * remembered; {@link #setOverrideScaleType(boolean)} with false applies the one set from code.
 */
public class RoundAngleImageView extends AppCompatImageView {

    private static final float DEFAULT_RADIUS_DP = 4f;

    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();
    private float cornerRadius;

    private boolean initialized;
    private boolean overrideScaleType;
    private ScaleType ownScaleType;
    private ScaleType requestedScaleType;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        ownScaleType = getScaleType();
        overrideScaleType = true;
        initialized = true;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = Math.max(0f, radius);
        invalidate();
    }

    public void setOverrideScaleType(boolean override) {
        overrideScaleType = override;
        ScaleType type = override || requestedScaleType == null ? ownScaleType : requestedScaleType;
        super.setScaleType(type);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (!initialized) {
            super.setScaleType(scaleType);
            return;
        }
        requestedScaleType = scaleType;
        if (!overrideScaleType) {
            super.setScaleType(scaleType);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0f || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        clipRect.set(0f, 0f, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
