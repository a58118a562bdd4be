/*
 * Binds one favorited normal post into a list row and handles taps on that row. The constructor
 * binds the view once and sets a row click that opens the post URL in a web view. setData fills in
 * the author header, icon, title, content and first picture of the item being shown. When the
 * picture loads it is swapped for a watermarked copy, and a one-shot pre-draw callback sizes and
 * fills in the game name once the row has its widths. Each bind also attaches a cancel-favorite
 * listener for the post.
 */
package com.ll.llgame.module.favorite.view.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostNormalBinding;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.jump.ViewJumpManager;
import app.frame.NormalPost;
import app.frame.PostBase;
import app.frame.PostUser;
import app.smallgame.ipc.favorite.item.FavoriteItem;
import domain.CommonHelper;
import domain.image.BitmapCallback;
import app.basic.util.DensityUtil;
import core.ui.util.ImageWatermarkLoader;

public final class HolderMyFavoriteNormalPost extends BaseViewHolder<FavoriteItem> {

    private final HolderFavoritePostNormalBinding binding;

    public HolderMyFavoriteNormalPost(View itemView) {
        super(itemView);
        this.binding = HolderFavoritePostNormalBinding.bind(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Reads mData at tap time, so a reused row opens the item that was bound last.
                PostBase base = HolderMyFavoriteNormalPost.this.mData.getInfo().getNormalPost().getPost();
                ViewJumpManager.showWebViewSimple(itemView.getContext(), "", base.getUrl());
            }
        });
    }

    @Override
    public void setData(final FavoriteItem favoriteItem) {
        super.setData(favoriteItem);
        NormalPost normalPost = favoriteItem.getInfo().getNormalPost();
        final PostBase base = normalPost.getPost();
        // The header gets the post's user, together with the favorite's time and author taken from
        // the item.
        this.binding.commentUserInfo.setData(favoriteItem.getInfo().getNormalPost().getUser(), favoriteItem.getTime(), favoriteItem.getAuthor());
        // Rows are reused, so every bind sets visibility and attaches a new listener for this
        // post's base.
        this.binding.cancelBtn.setVisibility(View.VISIBLE);
        this.binding.cancelBtn.setOnClickListener(new NormalPostClickListener(base));
        this.binding.communityPostGameIcon.loadImage(base.getIcon(), CommonHelper.getImageOptions());
        CharSequence title = base.getTitle();
        if (title.length() > 0) {
            this.binding.communityPostCommentContentTitle.setText(base.getTitle());
            this.binding.communityPostCommentContentTitle.setVisibility(View.VISIBLE);
        } else {
            this.binding.communityPostCommentContentTitle.setVisibility(View.GONE);
        }
        // Empty text hides its view. In a reused row, the GONE branch also hides text left over
        // from an earlier post.
        CharSequence content = base.getContent();
        if (content.length() > 0) {
            this.binding.communityPostCommentContent.setText(base.getContent());
            this.binding.communityPostCommentContent.setVisibility(View.VISIBLE);
        } else {
            this.binding.communityPostCommentContent.setVisibility(View.GONE);
        }
        if (base.getPicturesCount() > 0) {
            this.binding.communityPostCommentContentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.binding.communityPostCommentContentImage.setOverrideScaleType(false);
            // The loaded picture is shown with the author's nickname as a watermark.
            this.binding.communityPostCommentContentImage.loadImage(base.getPicturesList().get(0).getUrl(), CommonHelper.getImageOptions(), new BitmapCallback() {

                @Override
                public final void onBitmapLoaded(Bitmap bitmap) {
                    // Runs after the first picture has loaded. The watermark text is a fixed
                    // prefix followed by the user's nickname, and the result replaces the plain
                    // bitmap in the view.
                    StringBuilder builder = new StringBuilder().append("\u6635\u79f0:");
                    PostUser user = favoriteItem.getInfo().getNormalPost().getUser();
                    Bitmap watermarked = ImageWatermarkLoader.addWatermark(mContext, bitmap, R.drawable.icon_community_post_logo,
                            builder.append(user != null ? user.getNickName() : null).toString());
                    binding.communityPostCommentContentImage.setImageBitmap(watermarked);
                }
            });
            this.binding.communityPostCommentContentImage.setVisibility(View.VISIBLE);
        } else {
            this.binding.communityPostCommentContentImage.setVisibility(View.GONE);
        }
        // Once laid out, the game name gets the width left beside the icon and the cancel button.
        this.binding.gameName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Removing itself first keeps the sizing to a single run per bind.
                binding.gameName.getViewTreeObserver().removeOnPreDrawListener(this);
                TextView gameName = binding.gameName;
                int width = itemView.getWidth();
                int contentWidth = width - DensityUtil.dip2px(itemView.getContext(), 27.0F) * 2;
                int withoutIcon = contentWidth - binding.communityPostGameIcon.getWidth();
                // Unlike the activity row, no width is reserved for a time here. For example, a
                // 1080px row with 81px for 27dp, a 120px icon and a 150px cancel button gives 1080
                // - 162 - 120 - 150 = 648px.
                gameName.setMaxWidth(withoutIcon - binding.cancelBtn.getWidth());
                binding.gameName.setVisibility(View.VISIBLE);
                // The name is set only here, so it appears after the first layout pass.
                binding.gameName.setText(String.valueOf(base.getAppName()));
                return true;
            }
        });
    }
}
