/*
 * Turns a URL into a Bitmap through Glide, always starting the request on the main thread. The
 * request is bound to the application context rather than a screen. Success goes to the callback;
 * failure is only logged.
 */
package domain.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.utils.ApplicationUtils;
import lib.utils.core.log.LogUtils;

/**
 * Loads a picture by URL into a full-size Bitmap through Glide, for code that has no view to load
 * into (ads, shortcut icons). One shared instance; the callback runs on the main thread and only
 * when the picture arrived.
 */
public final class ImageLoader {

    private static final String TAG = "ImageLoader";

    /**
     * volatile lets the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile ImageLoader instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    /**
     * The first check skips the lock once the instance exists; the second, inside the lock, keeps
     * two racing threads from each creating one.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void load(final String url, final BitmapCallback callback) {
        // Off the main thread, the call re-posts itself and returns; the re-entered call then
        // passes this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    load(url, callback);
                }
            });
            return;
        }
        // An empty URL becomes a null model, which Glide treats as a failed load, so the callback
        // is not called.
        Glide.with(ApplicationUtils.getContext())
                .asBitmap()
                .load(TextUtils.isEmpty(url) ? null : url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onBitmapLoaded(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Failures never reach the callback, so a caller waiting on it gets
                        // nothing.
                        LogUtils.e(TAG, "load failed: " + url);
                    }

                    // The bitmap went straight to the callback and this target holds no reference,
                    // so there is nothing to release.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Same as load.
     */
    public void loadBitmap(String url, BitmapCallback callback) {
        load(url, callback);
    }
}
