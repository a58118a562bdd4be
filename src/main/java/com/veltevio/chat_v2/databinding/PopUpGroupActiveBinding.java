/*
 * Binds pop_up_group_active, a FrameLayout root with a single TextView found by the active_value
 * id. inflate creates the layout, and bind checks that the TextView exists before it returns the
 * binding.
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

public final class PopUpGroupActiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView activeValue;

  public PopUpGroupActiveBinding(@NonNull FrameLayout rootView, @NonNull TextView activeValue) {
    this.rootView = rootView;
    this.activeValue = activeValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpGroupActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpGroupActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the FrameLayout itself. addView performs any requested
    // attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_up_group_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpGroupActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a missing view always reports active_value.
      id = R.id.active_value;
      TextView activeValue = rootView.findViewById(id);
      if (activeValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PopUpGroupActiveBinding((FrameLayout) rootView, activeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
