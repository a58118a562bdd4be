package domain.image;

import android.graphics.Bitmap;

/**
 * Receives a picture once it has been loaded. {@link ImageLoader} and the image views call it on
 * the main thread, and only after a successful load.
 */
public interface BitmapCallback {

    void onBitmapLoaded(Bitmap bitmap);
}
