/*
 * Holds typed references to the four children of holder_chat_message_card: a CommonImageView icon
 * and title, tag and content TextViews under a LinearLayout root. inflate builds the layout and
 * passes its root to bind. bind resolves every child by id before it constructs the binding.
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

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_v2.R;

public final class HolderChatMessageCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cardContent;

  @NonNull
  public final CommonImageView cardIcon;

  @NonNull
  public final TextView cardTag;

  @NonNull
  public final TextView cardTitle;

  public HolderChatMessageCardBinding(@NonNull LinearLayout rootView, @NonNull TextView cardContent, @NonNull CommonImageView cardIcon, @NonNull TextView cardTag, @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.cardIcon = cardIcon;
    this.cardTag = cardTag;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the return value the new LinearLayout. Adding it to
    // parent afterwards gives the same attachment, but parent must then be non-null.
    View root = inflater.inflate(R.layout.holder_chat_message_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatMessageCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, icon, tag, title. The first null breaks out with id still
    // set to that view's id, so the later views are never searched.
    missingId: {
      id = R.id.card_content;
      TextView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.card_icon;
      // findViewById is generic, so a view with this id but another type fails here with
      // ClassCastException, not with the missing-view error.
      CommonImageView cardIcon = rootView.findViewById(id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_tag;
      TextView cardTag = rootView.findViewById(id);
      if (cardTag == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      return new HolderChatMessageCardBinding((LinearLayout) rootView, cardContent, cardIcon, cardTag, cardTitle);
    }
    // getResourceName turns the int id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
