/*
 * Binds the activity post card layout, rooted at a LinearLayout, to its like, favorite and reply
 * buttons, its title, content and bottom tag text, its top bar views and a nested image section
 * binding. inflate creates the tree and calls bind. bind fetches the children in a fixed order;
 * the community_image view is passed on to CommunityPostContentImageBinding.bind so its own
 * children are bound too. The first ID it cannot find stops binding with a NullPointerException
 * naming it. The constructor is private, so bind is the only way to get an instance.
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

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;
import framework.app.main.community.widget.FavoriteButton;
import framework.app.main.community.widget.LikeButton;
import framework.app.main.community.widget.ReplyButton;

/**
 * A view binding for HolderCommunityPostActivity (holder_community_post_activity.xml), the activity
 * post card. Every field is non-null once bind returns.
 */
public final class HolderCommunityPostActivityBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FavoriteButton communityCommentFavoriteBtn;

    @NonNull
    public final LikeButton communityCommentLikeBtn;

    @NonNull
    public final ReplyButton communityCommentReplyBtn;

    /**
     * A nested binding over the included image section rather than a plain view; reach its
     * children through it, and its root through its own getRoot.
     */
    @NonNull
    public final CommunityPostContentImageBinding communityImage;

    @NonNull
    public final TextView communityPostActivityContent;

    @NonNull
    public final TextView communityPostActivityContentBottomTag;

    @NonNull
    public final TextView communityPostActivityContentTitle;

    /**
     * Same object as rootView, since bind passes the cast root for both; no child with its own ID
     * fills this field.
     */
    @NonNull
    public final LinearLayout communityPostActivityRoot;

    @NonNull
    public final LinearLayout communityPostActivityTopBar;

    @NonNull
    public final ImageView ivCommunityPostActivityTopBar;

    @NonNull
    public final ImageView ivCommunityPostActivityTopBarArrow;

    @NonNull
    public final TextView tvCommunityPostActivityTopBarTitle;

    /**
     * Private, so every instance comes from bind, and all fields come from one tree with both root
     * fields set to the same view.
     */
    private HolderCommunityPostActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FavoriteButton communityCommentFavoriteBtn,
            @NonNull LikeButton communityCommentLikeBtn,
            @NonNull ReplyButton communityCommentReplyBtn,
            @NonNull CommunityPostContentImageBinding communityImage,
            @NonNull TextView communityPostActivityContent,
            @NonNull TextView communityPostActivityContentBottomTag,
            @NonNull TextView communityPostActivityContentTitle,
            @NonNull LinearLayout communityPostActivityRoot,
            @NonNull LinearLayout communityPostActivityTopBar,
            @NonNull ImageView ivCommunityPostActivityTopBar,
            @NonNull ImageView ivCommunityPostActivityTopBarArrow,
            @NonNull TextView tvCommunityPostActivityTopBarTitle) {
        this.rootView = rootView;
        this.communityCommentFavoriteBtn = communityCommentFavoriteBtn;
        this.communityCommentLikeBtn = communityCommentLikeBtn;
        this.communityCommentReplyBtn = communityCommentReplyBtn;
        this.communityImage = communityImage;
        this.communityPostActivityContent = communityPostActivityContent;
        this.communityPostActivityContentBottomTag = communityPostActivityContentBottomTag;
        this.communityPostActivityContentTitle = communityPostActivityContentTitle;
        this.communityPostActivityRoot = communityPostActivityRoot;
        this.communityPostActivityTopBar = communityPostActivityTopBar;
        this.ivCommunityPostActivityTopBar = ivCommunityPostActivityTopBar;
        this.ivCommunityPostActivityTopBarArrow = ivCommunityPostActivityTopBarArrow;
        this.tvCommunityPostActivityTopBarTitle = tvCommunityPostActivityTopBarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderCommunityPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root is left detached, and its layout params are not built
        // for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderCommunityPostActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides the layout params, and attaching is done separately by addView,
        // so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.holder_community_post_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderCommunityPostActivityBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a break leaves it naming the missing view; for
        // example, if the reply button is absent, the like and favorite buttons found earlier are
        // dropped and the message names community_comment_reply_btn.
        int id;
        missingId: {
            id = R.id.community_comment_favorite_btn;
            FavoriteButton communityCommentFavoriteBtn = rootView.findViewById(id);
            if (communityCommentFavoriteBtn == null) {
                break missingId;
            }

            id = R.id.community_comment_like_btn;
            LikeButton communityCommentLikeBtn = rootView.findViewById(id);
            if (communityCommentLikeBtn == null) {
                break missingId;
            }

            id = R.id.community_comment_reply_btn;
            ReplyButton communityCommentReplyBtn = rootView.findViewById(id);
            if (communityCommentReplyBtn == null) {
                break missingId;
            }

            id = R.id.community_image;
            View communityImage = rootView.findViewById(id);
            // The nested binding is only built once the include's root is known to exist. A
            // failure inside the nested bind comes from that class and passes through this method
            // uncaught, with id still set to community_image.
            if (communityImage == null) {
                break missingId;
            }
            CommunityPostContentImageBinding binding_communityImage =
                    CommunityPostContentImageBinding.bind(communityImage);

            id = R.id.community_post_activity_content;
            TextView communityPostActivityContent = rootView.findViewById(id);
            if (communityPostActivityContent == null) {
                break missingId;
            }

            id = R.id.community_post_activity_content_bottom_tag;
            TextView communityPostActivityContentBottomTag = rootView.findViewById(id);
            if (communityPostActivityContentBottomTag == null) {
                break missingId;
            }

            id = R.id.community_post_activity_content_title;
            TextView communityPostActivityContentTitle = rootView.findViewById(id);
            if (communityPostActivityContentTitle == null) {
                break missingId;
            }

            // This lookup and the three after it are for the top bar row, whose container and
            // children are looked up separately, so a missing child is reported even when the bar
            // itself is present.
            id = R.id.community_post_activity_top_bar;
            LinearLayout communityPostActivityTopBar = rootView.findViewById(id);
            if (communityPostActivityTopBar == null) {
                break missingId;
            }

            id = R.id.iv_community_post_activity_top_bar;
            ImageView ivCommunityPostActivityTopBar = rootView.findViewById(id);
            if (ivCommunityPostActivityTopBar == null) {
                break missingId;
            }

            id = R.id.iv_community_post_activity_top_bar_arrow;
            ImageView ivCommunityPostActivityTopBarArrow = rootView.findViewById(id);
            if (ivCommunityPostActivityTopBarArrow == null) {
                break missingId;
            }

            id = R.id.tv_community_post_activity_top_bar_title;
            TextView tvCommunityPostActivityTopBarTitle = rootView.findViewById(id);
            if (tvCommunityPostActivityTopBarTitle == null) {
                break missingId;
            }

            // The root is cast twice, for rootView and for communityPostActivityRoot, so a root
            // that is not a LinearLayout throws ClassCastException here.
            return new HolderCommunityPostActivityBinding((LinearLayout) rootView,
                    communityCommentFavoriteBtn, communityCommentLikeBtn, communityCommentReplyBtn,
                    binding_communityImage, communityPostActivityContent,
                    communityPostActivityContentBottomTag, communityPostActivityContentTitle,
                    (LinearLayout) rootView, communityPostActivityTopBar,
                    ivCommunityPostActivityTopBar, ivCommunityPostActivityTopBarArrow,
                    tvCommunityPostActivityTopBarTitle);
        }
        // Reached only after a break, with id set to the first ID that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
