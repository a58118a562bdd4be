/*
 * Binds the Rebase variant of the favorite-post card. From beneath a ConstraintLayout root it
 * exposes the cancel button, the game icon and name, a GameDetailRebateView, a title and a time
 * label. bind finds nine children by id in a fixed nested order, casts the root, and passes them
 * to the constructor, which stores seven references. The first missing id ends the chain with a
 * NullPointerException naming it. getRoot returns the root bind received.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

public final class HolderFavoritePostRebaseBinding implements ViewBinding {

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final CommonImageView communityPostGameIcon;

    @NonNull
    public final TextView gameName;

    /**
     * Holds the view found under community_post_rebate_content_gride. The field name differs from
     * both that id and the constructor parameter that supplies it.
     */
    @NonNull
    public final GameDetailRebateView rebateGrid;

    @NonNull
    public final TextView communityPostRebateContentTitle;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView time;

    /**
     * Arguments are positional. The four TextViews are cancelBtn, communityPostRebateContentTitle,
     * gameName and time, and swapping any of them raises no compile error, so keep this order
     * matched to bind.
     */
    public HolderFavoritePostRebaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn, @NonNull RelativeLayout communityPostCommentContentBottomRoot, @NonNull CommonImageView communityPostGameIcon, @NonNull GameDetailRebateView communityPostRebateContentGride, @NonNull LinearLayout communityPostRebateContentRoot, @NonNull TextView communityPostRebateContentTitle, @NonNull ConstraintLayout rootLayout, @NonNull TextView gameName, @NonNull ImageView point, @NonNull TextView time) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.communityPostGameIcon = communityPostGameIcon;
        this.rebateGrid = communityPostRebateContentGride;
        this.communityPostRebateContentTitle = communityPostRebateContentTitle;
        this.gameName = gameName;
        this.time = time;
    }

    @NonNull
    public static HolderFavoritePostRebaseBinding bind(@NonNull View view) {
        // Each step sets id before its lookup, keeping the error message tied to the view that was
        // missing.
        int id = R.id.cancel_btn;
        TextView cancelBtn = view.findViewById(R.id.cancel_btn);
        if (cancelBtn != null) {
            id = R.id.community_post_comment_content_bottom_root;
            RelativeLayout communityPostCommentContentBottomRoot = view.findViewById(R.id.community_post_comment_content_bottom_root);
            if (communityPostCommentContentBottomRoot != null) {
                id = R.id.community_post_game_icon;
                CommonImageView communityPostGameIcon = view.findViewById(R.id.community_post_game_icon);
                if (communityPostGameIcon != null) {
                    id = R.id.community_post_rebate_content_gride;
                    GameDetailRebateView communityPostRebateContentGride = view.findViewById(R.id.community_post_rebate_content_gride);
                    if (communityPostRebateContentGride != null) {
                        id = R.id.community_post_rebate_content_root;
                        // Required even though no field keeps it, as are the bottom root above and
                        // point below. If any of them is missing, bind throws.
                        LinearLayout communityPostRebateContentRoot = view.findViewById(R.id.community_post_rebate_content_root);
                        if (communityPostRebateContentRoot != null) {
                            id = R.id.community_post_rebate_content_title;
                            TextView communityPostRebateContentTitle = view.findViewById(R.id.community_post_rebate_content_title);
                            if (communityPostRebateContentTitle != null) {
                                // The cast runs only after six lookups succeed. A root that is not
                                // a ConstraintLayout fails here with ClassCastException rather
                                // than the NullPointerException below.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                id = R.id.game_name;
                                TextView gameName = view.findViewById(R.id.game_name);
                                if (gameName != null) {
                                    id = R.id.point;
                                    ImageView point = view.findViewById(R.id.point);
                                    if (point != null) {
                                        // The time id comes from com.sdk.R, not the app's R class.
                                        // Both the lookup and the error message use this value, so
                                        // the message names it when the view is absent.
                                        id = com.sdk.R.id.time;
                                        TextView time = view.findViewById(com.sdk.R.id.time);
                                        if (time != null) {
                                            // rootLayout fills both root slots, so the stored root
                                            // is the view passed to bind.
                                            return new HolderFavoritePostRebaseBinding(rootLayout, cancelBtn, communityPostCommentContentBottomRoot, communityPostGameIcon, communityPostRebateContentGride, communityPostRebateContentRoot, communityPostRebateContentTitle, rootLayout, gameName, point, time);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the first required view that was not found, resolved from id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance bind was given. The final field guarantees it never
        // changes after construction.
        return this.rootView;
    }
}
