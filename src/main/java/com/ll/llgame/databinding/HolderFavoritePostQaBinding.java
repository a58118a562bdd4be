/*
 * Binds the Qa variant of the favorite-post card. Its ConstraintLayout root holds answerContent,
 * answerContentImage, questionContent, qaNum, a new-answer ImageView and the shared cancel button,
 * game icon and name. bind looks up thirteen ids beneath the root in a fixed nested order, casts
 * the root, and passes everything to the constructor, which keeps ten references as fields. A
 * missing id ends the chain with a NullPointerException naming it, so a binding is never built
 * with a null field. getRoot returns the root view bind received.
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
import com.ll.llgame.module.community.view.PostUserInfoView;
import com.ll.llgame.view.widget.CollapsibleTextView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

public final class HolderFavoritePostQaBinding implements ViewBinding {

    @NonNull
    public final CollapsibleTextView answerContent;

    @NonNull
    public final CommonImageView answerContentImage;

    @NonNull
    public final TextView cancelBtn;

    /**
     * Looked up under community_post_comment_user_info. The field name differs both from that id
     * and from the constructor parameter that supplies it.
     */
    @NonNull
    public final PostUserInfoView commentUserInfo;

    @NonNull
    public final CommonImageView communityPostGameIcon;

    @NonNull
    public final TextView gameName;

    /**
     * Found under iv_community_post_new_answer. Like every other child, bind requires it to exist.
     */
    @NonNull
    public final ImageView ivCommunityPostNewAnswer;

    @NonNull
    public final TextView qaNum;

    @NonNull
    public final TextView questionContent;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes fifteen positional arguments, many of which share a type: four TextViews, two
     * CommonImageViews, two ImageViews, two LinearLayouts and two ConstraintLayouts. A swap within
     * one type compiles but binds the wrong view, so keep this order in step with the call in
     * bind.
     */
    public HolderFavoritePostQaBinding(@NonNull ConstraintLayout rootView, @NonNull CollapsibleTextView answerContent, @NonNull CommonImageView answerContentImage, @NonNull TextView cancelBtn, @NonNull RelativeLayout communityPostCommentContentBottomRoot, @NonNull PostUserInfoView communityPostCommentUserInfo, @NonNull CommonImageView communityPostGameIcon, @NonNull ConstraintLayout rootLayout, @NonNull TextView gameName, @NonNull ImageView ivCommunityPostNewAnswer, @NonNull LinearLayout layoutAnswer, @NonNull LinearLayout layoutQuestion, @NonNull ImageView point, @NonNull TextView qaNum, @NonNull TextView questionContent) {
        this.rootView = rootView;
        this.answerContent = answerContent;
        this.answerContentImage = answerContentImage;
        this.cancelBtn = cancelBtn;
        this.commentUserInfo = communityPostCommentUserInfo;
        this.communityPostGameIcon = communityPostGameIcon;
        this.gameName = gameName;
        this.ivCommunityPostNewAnswer = ivCommunityPostNewAnswer;
        this.qaNum = qaNum;
        this.questionContent = questionContent;
    }

    @NonNull
    public static HolderFavoritePostQaBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and stop at the first null. id is updated before each
        // lookup, so the exception reports the first missing id, not the last one in the list.
        int id = R.id.answer_content;
        // answer_content is searched first. A view with none of these children therefore fails at
        // once, and the message names answer_content.
        CollapsibleTextView answerContent = view.findViewById(R.id.answer_content);
        if (answerContent != null) {
            id = R.id.answer_content_image;
            CommonImageView answerContentImage = view.findViewById(R.id.answer_content_image);
            if (answerContentImage != null) {
                id = R.id.cancel_btn;
                TextView cancelBtn = view.findViewById(R.id.cancel_btn);
                if (cancelBtn != null) {
                    id = R.id.community_post_comment_content_bottom_root;
                    // Required even though no field keeps it, so a layout without this id makes
                    // bind throw here. layout_answer, layout_question and point below follow the
                    // same rule.
                    RelativeLayout communityPostCommentContentBottomRoot = view.findViewById(R.id.community_post_comment_content_bottom_root);
                    if (communityPostCommentContentBottomRoot != null) {
                        id = R.id.community_post_comment_user_info;
                        PostUserInfoView communityPostCommentUserInfo = view.findViewById(R.id.community_post_comment_user_info);
                        if (communityPostCommentUserInfo != null) {
                            id = R.id.community_post_game_icon;
                            CommonImageView communityPostGameIcon = view.findViewById(R.id.community_post_game_icon);
                            if (communityPostGameIcon != null) {
                                // Casts the root and throws ClassCastException if the layout root
                                // is not a ConstraintLayout. The same object reaches the
                                // constructor twice, as the root and as rootLayout.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                id = R.id.game_name;
                                TextView gameName = view.findViewById(R.id.game_name);
                                if (gameName != null) {
                                    id = R.id.iv_community_post_new_answer;
                                    ImageView ivCommunityPostNewAnswer = view.findViewById(R.id.iv_community_post_new_answer);
                                    if (ivCommunityPostNewAnswer != null) {
                                        id = R.id.layout_answer;
                                        LinearLayout layoutAnswer = view.findViewById(R.id.layout_answer);
                                        if (layoutAnswer != null) {
                                            id = R.id.layout_question;
                                            LinearLayout layoutQuestion = view.findViewById(R.id.layout_question);
                                            if (layoutQuestion != null) {
                                                id = R.id.point;
                                                // point is checked before qa_num and
                                                // question_content. If it is absent, those two are
                                                // never looked up and the message names point.
                                                ImageView point = view.findViewById(R.id.point);
                                                if (point != null) {
                                                    id = R.id.qa_num;
                                                    TextView qaNum = view.findViewById(R.id.qa_num);
                                                    if (qaNum != null) {
                                                        id = R.id.question_content;
                                                        TextView questionContent = view.findViewById(R.id.question_content);
                                                        if (questionContent != null) {
                                                            // Reached only when all thirteen lookups returned
                                                            // non-null. rootLayout is passed twice, so rootView
                                                            // and the rootLayout argument are one object: the
                                                            // view given to bind.
                                                            return new HolderFavoritePostQaBinding(rootLayout, answerContent, answerContentImage, cancelBtn, communityPostCommentContentBottomRoot, communityPostCommentUserInfo, communityPostGameIcon, rootLayout, gameName, ivCommunityPostNewAnswer, layoutAnswer, layoutQuestion, point, qaNum, questionContent);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reachable after a null lookup. getResourceName resolves id to its full
        // "package:type/entry" name for the message, so a renamed or removed id in the layout
        // surfaces here at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root, which is the same instance bind received and not a copy.
        return this.rootView;
    }
}
