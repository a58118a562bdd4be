/*
 * Holds typed references to the group chat screen's root layout, message input, message list, send
 * button and title, taken by id from the activity_group_chat layout. inflate builds the layout and
 * passes its root to bind, which looks up each view and creates the binding. The first required
 * view not found ends the lookup with a NullPointerException that names its id.
 */
package com.veltevio.chat_v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltevio.chat_v2.R;

public final class ActivityGroupChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText groupChatInput;

  @NonNull
  public final RecyclerView groupChatMessages;

  @NonNull
  public final TextView groupChatSend;

  @NonNull
  public final TextView groupChatTitle;

  public ActivityGroupChatBinding(@NonNull LinearLayout rootView, @NonNull EditText groupChatInput, @NonNull RecyclerView groupChatMessages, @NonNull TextView groupChatSend, @NonNull TextView groupChatTitle) {
    this.rootView = rootView;
    this.groupChatInput = groupChatInput;
    this.groupChatMessages = groupChatMessages;
    this.groupChatSend = groupChatSend;
    this.groupChatTitle = groupChatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and the root is added by hand when asked, so bind always
    // receives the layout's own root view.
    View root = inflater.inflate(R.layout.activity_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error below, with id still holding
    // the missing view's id.
    missingId: {
      id = R.id.group_chat_input;
      EditText groupChatInput = rootView.findViewById(id);
      if (groupChatInput == null) {
        break missingId;
      }

      id = R.id.group_chat_messages;
      RecyclerView groupChatMessages = rootView.findViewById(id);
      if (groupChatMessages == null) {
        break missingId;
      }

      id = R.id.group_chat_send;
      TextView groupChatSend = rootView.findViewById(id);
      if (groupChatSend == null) {
        break missingId;
      }

      id = R.id.group_chat_title;
      TextView groupChatTitle = rootView.findViewById(id);
      if (groupChatTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element has to be one.
      return new ActivityGroupChatBinding((LinearLayout) rootView, groupChatInput, groupChatMessages, groupChatSend, groupChatTitle);
    }
    // The numeric id is turned into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
