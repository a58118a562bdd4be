/*
 * Checks DensityUtil against a Robolectric screen fixed by the @Config qualifiers: 360 by 640 dp
 * at xhdpi, which is 2 px per dp. The first test traces dp to px conversions, rounding included;
 * the second checks that the screen size matches the display metrics.
 */
package app.basic.util;

import android.content.Context;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DensityUtilTest {

    @Test
    public void dpConvertsWithTheScreenDensity() {
        Context context = RuntimeEnvironment.getApplication();
        // xhdpi: 2 px per dp; whole px are rounded to the nearest pixel.
        assertEquals(30, DensityUtil.dip2px(context, 15f));
        // 10.3 dp is 20.6 px, which rounds up to 21; 10.2 dp is 20.4 px, which rounds down to 20.
        assertEquals(21, DensityUtil.dip2px(context, 10.3f));
        assertEquals(20, DensityUtil.dip2px(context, 10.2f));
        assertEquals(0, DensityUtil.dip2px(context, 0f));
        // The float version keeps the fraction with no rounding: 1.5 dp is exactly 3 px.
        assertEquals(3f, DensityUtil.dip2pxFloat(context, 1.5f), 0.001f);
    }

    @Test
    public void screenSizeIsTheDisplaySizeInPixels() {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources()
                .getDisplayMetrics();
        // 360 dp times 2 is 720 px wide; 640 dp times 2 is 1280 px high.
        assertEquals(720, DensityUtil.getScreenWidth());
        assertEquals(1280, DensityUtil.getScreenHeight());
        assertEquals(metrics.widthPixels, DensityUtil.getScreenWidth());
        assertEquals(metrics.heightPixels, DensityUtil.getScreenHeight());
    }
}
