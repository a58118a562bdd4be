/*
 * Binds view_small_game_share_center, a FrameLayout root that contains a second FrameLayout and an
 * ImageView, both found by id. The constructor is private, so instances come only from inflate or
 * bind. bind throws naming the first id it cannot find.
 */
package com.veltevio.chat_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_v2.R;

/**
 * View binding of view_small_game_share_center: the preview of a small game's share picture.
 */
public final class ViewSmallGameShareCenterBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView shareSmallGameImage;

  /**
   * findViewById also matches the view it is called on. If the root carried this id, this field
   * and rootView would be the same view.
   */
  @NonNull
  public final FrameLayout shareSmallGameImageRoot;

  private ViewSmallGameShareCenterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView shareSmallGameImage, @NonNull FrameLayout shareSmallGameImageRoot) {
    this.rootView = rootView;
    this.shareSmallGameImage = shareSmallGameImage;
    this.shareSmallGameImageRoot = shareSmallGameImageRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmallGameShareCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmallGameShareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root FrameLayout. A true attachToParent then adds it to a
    // parent that must be non-null.
    View root = inflater.inflate(R.layout.view_small_game_share_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmallGameShareCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before its container, so with both missing the error names
      // share_small_game_image.
      id = R.id.share_small_game_image;
      ImageView shareSmallGameImage = rootView.findViewById(id);
      if (shareSmallGameImage == null) {
        break missingId;
      }

      id = R.id.share_small_game_image_root;
      FrameLayout shareSmallGameImageRoot = rootView.findViewById(id);
      if (shareSmallGameImageRoot == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a FrameLayout.
      return new ViewSmallGameShareCenterBinding((FrameLayout) rootView, shareSmallGameImage,
          shareSmallGameImageRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
