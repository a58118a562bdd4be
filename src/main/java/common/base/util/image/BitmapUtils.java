/*
 * Writes a bitmap to a file and reports success as a boolean. Missing parent directories are
 * created first, the encoding is chosen from the file name, and failures are logged rather than
 * thrown.
 */
package common.base.util.image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lib.utils.core.log.LogUtils;

/**
 * Bitmap helpers.
 */
public final class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    private BitmapUtils() {
    }

    public static boolean saveBitmap(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            LogUtils.warn(TAG, "cannot create " + dir);
            return false;
        }
        // The extension check ignores case, so "shot.JPG" is written as JPEG. Any other name,
        // ".webp" included, is written as PNG, where the quality of 100 has no effect because PNG
        // is lossless.
        String name = file.getName().toLowerCase();
        boolean jpeg = name.endsWith(".jpg") || name.endsWith(".jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtils.warn(TAG, "cannot write " + file + ": " + e);
            return false;
        }
    }
}
