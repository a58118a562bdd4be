/*
 * Binds the post content image layout, exposing the image, the root frame and a start-play icon.
 * inflate builds the tree and calls bind. bind only searches for the image and the play icon by
 * id, and uses the passed-in view itself for both the root and the root frame fields. Any missing
 * child stops bind with an exception naming it.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * A view binding for CommunityPostContentImage (community_post_content_image.xml), a post card's
 * first picture with its play mark. Every field is non-null once bind returns.
 */
public final class CommunityPostContentImageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CommonImageView communityPostContentImage;

    /**
     * The same object as rootView: bind passes the root view for both parameters, so this field
     * and getRoot return the same FrameLayout.
     */
    @NonNull
    public final FrameLayout communityPostContentImageRoot;

    @NonNull
    public final ImageView communityPostContentImageStartPlay;

    /**
     * Private, so instances come only through bind, after both lookups succeed.
     */
    private CommunityPostContentImageBinding(@NonNull FrameLayout rootView,
            @NonNull CommonImageView communityPostContentImage,
            @NonNull FrameLayout communityPostContentImageRoot,
            @NonNull ImageView communityPostContentImageStartPlay) {
        this.rootView = rootView;
        this.communityPostContentImage = communityPostContentImage;
        this.communityPostContentImageRoot = communityPostContentImageRoot;
        this.communityPostContentImageStartPlay = communityPostContentImageStartPlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityPostContentImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the frame is standalone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityPostContentImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; the explicit addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.community_post_content_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityPostContentImageBinding bind(@NonNull View rootView) {
        int id;
        // Only two ids are checked, because the root frame is not searched for. If
        // community_post_content_image is absent, id stays at that value, the play icon lookup is
        // skipped, and the message names the image.
        missingId: {
            id = R.id.community_post_content_image;
            CommonImageView communityPostContentImage = rootView.findViewById(id);
            if (communityPostContentImage == null) {
                break missingId;
            }

            id = R.id.community_post_content_image_start_play;
            ImageView communityPostContentImageStartPlay = rootView.findViewById(id);
            if (communityPostContentImageStartPlay == null) {
                break missingId;
            }

            // The root is cast to FrameLayout twice, once for each field. A root of any other type
            // throws ClassCastException.
            return new CommunityPostContentImageBinding((FrameLayout) rootView,
                    communityPostContentImage, (FrameLayout) rootView,
                    communityPostContentImageStartPlay);
        }
        // Resolves the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
