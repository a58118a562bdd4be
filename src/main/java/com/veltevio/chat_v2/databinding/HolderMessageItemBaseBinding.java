/*
 * Binds holder_message_item_base, the LinearLayout frame of a chat message row. The row has left
 * and right portraits, a nickname, a time, an alert icon, a progress bar, a bubble and a
 * FrameLayout content slot. Inflation and binding follow one path: bind resolves all eight
 * children by id and refuses to build the binding if any is absent. All views are exposed as
 * public final fields, so choosing which portrait or status view to show is up to whoever holds
 * the binding.
 */
package com.veltevio.chat_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_v2.R;

public final class HolderMessageItemBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView messageItemAlert;

  @NonNull
  public final LinearLayout messageItemBubble;

  /**
   * findViewById searches the whole tree, so this slot and the other fields may sit at any depth
   * below the root.
   */
  @NonNull
  public final FrameLayout messageItemContent;

  @NonNull
  public final TextView messageItemNickname;

  @NonNull
  public final CommonImageView messageItemPortraitLeft;

  @NonNull
  public final CommonImageView messageItemPortraitRight;

  @NonNull
  public final ProgressBar messageItemProgress;

  @NonNull
  public final TextView messageItemTime;

  public HolderMessageItemBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView messageItemAlert, @NonNull LinearLayout messageItemBubble, @NonNull FrameLayout messageItemContent, @NonNull TextView messageItemNickname, @NonNull CommonImageView messageItemPortraitLeft, @NonNull CommonImageView messageItemPortraitRight, @NonNull ProgressBar messageItemProgress, @NonNull TextView messageItemTime) {
    this.rootView = rootView;
    this.messageItemAlert = messageItemAlert;
    this.messageItemBubble = messageItemBubble;
    this.messageItemContent = messageItemContent;
    this.messageItemNickname = messageItemNickname;
    this.messageItemPortraitLeft = messageItemPortraitLeft;
    this.messageItemPortraitRight = messageItemPortraitRight;
    this.messageItemProgress = messageItemProgress;
    this.messageItemTime = messageItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMessageItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMessageItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row root itself. When attachToParent is true, the later
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_message_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMessageItemBaseBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in resource-name order, and id always holds the one being tried. With
    // both portraits missing, the error names message_item_portrait_left, the earlier of the two.
    missingId: {
      id = R.id.message_item_alert;
      ImageView messageItemAlert = rootView.findViewById(id);
      if (messageItemAlert == null) {
        break missingId;
      }

      id = R.id.message_item_bubble;
      LinearLayout messageItemBubble = rootView.findViewById(id);
      if (messageItemBubble == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      FrameLayout messageItemContent = rootView.findViewById(id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.message_item_nickname;
      TextView messageItemNickname = rootView.findViewById(id);
      if (messageItemNickname == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_left;
      // Both portraits must be present in the layout even if only one is shown, since either one
      // being null aborts the bind.
      CommonImageView messageItemPortraitLeft = rootView.findViewById(id);
      if (messageItemPortraitLeft == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_right;
      CommonImageView messageItemPortraitRight = rootView.findViewById(id);
      if (messageItemPortraitRight == null) {
        break missingId;
      }

      id = R.id.message_item_progress;
      // A view with the progress id that is not a ProgressBar fails with ClassCastException rather
      // than the missing-view message.
      ProgressBar messageItemProgress = rootView.findViewById(id);
      if (messageItemProgress == null) {
        break missingId;
      }

      id = R.id.message_item_time;
      TextView messageItemTime = rootView.findViewById(id);
      if (messageItemTime == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new HolderMessageItemBaseBinding((LinearLayout) rootView, messageItemAlert, messageItemBubble, messageItemContent, messageItemNickname, messageItemPortraitLeft, messageItemPortraitRight, messageItemProgress, messageItemTime);
    }
    // Builds the package-qualified resource name of the failing id and throws it inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
