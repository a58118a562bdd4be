/*
 * Binds the welfare variant of the favorite-post card. It exposes the cancel button, the game icon
 * and name, a time label and a PostWelfareContentView, all found beneath a ConstraintLayout root.
 * bind checks seven ids in a fixed nested order, casts the root after the third, and passes the
 * views to the constructor, which keeps six references as fields. The first missing id ends the
 * chain with a NullPointerException naming it. getRoot returns the root that bind received.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.community.view.PostWelfareContentView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * Binding for the welfare favorite card. tvCommunityPostWelfareContent is a PostWelfareContentView
 * rather than the CollapsibleTextView used by the other cards.
 */
public final class HolderFavoritePostWelfareBinding implements ViewBinding {

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final CommonImageView communityPostGameIcon;

    @NonNull
    public final TextView gameName;

    /**
     * The view given to bind, cast to ConstraintLayout. getRoot returns this same reference.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView time;

    /**
     * Looked up under tv_community_post_welfare_content, the last id bind checks. A layout that
     * has every other child but this one fails only at the final step.
     */
    @NonNull
    public final PostWelfareContentView tvCommunityPostWelfareContent;

    /**
     * The three TextViews arrive as cancelBtn, gameName and time, in that order. Swapping them
     * still compiles.
     */
    public HolderFavoritePostWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn, @NonNull RelativeLayout communityPostCommentContentBottomRoot, @NonNull CommonImageView communityPostGameIcon, @NonNull ConstraintLayout rootLayout, @NonNull TextView gameName, @NonNull ImageView point, @NonNull TextView time, @NonNull PostWelfareContentView tvCommunityPostWelfareContent) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.communityPostGameIcon = communityPostGameIcon;
        this.gameName = gameName;
        this.time = time;
        this.tvCommunityPostWelfareContent = tvCommunityPostWelfareContent;
    }

    @NonNull
    public static HolderFavoritePostWelfareBinding bind(@NonNull View view) {
        // Starting with cancel_btn means a view with none of these children reports cancel_btn. id
        // is reassigned before each later lookup.
        int id = R.id.cancel_btn;
        TextView cancelBtn = view.findViewById(R.id.cancel_btn);
        if (cancelBtn != null) {
            id = R.id.community_post_comment_content_bottom_root;
            // Required even though no field keeps it, as is point below. If either is missing,
            // bind throws.
            RelativeLayout communityPostCommentContentBottomRoot = view.findViewById(R.id.community_post_comment_content_bottom_root);
            if (communityPostCommentContentBottomRoot != null) {
                id = R.id.community_post_game_icon;
                CommonImageView communityPostGameIcon = view.findViewById(R.id.community_post_game_icon);
                if (communityPostGameIcon != null) {
                    // The cast runs only after three lookups succeed. A root that is not a
                    // ConstraintLayout fails here with ClassCastException rather than a
                    // NullPointerException.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    id = R.id.game_name;
                    TextView gameName = view.findViewById(R.id.game_name);
                    if (gameName != null) {
                        id = R.id.point;
                        ImageView point = view.findViewById(R.id.point);
                        if (point != null) {
                            // The time id comes from com.sdk.R rather than the app's R class. The
                            // error message resolves the same value.
                            id = com.sdk.R.id.time;
                            TextView time = view.findViewById(com.sdk.R.id.time);
                            if (time != null) {
                                id = R.id.tv_community_post_welfare_content;
                                PostWelfareContentView tvCommunityPostWelfareContent = view.findViewById(R.id.tv_community_post_welfare_content);
                                if (tvCommunityPostWelfareContent != null) {
                                    // rootLayout is passed as both rootView and rootLayout, so the
                                    // stored root is the view passed to bind.
                                    return new HolderFavoritePostWelfareBinding(rootLayout, cancelBtn, communityPostCommentContentBottomRoot, communityPostGameIcon, rootLayout, gameName, point, time, tvCommunityPostWelfareContent);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of the failed lookup, and getResourceName turns it into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root, the same instance bind cast. The final field guarantees it
        // never changes.
        return this.rootView;
    }
}
