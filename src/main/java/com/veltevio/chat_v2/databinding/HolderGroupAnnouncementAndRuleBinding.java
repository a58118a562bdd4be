/*
 * Binds holder_group_announcement_and_rule: an AnnounceContentView for the content, title and post
 * TextViews and a title ImageView, all under a LinearLayout root. The inflate overloads create the
 * layout and pass its root to bind. bind finds the four children by id in a fixed order and builds
 * the binding only when all of them exist.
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
import com.veltevio.chat_v2.module.announcement.view.widget.AnnounceContentView;

public final class HolderGroupAnnouncementAndRuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AnnounceContentView content;

  @NonNull
  public final TextView post;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  public HolderGroupAnnouncementAndRuleBinding(@NonNull LinearLayout rootView,
      @NonNull AnnounceContentView content, @NonNull TextView post, @NonNull TextView title,
      @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.content = content;
    this.post = post;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGroupAnnouncementAndRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGroupAnnouncementAndRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so the returned view is the layout root that
    // bind needs. Any attachment that is asked for is done by addView on a parent that must then
    // be non-null.
    View root = inflater.inflate(R.layout.holder_group_announcement_and_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGroupAnnouncementAndRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order content, post, title, title_icon decides which id is reported when several are
      // missing.
      id = R.id.content;
      // A view with the content id whose class is not AnnounceContentView causes
      // ClassCastException here instead of the missing-view error.
      AnnounceContentView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = rootView.findViewById(id);
      if (post == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      return new HolderGroupAnnouncementAndRuleBinding((LinearLayout) rootView, content, post, title,
          titleIcon);
    }
    // Reached only by a break out of the labeled block, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
