/*
 * Binds an inflated favorite-post card whose root is a ConstraintLayout and exposes its child
 * views as public final fields. The static bind method looks up each required child by id beneath
 * the given root in a fixed nested order, then hands them all to the constructor, which only
 * stores references. The first lookup that returns null ends the chain with a NullPointerException
 * naming that id, so callers get either a fully populated binding or an exception. getRoot returns
 * the same root object bind was given, so the binding and the view tree refer to one card.
 */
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

public final class HolderFavoritePostNormalBinding implements ViewBinding {

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final CollapsibleTextView communityPostCommentContent;

    @NonNull
    public final CommonImageView communityPostCommentContentImage;

    @NonNull
    public final TextView communityPostCommentContentTitle;

    /**
     * Holds the view found under community_post_comment_user_info. The field name does not match
     * that id, so trace it through the constructor's communityPostCommentUserInfo parameter.
     */
    @NonNull
    public final PostUserInfoView commentUserInfo;

    @NonNull
    public final CommonImageView communityPostGameIcon;

    @NonNull
    public final TextView gameName;

    /**
     * Set from the view passed to bind once it has been cast, and never reassigned because it is
     * final. getRoot returns this reference unchanged.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Arguments are positional and several share a type: three TextViews and two CommonImageViews.
     * Swapping two of the same type still compiles but wires the wrong view, so keep this order
     * matched to the call in bind.
     */
    public HolderFavoritePostNormalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn, @NonNull CollapsibleTextView communityPostCommentContent, @NonNull RelativeLayout communityPostCommentContentBottomRoot, @NonNull CommonImageView communityPostCommentContentImage, @NonNull LinearLayout communityPostCommentContentRoot, @NonNull TextView communityPostCommentContentTitle, @NonNull PostUserInfoView communityPostCommentUserInfo, @NonNull CommonImageView communityPostGameIcon, @NonNull ConstraintLayout rootLayout, @NonNull TextView gameName) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.communityPostCommentContent = communityPostCommentContent;
        this.communityPostCommentContentImage = communityPostCommentContentImage;
        this.communityPostCommentContentTitle = communityPostCommentContentTitle;
        this.commentUserInfo = communityPostCommentUserInfo;
        this.communityPostGameIcon = communityPostGameIcon;
        this.gameName = gameName;
    }

    /**
     * findViewById searches the given view and its descendants, so each id must exist somewhere
     * under this root. Nothing is cached, so every call repeats all nine lookups and builds a new
     * binding. Binding the same root twice gives two objects that share the same child views.
     */
    @NonNull
    public static HolderFavoritePostNormalBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so when a lookup returns null the error below
        // names that exact view.
        int id = R.id.cancel_btn;
        TextView cancelBtn = view.findViewById(R.id.cancel_btn);
        if (cancelBtn != null) {
            id = R.id.community_post_comment_content;
            CollapsibleTextView communityPostCommentContent = view.findViewById(R.id.community_post_comment_content);
            if (communityPostCommentContent != null) {
                id = R.id.community_post_comment_content_bottom_root;
                // Required even though no field exposes it. If the layout lacks this id, bind
                // throws here even when every exposed view is present, and the same holds for the
                // content root looked up below.
                RelativeLayout communityPostCommentContentBottomRoot = view.findViewById(R.id.community_post_comment_content_bottom_root);
                if (communityPostCommentContentBottomRoot != null) {
                    id = R.id.community_post_comment_content_image;
                    CommonImageView communityPostCommentContentImage = view.findViewById(R.id.community_post_comment_content_image);
                    if (communityPostCommentContentImage != null) {
                        id = R.id.community_post_comment_content_root;
                        LinearLayout communityPostCommentContentRoot = view.findViewById(R.id.community_post_comment_content_root);
                        if (communityPostCommentContentRoot != null) {
                            id = R.id.community_post_comment_content_title;
                            TextView communityPostCommentContentTitle = view.findViewById(R.id.community_post_comment_content_title);
                            if (communityPostCommentContentTitle != null) {
                                id = R.id.community_post_comment_user_info;
                                PostUserInfoView communityPostCommentUserInfo = view.findViewById(R.id.community_post_comment_user_info);
                                if (communityPostCommentUserInfo != null) {
                                    id = R.id.community_post_game_icon;
                                    CommonImageView communityPostGameIcon = view.findViewById(R.id.community_post_game_icon);
                                    if (communityPostGameIcon != null) {
                                        // The cast runs only after the first eight lookups
                                        // succeed. A root that is not a ConstraintLayout fails
                                        // here with ClassCastException instead of the
                                        // NullPointerException below.
                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                        id = R.id.game_name;
                                        TextView gameName = view.findViewById(R.id.game_name);
                                        if (gameName != null) {
                                            // rootLayout fills both the rootView and the
                                            // rootLayout parameters, so the stored root is the
                                            // very view passed to bind.
                                            return new HolderFavoritePostNormalBinding(rootLayout, cancelBtn, communityPostCommentContent, communityPostCommentContentBottomRoot, communityPostCommentContentImage, communityPostCommentContentRoot, communityPostCommentContentTitle, communityPostCommentUserInfo, communityPostGameIcon, rootLayout, gameName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, with id still holding that id.
        // getResourceName turns it into a readable name, e.g. one ending in "id/game_name" when
        // the last lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
