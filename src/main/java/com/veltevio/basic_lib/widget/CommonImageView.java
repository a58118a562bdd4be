/*
 * Loads an image by URL into this rounded image view through Glide; the many public entry points
 * all end in one of two paths. show loads straight into the view. showWithCallback loads a Bitmap
 * into a custom target that sets the placeholder and error drawables itself, then hands the bitmap
 * to the callback, or shows it when the callback is null. Both paths turn an empty URL into a null
 * model and null options into CommonHelper's defaults. On the bitmap path, options without a
 * transformation first get one that matches the view's scale type.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.xxlib.widget.RoundAngleImageView;

import domain.CommonHelper;
import domain.image.BitmapCallback;

/**
 * The rounded image view the list rows load icons and pictures into by URL, through Glide. The
 * options (placeholder, error image) come from {@link CommonHelper#getImageOptions()} or a drawable
 * id. A load with a {@link BitmapCallback} shows the placeholder, then hands the loaded Bitmap,
 * cut to the view's size and scale type, to the callback instead of showing it: the callback
 * decides what the view shows (the rows show a watermarked copy).
 */
public class CommonImageView extends RoundAngleImageView {

    public CommonImageView(Context context) {
        super(context);
    }

    public CommonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadImage(String url, RequestOptions options) {
        show(url, options);
    }

    public void loadImage(String url, int drawableRes) {
        // The same drawable is used as placeholder, error and fallback, so a failed load and a
        // null or empty URL show it too.
        show(url, new RequestOptions().placeholder(drawableRes).error(drawableRes).fallback(drawableRes));
    }

    public void loadImage(String url, BitmapCallback callback) {
        showWithCallback(url, CommonHelper.getImageOptions(), callback);
    }

    public void loadImage(String url, RequestOptions options, BitmapCallback callback) {
        showWithCallback(url, options, callback);
    }

    public void loadImageWithCallback(String url, RequestOptions options, BitmapCallback callback) {
        showWithCallback(url, options, callback);
    }

    public void loadImageWithListener(String url, RequestOptions options, BitmapCallback callback) {
        showWithCallback(url, options, callback);
    }

    public void displayImage(String url, RequestOptions options) {
        show(url, options);
    }

    public void displayImageWithCallback(String url, RequestOptions options, BitmapCallback callback) {
        showWithCallback(url, options, callback);
    }

    public void load(String url, RequestOptions options) {
        show(url, options);
    }

    public void setImageUrl(String url, RequestOptions options) {
        show(url, options);
    }

    public void setImage(String url) {
        show(url, CommonHelper.getImageOptions());
    }

    public void setImage(String url, RequestOptions options) {
        show(url, options);
    }

    /**
     * An empty string becomes null, so Glide takes its null-model path and shows the fallback
     * drawable instead of trying to load an empty address.
     */
    private static String model(String url) {
        return TextUtils.isEmpty(url) ? null : url;
    }

    private static RequestOptions orDefault(RequestOptions options) {
        return options != null ? options : CommonHelper.getImageOptions();
    }

    private void show(String url, RequestOptions options) {
        // into(this) replaces any earlier request on this view, so the last load called wins.
        Glide.with(this).load(model(url)).apply(orDefault(options)).into(this);
    }

    private void showWithCallback(String url, RequestOptions options, final BitmapCallback callback) {
        Glide.with(this)
                .asBitmap()
                .load(model(url))
                .apply(fitToScaleType(orDefault(options)))
                .into(new CustomViewTarget<CommonImageView, Bitmap>(this) {
                    @Override
                    protected void onResourceLoading(@Nullable Drawable placeholder) {
                        // The custom target sets nothing on the view by itself, so this callback
                        // and the ones below set the placeholder, error and cleared images.
                        view.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // With a callback, the bitmap is not shown here; the callback has to set
                        // whatever the view should display.
                        if (callback != null) {
                            callback.onBitmapLoaded(resource);
                        } else {
                            view.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        view.setImageDrawable(errorDrawable);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // Called when the request is cleared, for example when a new load starts
                        // on this view. Putting the placeholder back stops the view from using a
                        // bitmap that Glide may reuse.
                        view.setImageDrawable(placeholder);
                    }
                });
    }

    /**
     * A Bitmap target does not get the scale-type transform that Glide adds when loading into an
     * ImageView, so it is added here. For example, a CENTER_CROP view with untransformed options
     * gets a clone with optionalCenterCrop, and the bitmap arrives cropped to the view's size.
     * Cloning leaves the options passed in unchanged, including shared defaults.
     */
    private RequestOptions fitToScaleType(RequestOptions options) {
        if (options.isTransformationSet() || getScaleType() == null) {
            return options;
        }
        switch (getScaleType()) {
            case CENTER_CROP:
                return options.clone().optionalCenterCrop();
            case CENTER_INSIDE:
                return options.clone().optionalCenterInside();
            case FIT_CENTER:
            case FIT_START:
            case FIT_END:
                return options.clone().optionalFitCenter();
            // Other scale types, such as FIT_XY, CENTER or MATRIX, get no transformation.
            default:
                return options;
        }
    }
}
