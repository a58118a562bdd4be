/*
 * Wraps holder_chat_message_notification, whose root is itself the label TextView, so no child
 * lookup is needed; bind only checks the root for null and casts it.
 */
package com.veltevio.chat_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_v2.R;

public final class HolderChatMessageNotificationBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView messageItemNotificationLabel;

  public HolderChatMessageNotificationBinding(@NonNull TextView rootView, @NonNull TextView messageItemNotificationLabel) {
    this.rootView = rootView;
    this.messageItemNotificationLabel = messageItemNotificationLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_chat_message_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageNotificationBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView. The non-null annotation
    // does not stop a null from arriving at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView messageItemNotificationLabel = (TextView) rootView;
    // The same TextView is passed twice, so rootView and messageItemNotificationLabel always refer
    // to one view, and a change made through either field shows in the other.
    return new HolderChatMessageNotificationBinding(messageItemNotificationLabel, messageItemNotificationLabel);
  }
}
