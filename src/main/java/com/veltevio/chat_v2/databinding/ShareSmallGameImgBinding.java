/*
 * Wraps the share_small_game_img layout, holding its root LinearLayout and two TextViews found by
 * id, so callers reach them without repeated lookups. The inflate overloads build the view tree
 * and hand it to bind, which does the lookups and builds the holder.
 */
package com.veltevio.chat_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_v2.R;

public final class ShareSmallGameImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final TextView shareTitle;

  public ShareSmallGameImgBinding(@NonNull LinearLayout rootView, @NonNull TextView shareContent,
      @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.shareContent = shareContent;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSmallGameImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSmallGameImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while attaching happens below
    // only on request; parent must be non-null when attachToParent is true, as addView is called
    // on it.
    View root = inflater.inflate(R.layout.share_small_game_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSmallGameImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_content;
      TextView shareContent = rootView.findViewById(id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      return new ShareSmallGameImgBinding((LinearLayout) rootView, shareContent, shareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
