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

/**
 * Binding for the search favorite card. bind either returns with every field set or throws, so
 * callers need no null checks on the fields.
 */
public final class HolderFavoritePostSearchBinding implements ViewBinding {

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final CommonImageView communityPostGameIcon;

    @NonNull
    public final TextView gameName;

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
     * Order matters: bind passes twelve views positionally, including two CommonImageViews (game
     * icon, then content image) and four TextViews. Swapping same-typed arguments compiles
     * silently.
     */
    public HolderFavoritePostSearchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout, @NonNull CommonImageView commonImageView, @NonNull CollapsibleTextView collapsibleTextView, @NonNull CommonImageView commonImageView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView3, @NonNull ImageView imageView, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.cancelBtn = textView;
        this.communityPostGameIcon = commonImageView;
        this.communityPostSearchContent = collapsibleTextView;
        this.communityPostSearchContentImage = commonImageView2;
        this.communityPostSearchContentTitle = textView2;
        this.gameName = textView3;
        this.time = textView4;
    }

    @NonNull
    public static HolderFavoritePostSearchBinding bind(@NonNull View view) {
        // Lookups are nested, so each runs only after the previous one succeeded. i2 is reassigned
        // first, so a failure reports the id just searched.
        int i2 = R.id.cancel_btn;
        TextView textView = (TextView) view.findViewById(R.id.cancel_btn);
        if (textView != null) {
            i2 = R.id.community_post_comment_content_bottom_root;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.community_post_comment_content_bottom_root);
            if (relativeLayout != null) {
                i2 = R.id.community_post_game_icon;
                CommonImageView commonImageView = (CommonImageView) view.findViewById(R.id.community_post_game_icon);
                if (commonImageView != null) {
                    i2 = R.id.community_post_search_content;
                    CollapsibleTextView collapsibleTextView = (CollapsibleTextView) view.findViewById(R.id.community_post_search_content);
                    if (collapsibleTextView != null) {
                        i2 = R.id.community_post_search_content_image;
                        CommonImageView commonImageView2 = (CommonImageView) view.findViewById(R.id.community_post_search_content_image);
                        if (commonImageView2 != null) {
                            i2 = R.id.community_post_search_content_root;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.community_post_search_content_root);
                            if (linearLayout != null) {
                                i2 = R.id.community_post_search_content_title;
                                TextView textView2 = (TextView) view.findViewById(R.id.community_post_search_content_title);
                                if (textView2 != null) {
                                    // Root cast. A non-ConstraintLayout root fails here with
                                    // ClassCastException, which carries no view id.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    i2 = R.id.game_name;
                                    TextView textView3 = (TextView) view.findViewById(R.id.game_name);
                                    if (textView3 != null) {
                                        i2 = R.id.point;
                                        ImageView imageView = (ImageView) view.findViewById(R.id.point);
                                        if (imageView != null) {
                                            // time is resolved through com.sdk.R, so the layout's
                                            // time view must carry that id.
                                            i2 = com.sdk.R.id.time;
                                            TextView textView4 = (TextView) view.findViewById(com.sdk.R.id.time);
                                            if (textView4 != null) {
                                                return new HolderFavoritePostSearchBinding((ConstraintLayout) view, textView, relativeLayout, commonImageView, collapsibleTextView, commonImageView2, linearLayout, textView2, constraintLayout, textView3, imageView, textView4);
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
        // getResourceName on i2 gives the qualified name of the missing view, e.g. one ending in
        // "id/time" when the last lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Same root view that was passed to bind.
        return this.rootView;
    }
}
