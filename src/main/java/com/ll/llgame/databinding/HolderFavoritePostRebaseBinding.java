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

/**
 * Binding for the favorite card that shows a GameDetailRebateView grid. All seven fields are
 * non-null after bind.
 */
public final class HolderFavoritePostRebaseBinding implements ViewBinding {

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final CommonImageView communityPostGameIcon;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final GameDetailRebateView rebateGrid;

    @NonNull
    public final TextView communityPostRebateContentTitle;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView time;

    /**
     * Arguments are positional. The four TextViews arrive in the order cancel, title, game name,
     * time, so swapping two of them compiles but rewires the fields.
     */
    public HolderFavoritePostRebaseBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout, @NonNull CommonImageView commonImageView, @NonNull GameDetailRebateView gameDetailRebateView, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView3, @NonNull ImageView imageView, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.cancelBtn = textView;
        this.communityPostGameIcon = commonImageView;
        this.rebateGrid = gameDetailRebateView;
        this.communityPostRebateContentTitle = textView2;
        this.gameName = textView3;
        this.time = textView4;
    }

    @NonNull
    public static HolderFavoritePostRebaseBinding bind(@NonNull View view) {
        // Each step sets i2 before its lookup, keeping the error message tied to the view that was
        // missing.
        int i2 = R.id.cancel_btn;
        TextView textView = (TextView) view.findViewById(R.id.cancel_btn);
        if (textView != null) {
            i2 = R.id.community_post_comment_content_bottom_root;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.community_post_comment_content_bottom_root);
            if (relativeLayout != null) {
                i2 = R.id.community_post_game_icon;
                CommonImageView commonImageView = (CommonImageView) view.findViewById(R.id.community_post_game_icon);
                if (commonImageView != null) {
                    i2 = R.id.community_post_rebate_content_gride;
                    GameDetailRebateView gameDetailRebateView = (GameDetailRebateView) view.findViewById(R.id.community_post_rebate_content_gride);
                    if (gameDetailRebateView != null) {
                        i2 = R.id.community_post_rebate_content_root;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.community_post_rebate_content_root);
                        if (linearLayout != null) {
                            i2 = R.id.community_post_rebate_content_title;
                            TextView textView2 = (TextView) view.findViewById(R.id.community_post_rebate_content_title);
                            if (textView2 != null) {
                                // If the root is not a ConstraintLayout, this throws
                                // ClassCastException rather than NullPointerException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                i2 = R.id.game_name;
                                TextView textView3 = (TextView) view.findViewById(R.id.game_name);
                                if (textView3 != null) {
                                    i2 = R.id.point;
                                    ImageView imageView = (ImageView) view.findViewById(R.id.point);
                                    if (imageView != null) {
                                        // This id comes from com.sdk.R, not the app's R. The
                                        // lookup only matches a child that carries that id.
                                        i2 = com.sdk.R.id.time;
                                        TextView textView4 = (TextView) view.findViewById(com.sdk.R.id.time);
                                        if (textView4 != null) {
                                            return new HolderFavoritePostRebaseBinding((ConstraintLayout) view, textView, relativeLayout, commonImageView, gameDetailRebateView, linearLayout, textView2, constraintLayout, textView3, imageView, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the first required view that was not found, resolved from i2.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
