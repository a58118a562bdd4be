/*
 * Shows a float view through a manager over the launched main screen and checks where taps and
 * BACK go. The test first checks that the view's default window type is an overlay. It then waits
 * until the view is laid out wider than its text content, so the root has space outside the
 * content. A tap on the content must not count, a tap in the far corner must count once, and BACK
 * must detach the view and clear its manager.
 */
package com.veltevio.basic_lib.float_view.view;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import launch.StartApp;
import lib.module.floatview.core.base.FloatViewConfig;
import lib.module.floatview.core.base.FloatViewManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * A float view shown by its manager over the main screen: a tap on its content stays there, a tap
 * outside it reaches onRootClick, and BACK reaches onBackPressed, which here closes the window.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatViewBaseTest {

    /**
     * Started once for the class, so the requests the launched app makes get replies from this
     * server.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** A float view that counts outside taps and leaves on BACK. */
    static class TipFloatView extends FloatViewBase<FloatViewConfig.FloatViewOptions> {
        /**
         * Counts onRootClick calls; the test reads it after each tap to see whether the tap
         * counted as outside.
         */
        int rootClicks;

        TipFloatView(Activity activity) {
            // Default options; the test expects these to give an overlay-type window.
            super(activity, new FloatViewConfig.FloatViewOptions());
            TextView tip = new TextView(activity);
            tip.setText("tip");
            // The content is a small text view, so the root can be laid out larger than it.
            setContentView(tip);
        }

        @Override
        public void onRootClick() {
            rootClicks++;
        }

        @Override
        public void onBackPressed() {
            // Detaching is what the test expects BACK to do: afterwards the view is off the window
            // and its manager field is null.
            detachFromManager();
        }
    }

    @Test
    public void outsideClickAndBack() throws Exception {
        Activity main = StartApp.launch();
        FloatViewManager manager = new FloatViewManager(main);
        TipFloatView floatView = new TipFloatView(main);

        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, floatView.getWinLayoutParams().type);
        assertTrue(manager.addFloatView(floatView));
        // Without this wait, widths could still be zero and the corner tap below might land on the
        // content.
        assertTrue(StartApp.idleUntil(() -> floatView.getWidth() > floatView.contentView.getWidth(), 2000));
        assertSame(manager, floatView.floatViewManager);

        // The test expects (1, 1) to fall on the content, so the tap is consumed there and no root
        // click is counted.
        tap(floatView, 1, 1);
        assertEquals(0, floatView.rootClicks);
        // The last pixel of the root lies beyond the content's width, so this tap reaches
        // onRootClick.
        tap(floatView, floatView.getWidth() - 1, floatView.getHeight() - 1);
        assertEquals(1, floatView.rootClicks);

        // True means the view consumed BACK.
        assertTrue(floatView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Detaching may finish on a later looper pass, so the looper runs for up to 2 seconds
        // before the view is checked.
        StartApp.idleUntil(() -> !floatView.isAttachedToWindow(), 2000);
        assertFalse(floatView.isAttachedToWindow());
        assertNull(floatView.floatViewManager);
    }

    /**
     * Sends DOWN and then UP at the same point 50 ms later. The looper then runs for about 100 ms,
     * because the condition never holds, so any posted click handling finishes before the caller
     * asserts.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        StartApp.idleUntil(() -> false, 100);
    }
}
