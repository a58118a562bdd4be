/*
 * Binds holder_chat_message_picture, a LinearLayout holding an ImageView and a caption TextView.
 * Callers either use one of the two inflate overloads or pass an existing root to bind. Every path
 * ends in bind's id lookups.
 */
package com.veltevio.chat_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_v2.R;

public final class HolderChatMessagePictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView messageItemPicture;

  @NonNull
  public final TextView messageItemPictureText;

  public HolderChatMessagePictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView messageItemPicture, @NonNull TextView messageItemPictureText) {
    this.rootView = rootView;
    this.messageItemPicture = messageItemPicture;
    this.messageItemPictureText = messageItemPictureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessagePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent and the inflater has no parent
    // from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessagePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_chat_message_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessagePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The picture is searched before its caption, so if both are absent the error names
      // message_item_picture.
      id = R.id.message_item_picture;
      ImageView messageItemPicture = rootView.findViewById(id);
      if (messageItemPicture == null) {
        break missingId;
      }

      id = R.id.message_item_picture_text;
      TextView messageItemPictureText = rootView.findViewById(id);
      if (messageItemPictureText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new HolderChatMessagePictureBinding((LinearLayout) rootView, messageItemPicture, messageItemPictureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
