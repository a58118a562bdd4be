/*
 * Binds the message list layout, exposing its RecyclerView, state text and title bar. inflate
 * creates the view tree from the layout resource and immediately calls bind. bind searches the
 * tree for each required child and either constructs the binding or throws an exception that names
 * the absent view. getRoot hands back the same LinearLayout that bind received.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for ActivityMessageList (activity_message_list.xml).
 */
public final class ActivityMessageListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final TextView messageListState;

    @NonNull
    public final GPGameTitleBar messageListTitleBar;

    /**
     * Public, so code holding the views already can build an instance without the id checks bind
     * performs. Such callers must supply non-null views themselves.
     */
    public ActivityMessageListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView messageList,
            @NonNull TextView messageListState, @NonNull GPGameTitleBar messageListTitleBar) {
        this.rootView = rootView;
        this.messageList = messageList;
        this.messageListState = messageListState;
        this.messageListTitleBar = messageListTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a standalone root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent never reaches the inflater; when it is true the root is added to the
        // parent afterwards, so the parent must not be null in that case.
        View root = inflater.inflate(R.layout.activity_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id first, so a break carries the id of the view that failed. A
        // layout lacking message_list_state but having message_list fails on the second lookup and
        // reports message_list_state.
        missingId: {
            id = R.id.message_list;
            RecyclerView messageList = rootView.findViewById(id);
            if (messageList == null) {
                break missingId;
            }

            id = R.id.message_list_state;
            TextView messageListState = rootView.findViewById(id);
            if (messageListState == null) {
                break missingId;
            }

            id = R.id.message_list_title_bar;
            GPGameTitleBar messageListTitleBar = rootView.findViewById(id);
            if (messageListTitleBar == null) {
                break missingId;
            }

            // Only reachable when all three views exist; the root cast fails with
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityMessageListBinding((LinearLayout) rootView, messageList, messageListState,
                    messageListTitleBar);
        }
        // Turns the failing numeric id into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
