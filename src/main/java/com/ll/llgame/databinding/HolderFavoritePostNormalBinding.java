package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.module.community.view.PostUserInfoView;
import com.ll.llgame.view.widget.CollapsibleTextView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * Holds typed references to the children of a favorite-post card whose root is a ConstraintLayout.
 * Every field is non-null once bind returns.
 */
public final class HolderFavoritePostNormalBinding implements ViewBinding {

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final CollapsibleTextView communityPostCommentContent;

    @NonNull
    public final CommonImageView communityPostCommentContentImage;

    @NonNull
    public final TextView communityPostCommentContentTitle;

    @NonNull
    public final PostUserInfoView commentUserInfo;

    @NonNull
    public final CommonImageView communityPostGameIcon;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Arguments are positional and several share a type (three TextViews, two CommonImageViews),
     * so a swapped argument still compiles but points a field at the wrong view. Only the root and
     * the seven named views are stored in fields.
     */
    public HolderFavoritePostNormalBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull CollapsibleTextView collapsibleTextView, @NonNull RelativeLayout relativeLayout, @NonNull CommonImageView commonImageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull PostUserInfoView postUserInfoView, @NonNull CommonImageView commonImageView2, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.cancelBtn = textView;
        this.communityPostCommentContent = collapsibleTextView;
        this.communityPostCommentContentImage = commonImageView;
        this.communityPostCommentContentTitle = textView2;
        this.commentUserInfo = postUserInfoView;
        this.communityPostGameIcon = commonImageView2;
        this.gameName = textView3;
    }

    @NonNull
    public static HolderFavoritePostNormalBinding bind(@NonNull View view) {
        // i2 always holds the id being looked up, so when a lookup returns null the error below
        // names that exact view.
        int i2 = R.id.cancel_btn;
        TextView textView = (TextView) view.findViewById(R.id.cancel_btn);
        if (textView != null) {
            i2 = R.id.community_post_comment_content;
            CollapsibleTextView collapsibleTextView = (CollapsibleTextView) view.findViewById(R.id.community_post_comment_content);
            if (collapsibleTextView != null) {
                i2 = R.id.community_post_comment_content_bottom_root;
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.community_post_comment_content_bottom_root);
                if (relativeLayout != null) {
                    i2 = R.id.community_post_comment_content_image;
                    CommonImageView commonImageView = (CommonImageView) view.findViewById(R.id.community_post_comment_content_image);
                    if (commonImageView != null) {
                        i2 = R.id.community_post_comment_content_root;
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.community_post_comment_content_root);
                        if (linearLayout != null) {
                            i2 = R.id.community_post_comment_content_title;
                            TextView textView2 = (TextView) view.findViewById(R.id.community_post_comment_content_title);
                            if (textView2 != null) {
                                i2 = R.id.community_post_comment_user_info;
                                PostUserInfoView postUserInfoView = (PostUserInfoView) view.findViewById(R.id.community_post_comment_user_info);
                                if (postUserInfoView != null) {
                                    i2 = R.id.community_post_game_icon;
                                    CommonImageView commonImageView2 = (CommonImageView) view.findViewById(R.id.community_post_game_icon);
                                    if (commonImageView2 != null) {
                                        // The root must itself be a ConstraintLayout. Any other
                                        // type throws ClassCastException here, and only after the
                                        // earlier lookups have passed.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        i2 = R.id.game_name;
                                        TextView textView3 = (TextView) view.findViewById(R.id.game_name);
                                        if (textView3 != null) {
                                            return new HolderFavoritePostNormalBinding((ConstraintLayout) view, textView, collapsibleTextView, relativeLayout, commonImageView, linearLayout, textView2, postUserInfoView, commonImageView2, constraintLayout, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with i2 still holding that id.
        // getResourceName turns it into a readable name, e.g. one ending in "id/game_name" when
        // the last lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Same instance that was passed to bind.
        return this.rootView;
    }
}
