/*
 * Copies a bundled asset to a path on disk, creating the parent directory first; true only when
 * the whole copy finished.
 */
package app.common.util.file;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lib.utils.core.log.LogUtils;

/**
 * File helpers.
 */
public final class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    public static boolean copyAsset(Context context, String assetName, String destPath) {
        File dest = new File(destPath);
        File dir = dest.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            LogUtils.e(TAG, "cannot create " + dir);
            return false;
        }
        // Both streams are closed by try-with-resources whether the copy succeeds or fails.
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(dest)) {
            in.transferTo(out);
            return true;
        } catch (IOException e) {
            LogUtils.e(TAG, "cannot copy asset " + assetName + " to " + destPath + ": " + e);
            // Removes a partly written copy; if the asset could not be opened, an existing file at
            // destPath is deleted as well. The delete result is ignored.
            dest.delete();
            return false;
        }
    }
}
