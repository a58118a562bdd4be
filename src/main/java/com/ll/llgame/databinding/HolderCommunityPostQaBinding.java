/*
 * Binds the question card layout, rooted at a LinearLayout, to the answer button, the poster
 * header view, the question and answer text views and a nested image section binding. inflate
 * creates the tree and passes its root to bind. bind looks the children up in a fixed order,
 * builds the image binding from the community_image view and throws a NullPointerException naming
 * the first missing ID. The constructor is private, so only bind creates instances.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.module.community.view.PostUserInfoView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for HolderCommunityPostQa (holder_community_post_qa.xml), the question card. Every
 * field is non-null once bind returns.
 */
public final class HolderCommunityPostQaBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView answerButton;

    /**
     * Holds the image section's own binding, built by CommunityPostContentImageBinding.bind from
     * the view with ID community_image, not a raw view.
     */
    @NonNull
    public final CommunityPostContentImageBinding communityImage;

    /**
     * Same object as rootView: bind passes the cast root for both fields instead of looking up a
     * child.
     */
    @NonNull
    public final LinearLayout communityPostQaRoot;

    @NonNull
    public final PostUserInfoView lpuiPostHeaderLayout;

    @NonNull
    public final TextView tvAnswerContent;

    @NonNull
    public final TextView tvAnswerUserName;

    @NonNull
    public final TextView tvQuestionContent;

    /**
     * Private, so every instance comes from bind, with communityPostQaRoot always equal to
     * rootView.
     */
    private HolderCommunityPostQaBinding(@NonNull LinearLayout rootView,
            @NonNull TextView answerButton,
            @NonNull CommunityPostContentImageBinding communityImage,
            @NonNull LinearLayout communityPostQaRoot,
            @NonNull PostUserInfoView lpuiPostHeaderLayout, @NonNull TextView tvAnswerContent,
            @NonNull TextView tvAnswerUserName, @NonNull TextView tvQuestionContent) {
        this.rootView = rootView;
        this.answerButton = answerButton;
        this.communityImage = communityImage;
        this.communityPostQaRoot = communityPostQaRoot;
        this.lpuiPostHeaderLayout = lpuiPostHeaderLayout;
        this.tvAnswerContent = tvAnswerContent;
        this.tvAnswerUserName = tvAnswerUserName;
        this.tvQuestionContent = tvQuestionContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderCommunityPostQaBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with no attach; the caller adds getRoot() to a container
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderCommunityPostQaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.holder_community_post_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderCommunityPostQaBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when a check breaks out it names the view that was
        // not found; for example, a missing tv_answer_content leaves id at that value after the
        // header view was found.
        int id;
        missingId: {
            id = R.id.answer_button;
            TextView answerButton = rootView.findViewById(id);
            if (answerButton == null) {
                break missingId;
            }

            id = R.id.community_image;
            View communityImage = rootView.findViewById(id);
            if (communityImage == null) {
                // Checked before the nested bind so the nested binding never sees a null view.
                // Errors raised inside the nested bind pass through here unchanged.
                break missingId;
            }
            CommunityPostContentImageBinding binding_communityImage =
                    CommunityPostContentImageBinding.bind(communityImage);

            id = R.id.lpui_post_header_layout;
            PostUserInfoView lpuiPostHeaderLayout = rootView.findViewById(id);
            if (lpuiPostHeaderLayout == null) {
                break missingId;
            }

            id = R.id.tv_answer_content;
            TextView tvAnswerContent = rootView.findViewById(id);
            if (tvAnswerContent == null) {
                break missingId;
            }

            id = R.id.tv_answer_user_name;
            TextView tvAnswerUserName = rootView.findViewById(id);
            if (tvAnswerUserName == null) {
                break missingId;
            }

            id = R.id.tv_question_content;
            TextView tvQuestionContent = rootView.findViewById(id);
            if (tvQuestionContent == null) {
                break missingId;
            }

            // Both root parameters receive the same cast view; a root that is not a LinearLayout
            // throws ClassCastException even after all lookups pass.
            return new HolderCommunityPostQaBinding((LinearLayout) rootView, answerButton,
                    binding_communityImage, (LinearLayout) rootView, lpuiPostHeaderLayout,
                    tvAnswerContent, tvAnswerUserName, tvQuestionContent);
        }
        // Only reached through a break, so id holds exactly one ID, the first missing one in
        // lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
