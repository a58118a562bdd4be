/*
 * Robolectric tests that build a RoundRectView from hand-made attributes and check three things:
 * its helper's per-corner radii and default border colour, a stroke colour that follows the view's
 * drawable state, and rounded clipping of both drawing and touches, read back from a real 100×100
 * bitmap.
 */
package ui.stroke;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Native graphics mode makes drawing into a Bitmap produce real pixels, which the clipping test
 * reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundRectViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cornersWithoutTheirOwnRadiusTakeTheSharedOne() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.round_corner, "8px")
                .addAttribute(R.attr.round_corner_top_left, "4px")
                .addAttribute(R.attr.round_corner_bottom_right, "2px")
                .build();
        // Corners given their own attribute keep it (top-left 4, bottom-right 2), and the other
        // two fall back to the shared 8.
        RoundRectHelper helper = new RoundRectView(context, attrs).getHelper();
        // top-left, top-right, bottom-right, bottom-left, an x/y pair each
        assertArrayEquals(new float[]{4, 4, 8, 8, 2, 2, 8, 8}, helper.radii, 0f);
        // No stroke_color is set here, so white is the expected default.
        assertEquals(Color.WHITE, helper.borderColor);
    }

    @Test
    public void theStrokeColourFollowsTheViewsState() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.stroke_color, "@android:color/primary_text_dark")
                .addAttribute(R.attr.stroke_width, "3px")
                .build();
        RoundRectView view = new RoundRectView(context, attrs);
        ColorStateList colors = context.getColorStateList(android.R.color.primary_text_dark);
        assertEquals(3, view.getHelper().strokeWidth);
        assertEquals(colors.getColorForState(view.getDrawableState(), 0), view.getHelper().borderColor);
        view.setEnabled(false);
        int disabled = colors.getColorForState(view.getDrawableState(), 0);
        // Without this check, the next assertion could pass even if the helper never reacted to
        // the state change.
        assertTrue(disabled != colors.getDefaultColor());
        assertEquals(disabled, view.getHelper().borderColor);
    }

    @Test
    public void theOutlinedViewIsClippedToItsRoundedCornersAndIgnoresTouchesOutside() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.clip_background, "true")
                .addAttribute(R.attr.round_corner, "30px")
                .build();
        RoundRectView view = new RoundRectView(context, attrs);
        view.setBackgroundColor(Color.RED);
        view.setClickable(true);
        // Exact 100-pixel specs and a layout at the origin make bitmap pixels match view
        // coordinates.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // A 30px radius centres the top-left arc at (30,30). The point (2,2) lies about 39.6px
        // from that centre, outside the arc, so the fresh bitmap stays transparent there. The
        // point (97,97) mirrors this around (70,70).
        assertEquals(0, Color.alpha(bitmap.getPixel(2, 2)));
        assertEquals(0, Color.alpha(bitmap.getPixel(97, 97)));
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        // (50,1) sits on the straight top edge between the corners, so only the corners are cut
        // away, not the edges.
        assertEquals(Color.RED, bitmap.getPixel(50, 1));
        // The view is clickable, so a false result here means the touch outside the rounded shape
        // is refused.
        assertFalse(view.dispatchTouchEvent(down(2, 2)));
        assertTrue(view.dispatchTouchEvent(down(50, 50)));
    }

    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
