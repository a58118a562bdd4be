/*
 * Wraps view_full_screen_ad and exposes its frame root, the ad image and the close button. inflate
 * builds the views and calls bind, which finds the two image views by ID, casts the root to
 * FrameLayout and returns the binding. If a view is missing, bind ends in a NullPointerException
 * that names its ID.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for ViewFullScreenAd
 */
public final class ViewFullScreenAdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView adImage;

    @NonNull
    public final ImageView closeButton;

    /**
     * Takes views that were already found; no check is done here.
     */
    public ViewFullScreenAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView adImage,
            @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.adImage = adImage;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFullScreenAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFullScreenAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The view is attached below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_full_screen_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFullScreenAdBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup the break leaves id holding that view's ID. The ad image is checked
        // before the close button.
        missingId: {
            id = R.id.ad_image;
            ImageView adImage = rootView.findViewById(id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            return new ViewFullScreenAdBinding((FrameLayout) rootView, adImage, closeButton);
        }
        // Resolves the ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
