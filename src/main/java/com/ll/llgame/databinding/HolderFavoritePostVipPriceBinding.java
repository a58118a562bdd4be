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
 * Binding for the VIP price favorite card. Its structure matches the search card, with vipPrice
 * fields in place of search fields.
 */
public final class HolderFavoritePostVipPriceBinding implements ViewBinding {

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
    public final CollapsibleTextView communityPostVipPriceContent;

    @NonNull
    public final CommonImageView communityPostVipPriceContentImage;

    @NonNull
    public final TextView communityPostVipPriceContentTitle;

    /**
     * Parameters are positional. The first CommonImageView is the game icon and the second the
     * content image, and textView2 to textView4 map to title, game name and time. A mix-up between
     * same types compiles but binds the wrong view.
     */
    public HolderFavoritePostVipPriceBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout, @NonNull CommonImageView commonImageView, @NonNull CollapsibleTextView collapsibleTextView, @NonNull CommonImageView commonImageView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView3, @NonNull ImageView imageView, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.cancelBtn = textView;
        this.communityPostGameIcon = commonImageView;
        this.communityPostVipPriceContent = collapsibleTextView;
        this.communityPostVipPriceContentImage = commonImageView2;
        this.communityPostVipPriceContentTitle = textView2;
        this.gameName = textView3;
        this.time = textView4;
    }

    @NonNull
    public static HolderFavoritePostVipPriceBinding bind(@NonNull View view) {
        // i2 tracks the id currently being looked up so the final exception can name it.
        int i2 = R.id.cancel_btn;
        TextView textView = (TextView) view.findViewById(R.id.cancel_btn);
        if (textView != null) {
            i2 = R.id.community_post_comment_content_bottom_root;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.community_post_comment_content_bottom_root);
            if (relativeLayout != null) {
                i2 = R.id.community_post_game_icon;
                CommonImageView commonImageView = (CommonImageView) view.findViewById(R.id.community_post_game_icon);
                if (commonImageView != null) {
                    i2 = R.id.community_post_vip_price_content;
                    CollapsibleTextView collapsibleTextView = (CollapsibleTextView) view.findViewById(R.id.community_post_vip_price_content);
                    if (collapsibleTextView != null) {
                        i2 = R.id.community_post_vip_price_content_image;
                        CommonImageView commonImageView2 = (CommonImageView) view.findViewById(R.id.community_post_vip_price_content_image);
                        if (commonImageView2 != null) {
                            i2 = R.id.community_post_vip_price_content_root;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.community_post_vip_price_content_root);
                            if (linearLayout != null) {
                                i2 = R.id.community_post_vip_price_content_title;
                                TextView textView2 = (TextView) view.findViewById(R.id.community_post_vip_price_content_title);
                                if (textView2 != null) {
                                    // The cast assumes the inflated root is a ConstraintLayout.
                                    // Otherwise it throws ClassCastException, not the missing-view
                                    // error.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    i2 = R.id.game_name;
                                    TextView textView3 = (TextView) view.findViewById(R.id.game_name);
                                    if (textView3 != null) {
                                        // point must be present for bind to succeed, though no
                                        // field keeps it.
                                        i2 = R.id.point;
                                        ImageView imageView = (ImageView) view.findViewById(R.id.point);
                                        if (imageView != null) {
                                            // This id comes from com.sdk.R, so the layout's time
                                            // view has to use it.
                                            i2 = com.sdk.R.id.time;
                                            TextView textView4 = (TextView) view.findViewById(com.sdk.R.id.time);
                                            if (textView4 != null) {
                                                return new HolderFavoritePostVipPriceBinding((ConstraintLayout) view, textView, relativeLayout, commonImageView, collapsibleTextView, commonImageView2, linearLayout, textView2, constraintLayout, textView3, imageView, textView4);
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
        // Thrown on the first missing view only, and later views are not checked. Fixing one id
        // may therefore expose the next missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind.
        return this.rootView;
    }
}
