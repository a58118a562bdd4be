/*
 * Wraps a ConstraintLayout row and its seven child views, five TextViews and two CommonImageViews,
 * so callers reach them as fields instead of repeating lookups. The only way in is bind, which
 * takes a view that is already inflated, finds each child by ID in a fixed order and passes them
 * all to the constructor. getRoot then returns that same root view. If a child is not found, the
 * search stops at once and an exception naming that ID is thrown.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for HolderFavoritePostActivity (holder_favorite_post_activity.xml), the favourite
 * activity-post row. Every field is non-null once bind returns.
 */
public final class HolderFavoritePostActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView communityPostActivityContent;

    @NonNull
    public final CommonImageView communityPostActivityContentImage;

    @NonNull
    public final TextView communityPostActivityContentTitle;

    @NonNull
    public final CommonImageView communityPostGameIcon;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final TextView time;

    public HolderFavoritePostActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
            @NonNull TextView communityPostActivityContent,
            @NonNull CommonImageView communityPostActivityContentImage,
            @NonNull TextView communityPostActivityContentTitle, @NonNull CommonImageView communityPostGameIcon,
            @NonNull TextView gameName, @NonNull TextView time) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.communityPostActivityContent = communityPostActivityContent;
        this.communityPostActivityContentImage = communityPostActivityContentImage;
        this.communityPostActivityContentTitle = communityPostActivityContentTitle;
        this.communityPostGameIcon = communityPostGameIcon;
        this.gameName = gameName;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderFavoritePostActivityBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each lookup below breaks out of this labelled block on its first null, which skips the
        // constructor and falls through to the throw; later IDs are then never searched.
        missingId: {
            id = R.id.cancel_btn;
            TextView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.community_post_activity_content;
            TextView communityPostActivityContent = rootView.findViewById(id);
            if (communityPostActivityContent == null) {
                break missingId;
            }

            id = R.id.community_post_activity_content_image;
            CommonImageView communityPostActivityContentImage = rootView.findViewById(id);
            if (communityPostActivityContentImage == null) {
                break missingId;
            }

            id = R.id.community_post_activity_content_title;
            TextView communityPostActivityContentTitle = rootView.findViewById(id);
            if (communityPostActivityContentTitle == null) {
                break missingId;
            }

            id = R.id.community_post_game_icon;
            CommonImageView communityPostGameIcon = rootView.findViewById(id);
            if (communityPostGameIcon == null) {
                break missingId;
            }

            id = R.id.game_name;
            TextView gameName = rootView.findViewById(id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            // The cast needs the passed root itself to be a ConstraintLayout. Any other type fails
            // here with ClassCastException, even when all seven children were found.
            return new HolderFavoritePostActivityBinding((ConstraintLayout) rootView, cancelBtn,
                    communityPostActivityContent, communityPostActivityContentImage,
                    communityPostActivityContentTitle, communityPostGameIcon, gameName, time);
        }
        // For example, if every child but time exists, id still holds R.id.time here, and
        // getResourceName gives a name in the package:id/time form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
