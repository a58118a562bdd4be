/*
 * Binds pop_up_announce_and_rule, a LinearLayout popup with title, close and empty-state TextViews
 * and a RecyclerView list. bind looks up the four children by id and throws naming the first one
 * missing. A layout change that drops any of them therefore fails at bind time, not later when the
 * view is used.
 */
package com.veltevio.chat_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_v2.R;

public final class PopUpAnnounceAndRuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView announcePopupClose;

  @NonNull
  public final TextView announcePopupEmpty;

  @NonNull
  public final RecyclerView announcePopupList;

  @NonNull
  public final TextView announcePopupTitle;

  public PopUpAnnounceAndRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView announcePopupClose, @NonNull TextView announcePopupEmpty,
      @NonNull RecyclerView announcePopupList, @NonNull TextView announcePopupTitle) {
    this.rootView = rootView;
    this.announcePopupClose = announcePopupClose;
    this.announcePopupEmpty = announcePopupEmpty;
    this.announcePopupList = announcePopupList;
    this.announcePopupTitle = announcePopupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpAnnounceAndRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpAnnounceAndRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView leaves bind working on the popup
    // root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.pop_up_announce_and_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpAnnounceAndRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.announce_popup_close;
      TextView announcePopupClose = rootView.findViewById(id);
      if (announcePopupClose == null) {
        break missingId;
      }

      id = R.id.announce_popup_empty;
      TextView announcePopupEmpty = rootView.findViewById(id);
      if (announcePopupEmpty == null) {
        break missingId;
      }

      // The generic lookup is typed as RecyclerView, so a view with this id of a different class
      // throws ClassCastException here.
      id = R.id.announce_popup_list;
      RecyclerView announcePopupList = rootView.findViewById(id);
      if (announcePopupList == null) {
        break missingId;
      }

      id = R.id.announce_popup_title;
      TextView announcePopupTitle = rootView.findViewById(id);
      if (announcePopupTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException.
      return new PopUpAnnounceAndRuleBinding((LinearLayout) rootView, announcePopupClose,
          announcePopupEmpty, announcePopupList, announcePopupTitle);
    }
    // Resolves the id still held in id, which is the first lookup in the order close, empty, list,
    // title that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
