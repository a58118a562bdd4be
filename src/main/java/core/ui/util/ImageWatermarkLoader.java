/*
 * Draws a watermark onto a mutable copy of a bitmap. It sizes the text from the image's shorter
 * side, writes the ellipsized text flush right, then places the logo to its left. The logo is
 * scaled to the text's line height and both share one bottom edge.
 */
package core.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Stamps the community watermark on a picture: the logo drawable followed by a line of text (the
 * rows pass "昵称:" plus the poster's nickname), in one row at the bottom-right corner. The mark is
 * drawn on a copy; the given bitmap, which the image loader keeps cached, is never changed.
 */
public final class ImageWatermarkLoader {

    /**
     * The text is a sixteenth of the shorter side, so an 800x600 image gets 37.5 px text, with an
     * 18.75 px margin and a 9.375 px gap.
     */
    private static final float TEXT_SIZE_RATIO = 1f / 16f;
    /**
     * A floor for small images: a 120x90 image would get 5.6 px text and gets 10 px instead.
     */
    private static final float MIN_TEXT_SIZE_PX = 10f;

    private ImageWatermarkLoader() {
    }

    public static Bitmap addWatermark(Context context, Bitmap source, int logoRes, String text) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        Bitmap.Config config = source.getConfig();
        // A mutable copy cannot use the hardware config, and a null config gives no format to copy
        // to, so both fall back to ARGB_8888.
        if (config == null || config == Bitmap.Config.HARDWARE) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap result = source.copy(config, true);
        // If the copy fails, the unmarked source is returned; null comes back only for a null or
        // recycled source.
        if (result == null) {
            return source;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        Canvas canvas = new Canvas(result);

        float textSize = Math.max(MIN_TEXT_SIZE_PX, Math.min(width, height) * TEXT_SIZE_RATIO);
        float margin = textSize / 2f;
        float gap = textSize / 4f;

        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setShadowLayer(2f, 1f, 1f, 0x80000000);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this is the full height of a text line, which the logo's height
        // follows.
        float lineHeight = metrics.descent - metrics.ascent;
        float bottom = height - margin;

        Drawable logo = loadLogo(context, logoRes);
        int logoHeight = Math.round(lineHeight);
        int logoWidth = 0;
        if (logo != null) {
            int iw = logo.getIntrinsicWidth();
            int ih = logo.getIntrinsicHeight();
            // The logo keeps its aspect ratio: 48x32 intrinsic at a 44 px height gives a width of
            // 66. Without an intrinsic size it is drawn square.
            logoWidth = iw > 0 && ih > 0 ? Math.round((float) logoHeight * iw / ih) : logoHeight;
        }

        float right = width - margin;
        if (!TextUtils.isEmpty(text)) {
            // The text gets the width between the two margins minus the logo and gap; it is cut
            // with an ellipsis to fit, and a negative room is clamped to 0.
            float room = right - margin - (logo != null ? logoWidth + gap : 0f);
            CharSequence shown = TextUtils.ellipsize(text, paint, Math.max(0f, room),
                    TextUtils.TruncateAt.END);
            float textWidth = paint.measureText(shown, 0, shown.length());
            // The baseline sits one descent above the bottom, so descenders end on the same edge
            // as the logo.
            canvas.drawText(shown, 0, shown.length(), right - textWidth, bottom - metrics.descent,
                    paint);
            // Moves the right edge past the text and gap, so the logo lands to the text's left.
            right -= textWidth + gap;
        }
        if (logo != null) {
            int logoRight = Math.round(right);
            int logoBottom = Math.round(bottom);
            logo.setBounds(logoRight - logoWidth, logoBottom - logoHeight, logoRight, logoBottom);
            logo.draw(canvas);
        }
        return result;
    }

    /**
     * Returns null for no context, resource 0 or a failed lookup. mutate() keeps this instance
     * from sharing state with other drawables of the same resource.
     */
    private static Drawable loadLogo(Context context, int logoRes) {
        if (context == null || logoRes == 0) {
            return null;
        }
        try {
            Drawable drawable = ContextCompat.getDrawable(context, logoRes);
            return drawable == null ? null : drawable.mutate();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
