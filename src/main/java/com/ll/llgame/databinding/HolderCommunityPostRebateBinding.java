/*
 * Binds the recharge-rebate card layout, rooted at a LinearLayout, to its top bar icon, arrow and
 * title, its content title and bottom tag text, and a GameDetailRebateView. inflate builds the
 * view tree and hands the root to bind. bind looks up six children by ID in a fixed order and
 * stops at the first one absent, throwing a NullPointerException with that ID's resource name. The
 * private constructor means bind is the only way an instance is made, and it reuses the root for
 * the card-root field.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.game_detail.widget.GameDetailRebateView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for HolderCommunityPostRebate (holder_community_post_rebate.xml), the recharge-
 * rebate card. Every field is non-null once bind returns.
 */
public final class HolderCommunityPostRebateBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView communityPostRebateContentBottomTag;

    /**
     * Holds the rebate view found under community_post_rebate_content_gride; the field keeps that
     * ID's spelling, so renaming either side means updating the layout ID and this field together.
     */
    @NonNull
    public final GameDetailRebateView communityPostRebateContentGride;

    @NonNull
    public final TextView communityPostRebateContentTitle;

    /**
     * Never looked up by ID: bind passes the root itself, so this and rootView are one object.
     */
    @NonNull
    public final LinearLayout communityPostRebateRoot;

    @NonNull
    public final ImageView ivCommunityPostRebateTopBar;

    @NonNull
    public final ImageView ivCommunityPostRebateTopBarArrow;

    @NonNull
    public final TextView tvCommunityPostRebateTopBarTitle;

    /**
     * Private, so every instance is built by bind with all views from the same inflated tree.
     */
    private HolderCommunityPostRebateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView communityPostRebateContentBottomTag,
            @NonNull GameDetailRebateView communityPostRebateContentGride,
            @NonNull TextView communityPostRebateContentTitle,
            @NonNull LinearLayout communityPostRebateRoot,
            @NonNull ImageView ivCommunityPostRebateTopBar,
            @NonNull ImageView ivCommunityPostRebateTopBarArrow,
            @NonNull TextView tvCommunityPostRebateTopBarTitle) {
        this.rootView = rootView;
        this.communityPostRebateContentBottomTag = communityPostRebateContentBottomTag;
        this.communityPostRebateContentGride = communityPostRebateContentGride;
        this.communityPostRebateContentTitle = communityPostRebateContentTitle;
        this.communityPostRebateRoot = communityPostRebateRoot;
        this.ivCommunityPostRebateTopBar = ivCommunityPostRebateTopBar;
        this.ivCommunityPostRebateTopBarArrow = ivCommunityPostRebateTopBarArrow;
        this.tvCommunityPostRebateTopBarTitle = tvCommunityPostRebateTopBarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderCommunityPostRebateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, leaving the root detached and without layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderCommunityPostRebateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind always gets the card root; attaching happens only
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.holder_community_post_rebate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderCommunityPostRebateBinding bind(@NonNull View rootView) {
        // id names the lookup in progress. If, say, the arrow image is missing, the first four
        // lookups succeed, the fifth check breaks with id set to
        // iv_community_post_rebate_top_bar_arrow, and that name is reported.
        int id;
        missingId: {
            id = R.id.community_post_rebate_content_bottom_tag;
            TextView communityPostRebateContentBottomTag = rootView.findViewById(id);
            if (communityPostRebateContentBottomTag == null) {
                break missingId;
            }

            // The lookup is typed to GameDetailRebateView, so a view with this ID of another type
            // fails with ClassCastException at this assignment rather than taking the missing-view
            // path.
            id = R.id.community_post_rebate_content_gride;
            GameDetailRebateView communityPostRebateContentGride = rootView.findViewById(id);
            if (communityPostRebateContentGride == null) {
                break missingId;
            }

            id = R.id.community_post_rebate_content_title;
            TextView communityPostRebateContentTitle = rootView.findViewById(id);
            if (communityPostRebateContentTitle == null) {
                break missingId;
            }

            id = R.id.iv_community_post_rebate_top_bar;
            ImageView ivCommunityPostRebateTopBar = rootView.findViewById(id);
            if (ivCommunityPostRebateTopBar == null) {
                break missingId;
            }

            id = R.id.iv_community_post_rebate_top_bar_arrow;
            ImageView ivCommunityPostRebateTopBarArrow = rootView.findViewById(id);
            if (ivCommunityPostRebateTopBarArrow == null) {
                break missingId;
            }

            id = R.id.tv_community_post_rebate_top_bar_title;
            TextView tvCommunityPostRebateTopBarTitle = rootView.findViewById(id);
            if (tvCommunityPostRebateTopBarTitle == null) {
                break missingId;
            }

            // The root is cast once per root field; a root that is not a LinearLayout throws
            // ClassCastException here after every child lookup has passed.
            return new HolderCommunityPostRebateBinding((LinearLayout) rootView,
                    communityPostRebateContentBottomTag, communityPostRebateContentGride,
                    communityPostRebateContentTitle, (LinearLayout) rootView,
                    ivCommunityPostRebateTopBar, ivCommunityPostRebateTopBarArrow,
                    tvCommunityPostRebateTopBarTitle);
        }
        // getResourceName turns the int ID into its package:type/name form so the message shows a
        // readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
