/*
 * with() starts a builder; setTag, setTarget and setOverlay set its fields, and show() adds a
 * GuideLayout over the target and records the tag. GuideLayout works out the highlight holes in
 * its own coordinates after each layout, draws the dim layer with those holes cut out, and routes
 * taps by hole. Closing removes the layout from whatever parent holds it. The holes list and the
 * overlay's highlight list are read by the same index, so hole i belongs to highlight i.
 */
package com.ll.llgame.view.widget.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ll.llgame.view.widget.guide.model.GuideOverlay;
import com.ll.llgame.view.widget.guide.model.GuideShape;

import java.util.ArrayList;
import java.util.List;

import app.util.base.prefs.PrefsStore;

/**
 * Shows a one-time guide over a page: a dim layer over the target view (the activity's window by
 * default) with the overlay's highlighted views cut out and its tip layout below the first one. A
 * guide with a tag shows once: the tag is remembered when it shows. A click on a highlighted
 * view closes the guide and runs that highlight's click listener; a click on the tip closes it; a
 * click elsewhere closes it only when the overlay is cancelable.
 */
public final class GuideHelper {

    /**
     * The preference key is this prefix plus the tag, one flag per guide.
     */
    private static final String PREFS_PREFIX = "guide_shown_";
    private static final int DIM_COLOR = 0xB3000000;

    private final Activity activity;
    private String tag;
    private ViewGroup target;
    private GuideOverlay overlay;
    private View shownView;

    private GuideHelper(Activity activity) {
        this.activity = activity;
    }

    public static GuideHelper with(Activity activity) {
        return new GuideHelper(activity);
    }

    public GuideHelper setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public GuideHelper setTarget(View target) {
        // A target that is not a ViewGroup cannot hold the layer, so it is dropped and show()
        // falls back to the window's decor view.
        this.target = target instanceof ViewGroup ? (ViewGroup) target : null;
        return this;
    }

    public GuideHelper setOverlay(GuideOverlay overlay) {
        this.overlay = overlay;
        return this;
    }

    private static boolean hasShown(String tag) {
        return PrefsStore.getBoolean(PREFS_PREFIX + tag, false);
    }

    public void show() {
        // Nothing shows without an overlay, on a finishing activity, or for a tag already
        // recorded; a guide without a tag shows every time.
        if (overlay == null || activity.isFinishing() || (tag != null && hasShown(tag))) {
            return;
        }
        ViewGroup parent = target != null ? target : (ViewGroup) activity.getWindow().getDecorView();
        GuideLayout layout = new GuideLayout(activity, overlay);
        parent.addView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shownView = layout;
        // The tag is recorded when the guide shows, not when it closes, so a guide that is never
        // tapped still counts as shown.
        if (tag != null) {
            PrefsStore.putBoolean(PREFS_PREFIX + tag, true);
        }
    }

    private void dismiss() {
        if (shownView != null && shownView.getParent() instanceof ViewGroup) {
            ((ViewGroup) shownView.getParent()).removeView(shownView);
        }
        shownView = null;
    }

    @SuppressLint("ViewConstructor")
    private final class GuideLayout extends FrameLayout {

        private final GuideOverlay overlay;
        private final List<RectF> holes = new ArrayList<>();
        private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path dimPath = new Path();
        private final View tip;

        GuideLayout(Context context, GuideOverlay overlay) {
            super(context);
            this.overlay = overlay;
            // FrameLayout skips onDraw by default; this turns it on so that the dim layer is
            // drawn.
            setWillNotDraw(false);
            setClickable(true);
            dimPaint.setColor(DIM_COLOR);
            if (overlay.getLayoutResId() != 0) {
                // Inflated against this layout so that its layout params apply, then added as a
                // child by hand.
                tip = LayoutInflater.from(context).inflate(overlay.getLayoutResId(), this, false);
                tip.setOnClickListener(v -> dismiss());
                addView(tip);
            } else {
                tip = null;
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            holes.clear();
            int[] own = new int[2];
            // Subtracting this layer's own window position gives each hole in the layer's
            // coordinates. A view at (100, 300) of size 200x60 with padding 8, under a layer at
            // (0, 50), gives the hole (92, 242, 308, 318).
            getLocationInWindow(own);
            for (GuideOverlay.Highlight highlight : overlay.getHighlights()) {
                int[] at = new int[2];
                highlight.view.getLocationInWindow(at);
                float x = at[0] - own[0];
                float y = at[1] - own[1];
                holes.add(new RectF(x - highlight.padding, y - highlight.padding,
                        x + highlight.view.getWidth() + highlight.padding,
                        y + highlight.view.getHeight() + highlight.padding));
            }
            if (tip != null && !holes.isEmpty()) {
                // The tip is moved down by the first hole's bottom, so that it starts just below
                // that highlight.
                tip.setTranslationY(holes.get(0).bottom);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            dimPath.reset();
            // Even-odd filling makes each shape inside the full rectangle a hole instead of more
            // dim.
            dimPath.setFillType(Path.FillType.EVEN_ODD);
            dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            List<GuideOverlay.Highlight> highlights = overlay.getHighlights();
            for (int i = 0; i < holes.size(); i++) {
                GuideOverlay.Highlight highlight = highlights.get(i);
                RectF hole = holes.get(i);
                if (highlight.shape == GuideShape.Type.CIRCLE) {
                    // A circle hole uses half the longer side as its radius, so it covers the
                    // whole padded rectangle.
                    dimPath.addCircle(hole.centerX(), hole.centerY(),
                            Math.max(hole.width(), hole.height()) / 2, Path.Direction.CW);
                } else {
                    float radius = highlight.shape == GuideShape.Type.ROUND_RECTANGLE ? highlight.radius : 0;
                    dimPath.addRoundRect(hole, radius, radius, Path.Direction.CW);
                }
            }
            canvas.drawPath(dimPath, dimPaint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every touch is taken so that nothing under the layer gets it; only the finger
            // lifting acts.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            List<GuideOverlay.Highlight> highlights = overlay.getHighlights();
            for (int i = 0; i < holes.size(); i++) {
                if (holes.get(i).contains(event.getX(), event.getY())) {
                    // The first hole that holds the tap wins; the guide closes before that
                    // highlight's listener runs, and the listener gets the highlighted view.
                    dismiss();
                    View.OnClickListener listener = highlights.get(i).config == null
                            ? null : highlights.get(i).config.getClickListener();
                    if (listener != null) {
                        listener.onClick(highlights.get(i).view);
                    }
                    return true;
                }
            }
            if (overlay.isCancelable()) {
                dismiss();
            }
            return true;
        }
    }
}
