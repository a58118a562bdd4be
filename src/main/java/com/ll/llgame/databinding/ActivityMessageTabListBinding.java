/*
 * Binds the message tab list layout: two text views named left and right, a RecyclerView, a state
 * text and a title bar. inflate builds the tree and passes it to bind, which checks all five
 * children in declaration order. The instance is created only when every lookup succeeds;
 * otherwise bind throws at the first gap, and later children are not checked.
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
 * A view binding for ActivityMessageTabList (activity_message_tab_list.xml).
 */
public final class ActivityMessageTabListBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; it is not looked up by id.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView messageTabLeft;

    @NonNull
    public final RecyclerView messageTabList;

    @NonNull
    public final TextView messageTabRight;

    @NonNull
    public final TextView messageTabState;

    @NonNull
    public final GPGameTitleBar messageTabTitleBar;

    /**
     * Takes five child views besides the root. Any caller using this public constructor directly,
     * rather than bind, is responsible for passing non-null views.
     */
    public ActivityMessageTabListBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTabLeft,
            @NonNull RecyclerView messageTabList, @NonNull TextView messageTabRight,
            @NonNull TextView messageTabState, @NonNull GPGameTitleBar messageTabTitleBar) {
        this.rootView = rootView;
        this.messageTabLeft = messageTabLeft;
        this.messageTabList = messageTabList;
        this.messageTabRight = messageTabRight;
        this.messageTabState = messageTabState;
        this.messageTabTitleBar = messageTabTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageTabListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout parameters from a container and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageTabListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, so the returned view is always the layout root. A
        // true attachToParent then calls addView on the parent, which must be non-null.
        View root = inflater.inflate(R.layout.activity_message_tab_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageTabListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run left, list, right, state, title bar, and id is set before each one. If both
        // message_tab_right and message_tab_state are missing, the break happens at the right tab,
        // so only message_tab_right is named in the exception.
        missingId: {
            id = R.id.message_tab_left;
            TextView messageTabLeft = rootView.findViewById(id);
            if (messageTabLeft == null) {
                break missingId;
            }

            id = R.id.message_tab_list;
            RecyclerView messageTabList = rootView.findViewById(id);
            if (messageTabList == null) {
                break missingId;
            }

            id = R.id.message_tab_right;
            TextView messageTabRight = rootView.findViewById(id);
            if (messageTabRight == null) {
                break missingId;
            }

            id = R.id.message_tab_state;
            TextView messageTabState = rootView.findViewById(id);
            if (messageTabState == null) {
                break missingId;
            }

            id = R.id.message_tab_title_bar;
            GPGameTitleBar messageTabTitleBar = rootView.findViewById(id);
            if (messageTabTitleBar == null) {
                break missingId;
            }

            // All five children were found to reach this point; a layout root that is not a
            // LinearLayout throws ClassCastException at the cast.
            return new ActivityMessageTabListBinding((LinearLayout) rootView, messageTabLeft, messageTabList,
                    messageTabRight, messageTabState, messageTabTitleBar);
        }
        // Resolves the stored id to its full resource name so that the message says which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
