package domain.image;

import android.graphics.Bitmap;

/**
 * Receives a picture once it has been loaded. {@link ImageLoader} and the image views call it on
 * the main thread, and only after a successful load.
 */
public interface BitmapCallback {

    /** The loaded picture; the loader keeps it cached, so draw on a copy, not on it. */
    void onBitmapLoaded(Bitmap bitmap);
}
