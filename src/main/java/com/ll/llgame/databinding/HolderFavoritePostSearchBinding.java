/*
 * Binds the Search variant of the favorite-post card. A ConstraintLayout root supplies a
 * collapsible content view, its image and title, the game icon and name, a cancel button and a
 * time label. bind looks up ten ids beneath the root in a fixed nested order, casts the root, and
 * hands the results to the constructor, which keeps eight references as fields. A missing id stops
 * the chain with a NullPointerException naming it, so no field is ever null. getRoot returns the
 * root that bind received.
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
import com.ll.llgame.view.widget.CollapsibleTextView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

public final class HolderFavoritePostSearchBinding implements ViewBinding {

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final CommonImageView communityPostGameIcon;

    @NonNull
    public final TextView gameName;

    /**
     * Found under community_post_search_content. It is a CollapsibleTextView, unlike the plain
     * TextView title.
     */
    @NonNull
    public final CollapsibleTextView communityPostSearchContent;

    @NonNull
    public final CommonImageView communityPostSearchContentImage;

    @NonNull
    public final TextView communityPostSearchContentTitle;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView time;

    /**
     * Takes twelve positional arguments. The two CommonImageViews, game icon then content image,
     * and the four TextViews, cancelBtn, content title, gameName and time, can be swapped without
     * a compile error, so keep this order aligned with the call in bind.
     */
    public HolderFavoritePostSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn, @NonNull RelativeLayout communityPostCommentContentBottomRoot, @NonNull CommonImageView communityPostGameIcon, @NonNull CollapsibleTextView communityPostSearchContent, @NonNull CommonImageView communityPostSearchContentImage, @NonNull LinearLayout communityPostSearchContentRoot, @NonNull TextView communityPostSearchContentTitle, @NonNull ConstraintLayout rootLayout, @NonNull TextView gameName, @NonNull ImageView point, @NonNull TextView time) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.communityPostGameIcon = communityPostGameIcon;
        this.communityPostSearchContent = communityPostSearchContent;
        this.communityPostSearchContentImage = communityPostSearchContentImage;
        this.communityPostSearchContentTitle = communityPostSearchContentTitle;
        this.gameName = gameName;
        this.time = time;
    }

    @NonNull
    public static HolderFavoritePostSearchBinding bind(@NonNull View view) {
        // Lookups are nested, so each runs only after the previous one succeeded. id is reassigned
        // first, so a failure reports the id just searched.
        int id = R.id.cancel_btn;
        TextView cancelBtn = view.findViewById(R.id.cancel_btn);
        if (cancelBtn != null) {
            id = R.id.community_post_comment_content_bottom_root;
            // Required even though no field keeps it. If this id is missing, bind throws here,
            // before the game icon is searched.
            RelativeLayout communityPostCommentContentBottomRoot = view.findViewById(R.id.community_post_comment_content_bottom_root);
            if (communityPostCommentContentBottomRoot != null) {
                id = R.id.community_post_game_icon;
                CommonImageView communityPostGameIcon = view.findViewById(R.id.community_post_game_icon);
                if (communityPostGameIcon != null) {
                    id = R.id.community_post_search_content;
                    CollapsibleTextView communityPostSearchContent = view.findViewById(R.id.community_post_search_content);
                    if (communityPostSearchContent != null) {
                        id = R.id.community_post_search_content_image;
                        CommonImageView communityPostSearchContentImage = view.findViewById(R.id.community_post_search_content_image);
                        if (communityPostSearchContentImage != null) {
                            id = R.id.community_post_search_content_root;
                            // Also required without being exposed, as is point further down.
                            // Removing either from the layout makes every bind fail.
                            LinearLayout communityPostSearchContentRoot = view.findViewById(R.id.community_post_search_content_root);
                            if (communityPostSearchContentRoot != null) {
                                id = R.id.community_post_search_content_title;
                                TextView communityPostSearchContentTitle = view.findViewById(R.id.community_post_search_content_title);
                                if (communityPostSearchContentTitle != null) {
                                    // The cast happens only once seven lookups have succeeded. A
                                    // root that is not a ConstraintLayout raises
                                    // ClassCastException here, and id plays no part in that
                                    // failure.
                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                    id = R.id.game_name;
                                    TextView gameName = view.findViewById(R.id.game_name);
                                    if (gameName != null) {
                                        id = R.id.point;
                                        ImageView point = view.findViewById(R.id.point);
                                        if (point != null) {
                                            id = com.sdk.R.id.time;
                                            // The time id is read from com.sdk.R rather than the
                                            // app's R class. It is the final lookup, so a layout
                                            // that has every other child but lacks this one fails
                                            // only at this step.
                                            TextView time = view.findViewById(com.sdk.R.id.time);
                                            if (time != null) {
                                                // rootLayout is passed as both rootView and
                                                // rootLayout, so the stored root is the view given
                                                // to bind.
                                                return new HolderFavoritePostSearchBinding(rootLayout, cancelBtn, communityPostCommentContentBottomRoot, communityPostGameIcon, communityPostSearchContent, communityPostSearchContentImage, communityPostSearchContentRoot, communityPostSearchContentTitle, rootLayout, gameName, point, time);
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
        // getResourceName on id gives the qualified name of the missing view, e.g. one ending in
        // "id/time" when the last lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root, the same object bind cast. It cannot change because the field
        // is final.
        return this.rootView;
    }
}
