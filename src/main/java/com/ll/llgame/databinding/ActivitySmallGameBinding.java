/*
 * Binds a layout with a ConstraintLayout root and eight image views to typed fields. inflate
 * builds the layout and passes its root to bind. bind finds each child by id in a fixed order,
 * then either constructs the binding or throws, naming the first id it could not find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for ActivitySmallGame
 */
public final class ActivitySmallGameBinding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout, so the layout's top element must be a
     * ConstraintLayout or a subclass of it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMyTalent;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final ImageView ivSmallGameExit;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final ImageView ivTask;

    /**
     * All eight child parameters are ImageView and follow bind's lookup order. Swapping two of
     * them, for example ivRank and ivStart, compiles without error but binds the wrong views.
     */
    public ActivitySmallGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMyTalent,
            @NonNull ImageView ivRank, @NonNull ImageView ivSmallGame1, @NonNull ImageView ivSmallGame2,
            @NonNull ImageView ivSmallGame3, @NonNull ImageView ivSmallGameExit, @NonNull ImageView ivStart,
            @NonNull ImageView ivTask) {
        this.rootView = rootView;
        this.ivMyTalent = ivMyTalent;
        this.ivRank = ivRank;
        this.ivSmallGameExit = ivSmallGameExit;
        this.ivStart = ivStart;
        this.ivTask = ivTask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmallGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated without attaching and added here instead, so bind gets the layout root
     * rather than the parent. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivitySmallGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_small_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires all eight image ids, including iv_small_game_1 through iv_small_game_3, to be
     * present somewhere under rootView. Each one must also be an ImageView or a subclass, or the
     * assignment throws ClassCastException.
     */
    @NonNull
    public static ActivitySmallGameBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // A failed lookup breaks out of this block with id holding the failing id. If both iv_rank
        // and iv_task are missing, only iv_rank is reported, because it is checked first.
        missingId: {
            id = R.id.iv_my_talent;
            ImageView ivMyTalent = rootView.findViewById(id);
            if (ivMyTalent == null) {
                break missingId;
            }

            id = R.id.iv_rank;
            ImageView ivRank = rootView.findViewById(id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.iv_small_game_1;
            ImageView ivSmallGame1 = rootView.findViewById(id);
            if (ivSmallGame1 == null) {
                break missingId;
            }

            id = R.id.iv_small_game_2;
            ImageView ivSmallGame2 = rootView.findViewById(id);
            if (ivSmallGame2 == null) {
                break missingId;
            }

            id = R.id.iv_small_game_3;
            ImageView ivSmallGame3 = rootView.findViewById(id);
            if (ivSmallGame3 == null) {
                break missingId;
            }

            id = R.id.iv_small_game_exit;
            ImageView ivSmallGameExit = rootView.findViewById(id);
            if (ivSmallGameExit == null) {
                break missingId;
            }

            id = R.id.iv_start;
            ImageView ivStart = rootView.findViewById(id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.iv_task;
            ImageView ivTask = rootView.findViewById(id);
            if (ivTask == null) {
                break missingId;
            }

            return new ActivitySmallGameBinding((ConstraintLayout) rootView, ivMyTalent, ivRank,
                    ivSmallGame1, ivSmallGame2, ivSmallGame3, ivSmallGameExit, ivStart, ivTask);
        }
        // Converts the failed numeric id to its full resource name so the exception message can be
        // read without looking up the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
