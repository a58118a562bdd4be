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

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView time;

    @NonNull
    public final PostWelfareContentView tvCommunityPostWelfareContent;

    /**
     * textView, textView2 and textView3 become cancelBtn, gameName and time, in that order.
     * Swapping them still compiles.
     */
    public HolderFavoritePostWelfareBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout, @NonNull CommonImageView commonImageView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull TextView textView3, @NonNull PostWelfareContentView postWelfareContentView) {
        this.rootView = constraintLayout;
        this.cancelBtn = textView;
        this.communityPostGameIcon = commonImageView;
        this.gameName = textView2;
        this.time = textView3;
        this.tvCommunityPostWelfareContent = postWelfareContentView;
    }

    @NonNull
    public static HolderFavoritePostWelfareBinding bind(@NonNull View view) {
        int i2 = R.id.cancel_btn;
        TextView textView = (TextView) view.findViewById(R.id.cancel_btn);
        if (textView != null) {
            i2 = R.id.community_post_comment_content_bottom_root;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.community_post_comment_content_bottom_root);
            if (relativeLayout != null) {
                i2 = R.id.community_post_game_icon;
                CommonImageView commonImageView = (CommonImageView) view.findViewById(R.id.community_post_game_icon);
                if (commonImageView != null) {
                    // Fails with ClassCastException if the root is not a ConstraintLayout, after
                    // the first three lookups have passed.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i2 = R.id.game_name;
                    TextView textView2 = (TextView) view.findViewById(R.id.game_name);
                    if (textView2 != null) {
                        i2 = R.id.point;
                        ImageView imageView = (ImageView) view.findViewById(R.id.point);
                        if (imageView != null) {
                            // Taken from com.sdk.R, not the app's R.
                            i2 = com.sdk.R.id.time;
                            TextView textView3 = (TextView) view.findViewById(com.sdk.R.id.time);
                            if (textView3 != null) {
                                // Checked last, so its absence is reported only once every other
                                // view was found.
                                i2 = R.id.tv_community_post_welfare_content;
                                PostWelfareContentView postWelfareContentView = (PostWelfareContentView) view.findViewById(R.id.tv_community_post_welfare_content);
                                if (postWelfareContentView != null) {
                                    return new HolderFavoritePostWelfareBinding((ConstraintLayout) view, textView, relativeLayout, commonImageView, constraintLayout, textView2, imageView, textView3, postWelfareContentView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i2 holds the id of the failed lookup, and getResourceName turns it into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
