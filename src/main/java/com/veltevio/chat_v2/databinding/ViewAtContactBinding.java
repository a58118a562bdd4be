/*
 * Holds the views of the view_at_contact layout: a collapse button, a search field with a clear
 * button, two RecyclerViews for the full and searched account lists, and a SideIndexBarView.
 * inflate builds the tree and passes it to bind, which looks up each view by id in a fixed order
 * and either returns the filled holder or throws naming the first id it could not find.
 */
package com.veltevio.chat_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_lib.module.attar.view.SideIndexBarView;
import com.veltevio.chat_v2.R;

public final class ViewAtContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView aitCollapse;

  @NonNull
  public final EditText aitSearchInputEdit;

  @NonNull
  public final RecyclerView rvAccountList;

  @NonNull
  public final RecyclerView rvSearchAccountList;

  @NonNull
  public final SideIndexBarView sideBarIndex;

  @NonNull
  public final ImageView widgetChatInputBtnClearText;

  public ViewAtContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView aitCollapse,
      @NonNull EditText aitSearchInputEdit, @NonNull RecyclerView rvAccountList,
      @NonNull RecyclerView rvSearchAccountList, @NonNull SideIndexBarView sideBarIndex,
      @NonNull ImageView widgetChatInputBtnClearText) {
    this.rootView = rootView;
    this.aitCollapse = aitCollapse;
    this.aitSearchInputEdit = aitSearchInputEdit;
    this.rvAccountList = rvAccountList;
    this.rvSearchAccountList = rvSearchAccountList;
    this.sideBarIndex = sideBarIndex;
    this.widgetChatInputBtnClearText = widgetChatInputBtnClearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAtContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the root is attached only when attachToParent is true,
    // in which case parent must not be null.
    View root = inflater.inflate(R.layout.view_at_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAtContactBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // pointing at the missing view; with two absent views, only the earlier one in this order is
    // reported.
    missingId: {
      id = R.id.ait_collapse;
      ImageView aitCollapse = rootView.findViewById(id);
      if (aitCollapse == null) {
        break missingId;
      }

      id = R.id.ait_search_input_edit;
      EditText aitSearchInputEdit = rootView.findViewById(id);
      if (aitSearchInputEdit == null) {
        break missingId;
      }

      id = R.id.rv_account_list;
      RecyclerView rvAccountList = rootView.findViewById(id);
      if (rvAccountList == null) {
        break missingId;
      }

      id = R.id.rv_search_account_list;
      RecyclerView rvSearchAccountList = rootView.findViewById(id);
      if (rvSearchAccountList == null) {
        break missingId;
      }

      id = R.id.side_bar_index;
      SideIndexBarView sideBarIndex = rootView.findViewById(id);
      if (sideBarIndex == null) {
        break missingId;
      }

      id = R.id.widget_chat_input_btn_clear_text;
      ImageView widgetChatInputBtnClearText = rootView.findViewById(id);
      if (widgetChatInputBtnClearText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this throw
      // ClassCastException instead of returning.
      return new ViewAtContactBinding((LinearLayout) rootView, aitCollapse, aitSearchInputEdit,
          rvAccountList, rvSearchAccountList, sideBarIndex, widgetChatInputBtnClearText);
    }
    // getResourceName turns the numeric id into its resource name so the exception message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
