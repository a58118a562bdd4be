/*
 * Holds the views of the view_contact_list layout under a FrameLayout root: two LinearLayout
 * containers, a group chat RecyclerView and three TextViews for the group chat label, login and
 * red package entrance. inflate builds the tree and hands it to bind, which finds all six children
 * by id and returns them together, or throws if any is absent.
 */
package com.veltevio.chat_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_v2.R;

public final class ViewContactListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout groupListRoot;

  @NonNull
  public final LinearLayout groupNoLogin;

  @NonNull
  public final RecyclerView rvGroupChatList;

  @NonNull
  public final TextView tvGroupChat;

  @NonNull
  public final TextView tvGroupLogin;

  @NonNull
  public final TextView tvRedPackageEntrance;

  public ViewContactListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout groupListRoot, @NonNull LinearLayout groupNoLogin,
      @NonNull RecyclerView rvGroupChatList, @NonNull TextView tvGroupChat,
      @NonNull TextView tvGroupLogin, @NonNull TextView tvRedPackageEntrance) {
    this.rootView = rootView;
    this.groupListRoot = groupListRoot;
    this.groupNoLogin = groupNoLogin;
    this.rvGroupChatList = rvGroupChatList;
    this.tvGroupChat = tvGroupChat;
    this.tvGroupLogin = tvGroupLogin;
    this.tvRedPackageEntrance = tvRedPackageEntrance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment waits for the check below so the root is added only on request; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactListBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still holding that view's id, and the views after
    // it are not searched.
    missingId: {
      id = R.id.ll_group_list_root;
      LinearLayout groupListRoot = rootView.findViewById(id);
      if (groupListRoot == null) {
        break missingId;
      }

      id = R.id.ll_group_no_login;
      LinearLayout groupNoLogin = rootView.findViewById(id);
      if (groupNoLogin == null) {
        break missingId;
      }

      id = R.id.rv_group_chat_list;
      RecyclerView rvGroupChatList = rootView.findViewById(id);
      if (rvGroupChatList == null) {
        break missingId;
      }

      id = R.id.tv_group_chat;
      TextView tvGroupChat = rootView.findViewById(id);
      if (tvGroupChat == null) {
        break missingId;
      }

      id = R.id.tv_group_login;
      TextView tvGroupLogin = rootView.findViewById(id);
      if (tvGroupLogin == null) {
        break missingId;
      }

      id = R.id.tv_red_package_entrance;
      TextView tvRedPackageEntrance = rootView.findViewById(id);
      if (tvRedPackageEntrance == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new ViewContactListBinding((FrameLayout) rootView, groupListRoot, groupNoLogin,
          rvGroupChatList, tvGroupChat, tvGroupLogin, tvRedPackageEntrance);
    }
    // The message carries the resource name of the missing id, found through the root view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
