/*
 * Binds the holder_announce_scroll layout, a FrameLayout root holding two TextViews, to typed
 * fields. Both inflate overloads lead into bind, which looks up each child by id. bind either
 * returns a binding or throws an exception naming the first id it could not find.
 */
package com.veltevio.chat_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_v2.R;

public final class HolderAnnounceScrollBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView announceEntry;

  @NonNull
  public final TextView tvAnnounceContent;

  public HolderAnnounceScrollBinding(@NonNull FrameLayout rootView, @NonNull TextView announceEntry,
      @NonNull TextView tvAnnounceContent) {
    this.rootView = rootView;
    this.announceEntry = announceEntry;
    this.tvAnnounceContent = tvAnnounceContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAnnounceScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAnnounceScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it returns the parent instead
    // of the new layout. Adding the root by hand means bind always gets the inflated FrameLayout.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_announce_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAnnounceScrollBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup to one error path. id keeps the last id tried, so
    // the message names the first missing view, for example announce_entry if that lookup returns
    // null.
    missingId: {
      id = R.id.announce_entry;
      TextView announceEntry = rootView.findViewById(id);
      if (announceEntry == null) {
        break missingId;
      }

      id = R.id.tv_announce_content;
      TextView tvAnnounceContent = rootView.findViewById(id);
      if (tvAnnounceContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a FrameLayout.
      return new HolderAnnounceScrollBinding((FrameLayout) rootView, announceEntry, tvAnnounceContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
