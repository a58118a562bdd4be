/*
 * Stamps a watermark on a solid blue 320×200 bitmap and checks where the pixels changed. Every
 * pixel of the copy that is no longer blue must lie in the bottom-right band, and the source must
 * keep each of its pixels. Native graphics mode makes the drawing really change pixels, so the
 * comparison means something. A null source must give null.
 */
package core.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The watermark is stamped on a copy at the bottom-right corner: the loaded (cached) bitmap stays
 * as it was.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageWatermarkLoaderTest {

    @Test
    public void marksACopyAtTheBottomRightAndLeavesTheSourceAlone() {
        Context context = RuntimeEnvironment.getApplication();
        int width = 320;
        int height = 200;
        Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // With one flat colour, any pixel that differs from blue is one the watermark drew.
        source.eraseColor(Color.BLUE);
        // Snapshot taken before the call, so any write to the source shows up as a difference.
        int[] before = pixels(source);

        Bitmap marked = ImageWatermarkLoader.addWatermark(context, source,
                R.drawable.icon_community_post_logo, "昵称:tester");

        assertNotSame(source, marked);
        assertFalse(source.isRecycled());
        // Pixel-for-pixel equality shows that only the copy was drawn on.
        assertArrayEquals(before, pixels(source));
        assertEquals(width, marked.getWidth());
        assertEquals(height, marked.getHeight());

        int[] after = pixels(marked);
        int changedBottomRight = 0;
        int changedElsewhere = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (after[y * width + x] != Color.BLUE) {
                    // The band is x ≥ 160 (320/2) and y ≥ 150 (200*3/4), that is, the right half
                    // of the bottom quarter.
                    if (x >= width / 2 && y >= height * 3 / 4) {
                        changedBottomRight++;
                    } else {
                        changedElsewhere++;
                    }
                }
            }
        }
        assertTrue("nothing drawn at the bottom-right", changedBottomRight > 0);
        // No pixel may change outside that band.
        assertEquals(0, changedElsewhere);
        // A null source gives null instead of a copy.
        assertNull(ImageWatermarkLoader.addWatermark(context, null,
                R.drawable.icon_community_post_logo, "昵称:tester"));
    }

    /**
     * Returns pixels row by row with stride equal to the width, so pixel (x, y) is at y*width + x,
     * as the loop above indexes it.
     */
    private static int[] pixels(Bitmap bitmap) {
        int[] out = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(out, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }
}
