/*
 * Binds the VipPrice variant of the favorite-post card. A ConstraintLayout root supplies a
 * collapsible content view, its image and title, the game icon and name, a cancel button and a
 * time label. bind checks ten ids beneath the root in a fixed nested order, casts the root, and
 * passes the views to the constructor, which keeps eight references as fields. The first absent id
 * produces a NullPointerException naming it, so a returned binding never holds a null field.
 * getRoot gives back the root bind received.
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

public final class HolderFavoritePostVipPriceBinding implements ViewBinding {

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final CommonImageView communityPostGameIcon;

    @NonNull
    public final TextView gameName;

    /**
     * The view passed to bind, cast to ConstraintLayout. getRoot returns this reference.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under the time id taken from com.sdk.R, not from the app's R class.
     */
    @NonNull
    public final TextView time;

    /**
     * Looked up under community_post_vip_price_content. It is a CollapsibleTextView, while the
     * title below is a plain TextView.
     */
    @NonNull
    public final CollapsibleTextView communityPostVipPriceContent;

    @NonNull
    public final CommonImageView communityPostVipPriceContentImage;

    @NonNull
    public final TextView communityPostVipPriceContentTitle;

    /**
     * Parameters are positional. The first CommonImageView is the game icon and the second the
     * content image. A mix-up between same types compiles but binds the wrong view.
     */
    public HolderFavoritePostVipPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn, @NonNull RelativeLayout communityPostCommentContentBottomRoot, @NonNull CommonImageView communityPostGameIcon, @NonNull CollapsibleTextView communityPostVipPriceContent, @NonNull CommonImageView communityPostVipPriceContentImage, @NonNull LinearLayout communityPostVipPriceContentRoot, @NonNull TextView communityPostVipPriceContentTitle, @NonNull ConstraintLayout rootLayout, @NonNull TextView gameName, @NonNull ImageView point, @NonNull TextView time) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.communityPostGameIcon = communityPostGameIcon;
        this.communityPostVipPriceContent = communityPostVipPriceContent;
        this.communityPostVipPriceContentImage = communityPostVipPriceContentImage;
        this.communityPostVipPriceContentTitle = communityPostVipPriceContentTitle;
        this.gameName = gameName;
        this.time = time;
    }

    @NonNull
    public static HolderFavoritePostVipPriceBinding bind(@NonNull View view) {
        // id tracks the id currently being looked up so the final exception can name it.
        int id = R.id.cancel_btn;
        TextView cancelBtn = view.findViewById(R.id.cancel_btn);
        if (cancelBtn != null) {
            id = R.id.community_post_comment_content_bottom_root;
            // Required even though no field keeps it. If it is missing, bind throws here, and the
            // content root and point below follow the same rule.
            RelativeLayout communityPostCommentContentBottomRoot = view.findViewById(R.id.community_post_comment_content_bottom_root);
            if (communityPostCommentContentBottomRoot != null) {
                id = R.id.community_post_game_icon;
                CommonImageView communityPostGameIcon = view.findViewById(R.id.community_post_game_icon);
                if (communityPostGameIcon != null) {
                    id = R.id.community_post_vip_price_content;
                    CollapsibleTextView communityPostVipPriceContent = view.findViewById(R.id.community_post_vip_price_content);
                    if (communityPostVipPriceContent != null) {
                        id = R.id.community_post_vip_price_content_image;
                        CommonImageView communityPostVipPriceContentImage = view.findViewById(R.id.community_post_vip_price_content_image);
                        if (communityPostVipPriceContentImage != null) {
                            id = R.id.community_post_vip_price_content_root;
                            LinearLayout communityPostVipPriceContentRoot = view.findViewById(R.id.community_post_vip_price_content_root);
                            if (communityPostVipPriceContentRoot != null) {
                                id = R.id.community_post_vip_price_content_title;
                                TextView communityPostVipPriceContentTitle = view.findViewById(R.id.community_post_vip_price_content_title);
                                if (communityPostVipPriceContentTitle != null) {
                                    // The cast runs only after seven lookups succeed. A root that
                                    // is not a ConstraintLayout fails with ClassCastException, not
                                    // with the NullPointerException at the end.
                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                    id = R.id.game_name;
                                    TextView gameName = view.findViewById(R.id.game_name);
                                    if (gameName != null) {
                                        id = R.id.point;
                                        ImageView point = view.findViewById(R.id.point);
                                        if (point != null) {
                                            id = com.sdk.R.id.time;
                                            // This is the last lookup, so a layout with every
                                            // other child but no time view fails only here.
                                            TextView time = view.findViewById(com.sdk.R.id.time);
                                            if (time != null) {
                                                // rootLayout fills both the rootView and the
                                                // rootLayout parameters, so both refer to the view
                                                // passed to bind.
                                                return new HolderFavoritePostVipPriceBinding(rootLayout, cancelBtn, communityPostCommentContentBottomRoot, communityPostGameIcon, communityPostVipPriceContent, communityPostVipPriceContentImage, communityPostVipPriceContentRoot, communityPostVipPriceContentTitle, rootLayout, gameName, point, time);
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
        // id names the failed lookup. If point is absent, for example, the earlier lookups
        // succeed, id holds R.id.point, and getResourceName yields a name ending in "id/point".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance bind received. The field is final, so it never changes.
        return this.rootView;
    }
}
