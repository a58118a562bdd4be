/*
 * Holds typed references to the seven views of pop_up_share_group_center under a LinearLayout
 * root, including an EditText and a FrameLayout slot. The constructor and the root field are
 * private, so a binding comes only from inflate or bind, and the root is reachable only through
 * getRoot. bind checks every child id in order and throws on the first one that is absent.
 */
package com.veltevio.chat_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_v2.R;

/**
 * View binding of pop_up_share_group_center: the group, the share's content, a remark and the
 * cancel/send buttons.
 */
public final class PopUpShareGroupCenterBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so getRoot is the only way to reach the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final CommonImageView ivGroupIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Private, so every instance has passed bind's checks for all seven views.
   */
  private PopUpShareGroupCenterBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull EditText etMessage, @NonNull FrameLayout flContent,
      @NonNull CommonImageView ivGroupIcon, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.etMessage = etMessage;
    this.flContent = flContent;
    this.ivGroupIcon = ivGroupIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpShareGroupCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpShareGroupCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attachment to addView so that bind gets the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_up_share_group_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpShareGroupCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order divider, message, content, icon, cancel, confirm, name. When
      // several ids are absent, the earliest in that order is reported.
      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.et_message;
      // The generic return of findViewById is cast to EditText, so a view with this id that is not
      // an EditText fails with ClassCastException.
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_group_icon;
      CommonImageView ivGroupIcon = rootView.findViewById(id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new PopUpShareGroupCenterBinding((LinearLayout) rootView, dividerView, etMessage,
          flContent, ivGroupIcon, tvCancel, tvConfirm, tvGroupName);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
