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

/**
 * Binding for the question-and-answer favorite card. bind either returns a fully populated
 * instance or throws, never a partial one.
 */
public final class HolderFavoritePostQaBinding implements ViewBinding {

    @NonNull
    public final CollapsibleTextView answerContent;

    @NonNull
    public final CommonImageView answerContentImage;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final PostUserInfoView commentUserInfo;

    @NonNull
    public final CommonImageView communityPostGameIcon;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final ImageView ivCommunityPostNewAnswer;

    @NonNull
    public final TextView qaNum;

    @NonNull
    public final TextView questionContent;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes fifteen positional arguments with repeated types: four TextViews, two ImageViews, two
     * LinearLayouts, two CommonImageViews and two ConstraintLayouts. bind must pass them in
     * exactly this order, since a swap between same-typed slots still compiles. Fields are filled
     * from ten of them.
     */
    public HolderFavoritePostQaBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CollapsibleTextView collapsibleTextView, @NonNull CommonImageView commonImageView, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout, @NonNull PostUserInfoView postUserInfoView, @NonNull CommonImageView commonImageView2, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.answerContent = collapsibleTextView;
        this.answerContentImage = commonImageView;
        this.cancelBtn = textView;
        this.commentUserInfo = postUserInfoView;
        this.communityPostGameIcon = commonImageView2;
        this.gameName = textView2;
        this.ivCommunityPostNewAnswer = imageView;
        this.qaNum = textView3;
        this.questionContent = textView4;
    }

    @NonNull
    public static HolderFavoritePostQaBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and stop at the first null. i2 is updated before each
        // lookup, so the exception reports the first missing id, not the last one in the list.
        int i2 = R.id.answer_content;
        CollapsibleTextView collapsibleTextView = (CollapsibleTextView) view.findViewById(R.id.answer_content);
        if (collapsibleTextView != null) {
            i2 = R.id.answer_content_image;
            CommonImageView commonImageView = (CommonImageView) view.findViewById(R.id.answer_content_image);
            if (commonImageView != null) {
                i2 = R.id.cancel_btn;
                TextView textView = (TextView) view.findViewById(R.id.cancel_btn);
                if (textView != null) {
                    i2 = R.id.community_post_comment_content_bottom_root;
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.community_post_comment_content_bottom_root);
                    if (relativeLayout != null) {
                        i2 = R.id.community_post_comment_user_info;
                        PostUserInfoView postUserInfoView = (PostUserInfoView) view.findViewById(R.id.community_post_comment_user_info);
                        if (postUserInfoView != null) {
                            i2 = R.id.community_post_game_icon;
                            CommonImageView commonImageView2 = (CommonImageView) view.findViewById(R.id.community_post_game_icon);
                            if (commonImageView2 != null) {
                                // Casts the root and throws ClassCastException if the layout root
                                // is not a ConstraintLayout. The same object reaches the
                                // constructor twice, as the root and as constraintLayout2.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                i2 = R.id.game_name;
                                TextView textView2 = (TextView) view.findViewById(R.id.game_name);
                                if (textView2 != null) {
                                    i2 = R.id.iv_community_post_new_answer;
                                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_community_post_new_answer);
                                    if (imageView != null) {
                                        i2 = R.id.layout_answer;
                                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_answer);
                                        if (linearLayout != null) {
                                            i2 = R.id.layout_question;
                                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.layout_question);
                                            if (linearLayout2 != null) {
                                                // The point ImageView must exist for bind to
                                                // succeed, even though no field keeps it.
                                                i2 = R.id.point;
                                                ImageView imageView2 = (ImageView) view.findViewById(R.id.point);
                                                if (imageView2 != null) {
                                                    i2 = R.id.qa_num;
                                                    TextView textView3 = (TextView) view.findViewById(R.id.qa_num);
                                                    if (textView3 != null) {
                                                        i2 = R.id.question_content;
                                                        TextView textView4 = (TextView) view.findViewById(R.id.question_content);
                                                        if (textView4 != null) {
                                                            return new HolderFavoritePostQaBinding((ConstraintLayout) view, collapsibleTextView, commonImageView, textView, relativeLayout, postUserInfoView, commonImageView2, constraintLayout, textView2, imageView, linearLayout, linearLayout2, imageView2, textView3, textView4);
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
        // Only reachable after a null lookup. getResourceName resolves i2 to its full
        // "package:type/entry" name for the message, so a renamed or removed id in the layout
        // surfaces here at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view given to bind.
        return this.rootView;
    }
}
