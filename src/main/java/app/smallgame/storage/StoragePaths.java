package app.smallgame.storage;

import java.io.File;

import app.utils.ApplicationUtils;

/**
 * The app's own folders under its cache: each path ends with a separator, so callers append a
 * file name. The folders are created when this class is first used.
 */
public final class StoragePaths {

    public static final String IMAGE_CACHE_DIR = folder("image");

    public static final String DOWNLOAD_DIR = folder("download");

    private StoragePaths() {
    }

    private static String folder(String name) {
        File dir = new File(ApplicationUtils.getContext().getCacheDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
