/*
 * Binds the survey post card layout, rooted at a LinearLayout, to its like, favorite and reply
 * buttons, a reply row container, its title, content and bottom tag text, top bar views and a
 * nested image section binding. inflate creates the tree and passes the root to bind. bind finds
 * the children in a fixed order, turns the community_image view into a
 * CommunityPostContentImageBinding, and throws a NullPointerException naming the first missing ID.
 * The constructor is private, so only bind creates instances, and it sets the root field and the
 * card-root field to the same view.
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
 * A view binding for HolderCommunityPostSearch (holder_community_post_search.xml), the survey post
 * card. Every field is non-null once bind returns.
 */
public final class HolderCommunityPostSearchBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FavoriteButton communityCommentFavoriteBtn;

    @NonNull
    public final LikeButton communityCommentLikeBtn;

    @NonNull
    public final ReplyButton communityCommentReplyBtn;

    /**
     * Unlike communityPostSearchRoot, this is a separate child found by its own ID, so it may be
     * hidden or changed without affecting the card root.
     */
    @NonNull
    public final LinearLayout communityCommentReplyRoot;

    /**
     * The image section's own binding, reached through its fields and its own getRoot, built from
     * the community_image view.
     */
    @NonNull
    public final CommunityPostContentImageBinding communityImage;

    @NonNull
    public final TextView communityPostSearchContent;

    @NonNull
    public final TextView communityPostSearchContentBottomTag;

    @NonNull
    public final TextView communityPostSearchContentTitle;

    /**
     * Same object as rootView; bind passes the cast root here instead of looking up a child.
     */
    @NonNull
    public final LinearLayout communityPostSearchRoot;

    @NonNull
    public final ImageView ivCommunityPostSearchTopBar;

    @NonNull
    public final ImageView ivCommunityPostSearchTopBarArrow;

    @NonNull
    public final TextView tvCommunityPostSearchTopBarTitle;

    /**
     * Private, so all fields are filled by bind from one tree, with both root fields always the
     * same view.
     */
    private HolderCommunityPostSearchBinding(@NonNull LinearLayout rootView,
            @NonNull FavoriteButton communityCommentFavoriteBtn,
            @NonNull LikeButton communityCommentLikeBtn,
            @NonNull ReplyButton communityCommentReplyBtn,
            @NonNull LinearLayout communityCommentReplyRoot,
            @NonNull CommunityPostContentImageBinding communityImage,
            @NonNull TextView communityPostSearchContent,
            @NonNull TextView communityPostSearchContentBottomTag,
            @NonNull TextView communityPostSearchContentTitle,
            @NonNull LinearLayout communityPostSearchRoot,
            @NonNull ImageView ivCommunityPostSearchTopBar,
            @NonNull ImageView ivCommunityPostSearchTopBarArrow,
            @NonNull TextView tvCommunityPostSearchTopBarTitle) {
        this.rootView = rootView;
        this.communityCommentFavoriteBtn = communityCommentFavoriteBtn;
        this.communityCommentLikeBtn = communityCommentLikeBtn;
        this.communityCommentReplyBtn = communityCommentReplyBtn;
        this.communityCommentReplyRoot = communityCommentReplyRoot;
        this.communityImage = communityImage;
        this.communityPostSearchContent = communityPostSearchContent;
        this.communityPostSearchContentBottomTag = communityPostSearchContentBottomTag;
        this.communityPostSearchContentTitle = communityPostSearchContentTitle;
        this.communityPostSearchRoot = communityPostSearchRoot;
        this.ivCommunityPostSearchTopBar = ivCommunityPostSearchTopBar;
        this.ivCommunityPostSearchTopBarArrow = ivCommunityPostSearchTopBarArrow;
        this.tvCommunityPostSearchTopBarTitle = tvCommunityPostSearchTopBarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderCommunityPostSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent and no attach; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderCommunityPostSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; with attachToParent true a null parent fails
        // at addView below.
        View root = inflater.inflate(R.layout.holder_community_post_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderCommunityPostSearchBinding bind(@NonNull View rootView) {
        // Each step sets id and then checks the result, so a break leaves id naming the absent
        // view; for example, a missing community_comment_reply_root is reported after the three
        // buttons were found.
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

            id = R.id.community_comment_reply_root;
            LinearLayout communityCommentReplyRoot = rootView.findViewById(id);
            if (communityCommentReplyRoot == null) {
                break missingId;
            }

            id = R.id.community_image;
            View communityImage = rootView.findViewById(id);
            // The null check comes before the nested bind so it never receives a null view. An
            // exception thrown by the nested bind is not caught here, and id is still
            // community_image when it escapes.
            if (communityImage == null) {
                break missingId;
            }
            CommunityPostContentImageBinding binding_communityImage =
                    CommunityPostContentImageBinding.bind(communityImage);

            id = R.id.community_post_search_content;
            TextView communityPostSearchContent = rootView.findViewById(id);
            if (communityPostSearchContent == null) {
                break missingId;
            }

            id = R.id.community_post_search_content_bottom_tag;
            TextView communityPostSearchContentBottomTag = rootView.findViewById(id);
            if (communityPostSearchContentBottomTag == null) {
                break missingId;
            }

            id = R.id.community_post_search_content_title;
            TextView communityPostSearchContentTitle = rootView.findViewById(id);
            if (communityPostSearchContentTitle == null) {
                break missingId;
            }

            // The top bar image, arrow and title are each looked up on their own, so a missing
            // child is reported by its own ID.
            id = R.id.iv_community_post_search_top_bar;
            ImageView ivCommunityPostSearchTopBar = rootView.findViewById(id);
            if (ivCommunityPostSearchTopBar == null) {
                break missingId;
            }

            id = R.id.iv_community_post_search_top_bar_arrow;
            ImageView ivCommunityPostSearchTopBarArrow = rootView.findViewById(id);
            if (ivCommunityPostSearchTopBarArrow == null) {
                break missingId;
            }

            id = R.id.tv_community_post_search_top_bar_title;
            TextView tvCommunityPostSearchTopBarTitle = rootView.findViewById(id);
            if (tvCommunityPostSearchTopBarTitle == null) {
                break missingId;
            }

            // The cast root fills both rootView and communityPostSearchRoot; a root that is not a
            // LinearLayout throws ClassCastException at this point.
            return new HolderCommunityPostSearchBinding((LinearLayout) rootView,
                    communityCommentFavoriteBtn, communityCommentLikeBtn, communityCommentReplyBtn,
                    communityCommentReplyRoot, binding_communityImage, communityPostSearchContent,
                    communityPostSearchContentBottomTag, communityPostSearchContentTitle,
                    (LinearLayout) rootView, ivCommunityPostSearchTopBar,
                    ivCommunityPostSearchTopBarArrow, tvCommunityPostSearchTopBarTitle);
        }
        // Only reached by a break, so the message names exactly one ID, the first missing in
        // lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
