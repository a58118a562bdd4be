/*
 * Binds a layout with a ConstraintLayout root to typed fields for its image views and text views.
 * inflate builds the layout and passes its root to bind. bind finds ten children by id in a fixed
 * order, then either hands them to the constructor or throws, naming the first id it could not
 * find. The instance keeps no other state beyond these final fields.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for ActivitySmallGameV2
 */
public final class ActivitySmallGameV2Binding implements ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so the layout's top element must be a
     * ConstraintLayout or a subclass of it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final ImageView ivSmallGameExit;

    @NonNull
    public final ImageView ivSmallGameShare;

    /**
     * Typed as TextView, so the view with id iv_small_game_time must be a TextView or a subclass;
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivSmallGameTime;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final TextView tvIntroduction1;

    @NonNull
    public final TextView tvIntroduction2;

    /**
     * Parameters follow bind's lookup order: seven are ImageView and three are TextView. Swapping
     * two of the same type, such as tvIntroduction1 and tvIntroduction2, compiles but binds the
     * wrong views.
     */
    public ActivitySmallGameV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRank,
            @NonNull ImageView ivSmallGame1, @NonNull ImageView ivSmallGame2, @NonNull ImageView ivSmallGame3,
            @NonNull ImageView ivSmallGameExit, @NonNull ImageView ivSmallGameShare,
            @NonNull TextView ivSmallGameTime, @NonNull ImageView ivStart, @NonNull TextView tvIntroduction1,
            @NonNull TextView tvIntroduction2) {
        this.rootView = rootView;
        this.ivRank = ivRank;
        this.ivSmallGameExit = ivSmallGameExit;
        this.ivSmallGameShare = ivSmallGameShare;
        this.ivSmallGameTime = ivSmallGameTime;
        this.ivStart = ivStart;
        this.tvIntroduction1 = tvIntroduction1;
        this.tvIntroduction2 = tvIntroduction2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmallGameV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added by hand, so bind always gets the layout root
     * rather than the parent. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivitySmallGameV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_small_game_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires all ten ids, including iv_small_game_1 through iv_small_game_3, to be present
     * somewhere under rootView. Each one must also match the declared view type.
     */
    @NonNull
    public static ActivitySmallGameV2Binding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // A null lookup breaks out of this block with id holding the failed id. If
        // iv_small_game_share and tv_introduction_2 are both missing, only iv_small_game_share is
        // reported, because it is checked earlier.
        missingId: {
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

            id = R.id.iv_small_game_share;
            ImageView ivSmallGameShare = rootView.findViewById(id);
            if (ivSmallGameShare == null) {
                break missingId;
            }

            id = R.id.iv_small_game_time;
            TextView ivSmallGameTime = rootView.findViewById(id);
            if (ivSmallGameTime == null) {
                break missingId;
            }

            id = R.id.iv_start;
            ImageView ivStart = rootView.findViewById(id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.tv_introduction_1;
            TextView tvIntroduction1 = rootView.findViewById(id);
            if (tvIntroduction1 == null) {
                break missingId;
            }

            id = R.id.tv_introduction_2;
            TextView tvIntroduction2 = rootView.findViewById(id);
            if (tvIntroduction2 == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException
            // instead of the missing-view exception.
            return new ActivitySmallGameV2Binding((ConstraintLayout) rootView, ivRank,
                    ivSmallGame1, ivSmallGame2, ivSmallGame3, ivSmallGameExit,
                    ivSmallGameShare, ivSmallGameTime, ivStart, tvIntroduction1,
                    tvIntroduction2);
        }
        // getResourceName turns the numeric id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
