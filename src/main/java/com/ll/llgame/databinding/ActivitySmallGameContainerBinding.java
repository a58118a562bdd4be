/*
 * Binds a layout with a FrameLayout root to typed fields for a nested ConstraintLayout, a nested
 * FrameLayout, two ImageViews, three TextViews and one plain View. Instances come from inflate,
 * which builds the layout and hands its root to bind, or from bind called on an existing view
 * tree. bind finds each child by id in a fixed order. It then either passes all of them to the
 * constructor or throws, naming the first id it could not find, and the binding holds no other
 * state.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for ActivitySmallGameContainer
 */
public final class ActivitySmallGameContainerBinding implements ViewBinding {
    /**
     * bind casts the view it receives to FrameLayout, so the layout's top element must be a
     * FrameLayout or a subclass of it.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clBottomDialogRoot;

    @NonNull
    public final FrameLayout flStatusContainer;

    @NonNull
    public final ImageView ivGameClose;

    @NonNull
    public final ImageView ivGameMore;

    /**
     * Typed as TextView, so the view with id iv_small_game_refresh must be a TextView or a
     * subclass; otherwise the assignment in bind throws ClassCastException. The same holds for
     * ivSmallGameVoice.
     */
    @NonNull
    public final TextView ivSmallGameRefresh;

    @NonNull
    public final TextView ivSmallGameVoice;

    @NonNull
    public final TextView tvSmallGameBottomCancel;

    /**
     * Held as a plain View, so any element type in the layout satisfies the lookup, but callers
     * get only View methods without a cast.
     */
    @NonNull
    public final View viewMoreBottomDialogBackground;

    /**
     * Parameters follow bind's lookup order. The two ImageViews and the three TextViews each share
     * a type, so swapping two of them compiles but binds the wrong views.
     */
    public ActivitySmallGameContainerBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clBottomDialogRoot, @NonNull FrameLayout flStatusContainer,
            @NonNull ImageView ivGameClose, @NonNull ImageView ivGameMore, @NonNull TextView ivSmallGameRefresh,
            @NonNull TextView ivSmallGameVoice, @NonNull TextView tvSmallGameBottomCancel,
            @NonNull View viewMoreBottomDialogBackground) {
        this.rootView = rootView;
        this.clBottomDialogRoot = clBottomDialogRoot;
        this.flStatusContainer = flStatusContainer;
        this.ivGameClose = ivGameClose;
        this.ivGameMore = ivGameMore;
        this.ivSmallGameRefresh = ivSmallGameRefresh;
        this.ivSmallGameVoice = ivSmallGameVoice;
        this.tvSmallGameBottomCancel = tvSmallGameBottomCancel;
        this.viewMoreBottomDialogBackground = viewMoreBottomDialogBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmallGameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root afterwards, so bind always receives the layout
     * root. parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ActivitySmallGameContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_small_game_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All eight ids must resolve somewhere under rootView, at any depth. If an id occurs twice,
     * the first view findViewById reaches is bound.
     */
    @NonNull
    public static ActivitySmallGameContainerBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // A failed lookup jumps out of this block to the throw, with id set to the id that failed.
        // If both fl_status_container and iv_game_more are missing, the message names
        // fl_status_container, because it is checked first.
        missingId: {
            id = R.id.cl_bottom_dialog_root;
            ConstraintLayout clBottomDialogRoot = rootView.findViewById(id);
            if (clBottomDialogRoot == null) {
                break missingId;
            }

            id = R.id.fl_status_container;
            FrameLayout flStatusContainer = rootView.findViewById(id);
            if (flStatusContainer == null) {
                break missingId;
            }

            id = R.id.iv_game_close;
            ImageView ivGameClose = rootView.findViewById(id);
            if (ivGameClose == null) {
                break missingId;
            }

            id = R.id.iv_game_more;
            ImageView ivGameMore = rootView.findViewById(id);
            if (ivGameMore == null) {
                break missingId;
            }

            id = R.id.iv_small_game_refresh;
            TextView ivSmallGameRefresh = rootView.findViewById(id);
            if (ivSmallGameRefresh == null) {
                break missingId;
            }

            id = R.id.iv_small_game_voice;
            TextView ivSmallGameVoice = rootView.findViewById(id);
            if (ivSmallGameVoice == null) {
                break missingId;
            }

            id = R.id.tv_small_game_bottom_cancel;
            TextView tvSmallGameBottomCancel = rootView.findViewById(id);
            if (tvSmallGameBottomCancel == null) {
                break missingId;
            }

            id = R.id.view_more_bottom_dialog_background;
            View viewMoreBottomDialogBackground = rootView.findViewById(id);
            if (viewMoreBottomDialogBackground == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here rather than the
            // missing-view exception.
            return new ActivitySmallGameContainerBinding((FrameLayout) rootView, clBottomDialogRoot,
                    flStatusContainer, ivGameClose, ivGameMore, ivSmallGameRefresh, ivSmallGameVoice,
                    tvSmallGameBottomCancel, viewMoreBottomDialogBackground);
        }
        // getResourceName renders the failed id as its full package:id/entry name for the message.
        // It throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
