/*
 * Gives typed access to the three TextViews of holder_chat_message_red_package, named for the
 * sender, the status and the text, under a LinearLayout root. inflate creates the layout and hands
 * it to bind. bind requires all three ids to be found below the root.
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

public final class HolderChatMessageRedPackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView redPackageFrom;

  @NonNull
  public final TextView redPackageStatus;

  @NonNull
  public final TextView redPackageText;

  public HolderChatMessageRedPackageBinding(@NonNull LinearLayout rootView, @NonNull TextView redPackageFrom, @NonNull TextView redPackageStatus, @NonNull TextView redPackageText) {
    this.rootView = rootView;
    this.redPackageFrom = redPackageFrom;
    this.redPackageStatus = redPackageStatus;
    this.redPackageText = redPackageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after an unattached inflate, so bind receives the new root
    // rather than parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.holder_chat_message_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageRedPackageBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null leaves the labeled block with id set to that lookup. For example,
    // a layout without red_package_status gives a message naming red_package_status, and
    // red_package_text is never checked.
    missingId: {
      id = R.id.red_package_from;
      TextView redPackageFrom = rootView.findViewById(id);
      if (redPackageFrom == null) {
        break missingId;
      }

      id = R.id.red_package_status;
      TextView redPackageStatus = rootView.findViewById(id);
      if (redPackageStatus == null) {
        break missingId;
      }

      id = R.id.red_package_text;
      TextView redPackageText = rootView.findViewById(id);
      if (redPackageText == null) {
        break missingId;
      }

      return new HolderChatMessageRedPackageBinding((LinearLayout) rootView, redPackageFrom, redPackageStatus, redPackageText);
    }
    // The resource name is resolved only on this failure path, after the labeled block has been
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
