/*
 * Binds one favorited strategy post into a list row and opens the post's web page when the row is
 * tapped. The constructor wires the row tap once, while setData refills every view on each bind.
 * It fills author info, the game icon, an optional title and body, and an optional first picture
 * that is watermarked after it loads. It also sets up a cancel button that removes the favorite
 * through StrategyPostClickListener. The game name is filled in only at the next pre-draw, once
 * the widths of the row and its siblings are known.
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

import app.frame.NormalPost;
import app.frame.PostUser;
import app.frame.CommunityPicture;
import app.frame.PostBase;
import domain.CommonHelper;
import domain.image.BitmapCallback;
import app.common.jump.ViewJumpManager;
import app.smallgame.ipc.favorite.data.FavoriteStrategyItem;
import app.basic.util.DensityUtil;
import core.ui.util.ImageWatermarkLoader;

import kotlin.jvm.internal.Intrinsics;

public final class HolderMyFavoriteStrategy extends BaseViewHolder<FavoriteStrategyItem> {
    /**
     * Bound once to the row view, so every later bind reuses the same child views.
     */
    public final HolderFavoritePostNormalBinding binding;

    public HolderMyFavoriteStrategy(View view) {
        super(view);
        this.binding = HolderFavoritePostNormalBinding.bind(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // The post is looked up when the row is tapped instead of being captured here.
                PostBase base = HolderMyFavoriteStrategy.this.mData.getInfo().getStrategyPost().getPost();
                ViewJumpManager.showWebViewSimple(view.getContext(), "", base.getUrl());
            }
        });
    }

    @Override
    public void setData(final FavoriteStrategyItem data) {
        // Fails fast on a null item before any view is touched.
        Intrinsics.checkNotNullParameter(data, "data");
        // The base class stores the item in mData, which the row tap listener reads later.
        super.setData(data);
        NormalPost strategyPost = data.getInfo().getStrategyPost();
        final PostBase base = strategyPost.getPost();
        this.binding.commentUserInfo.setData(strategyPost.getUser(), data.getTime(), data.getSourceTag());
        this.binding.cancelBtn.setVisibility(View.VISIBLE);
        // A new listener is made on each bind and holds this bind's post; it replaces the earlier
        // one, since a view keeps a single click listener.
        this.binding.cancelBtn.setOnClickListener(new StrategyPostClickListener(base));
        this.binding.communityPostGameIcon.loadImage(base.getIcon(), CommonHelper.getImageOptions());
        String title = base.getTitle();
        // An empty title hides its view, so a reused row never shows the previous item's title;
        // the body below follows the same rule.
        if (title.length() > 0) {
            this.binding.communityPostCommentContentTitle.setText(base.getTitle());
            this.binding.communityPostCommentContentTitle.setVisibility(View.VISIBLE);
        } else {
            this.binding.communityPostCommentContentTitle.setVisibility(View.GONE);
        }
        String content = base.getContent();
        if (content.length() > 0) {
            this.binding.communityPostCommentContent.setText(base.getContent());
            this.binding.communityPostCommentContent.setVisibility(View.VISIBLE);
        } else {
            this.binding.communityPostCommentContent.setVisibility(View.GONE);
        }
        // Only the first picture is shown, and the image view is hidden when the post has none.
        if (base.getPicturesCount() > 0) {
            this.binding.communityPostCommentContentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.binding.communityPostCommentContentImage.setOverrideScaleType(false);
            CommunityPicture communityPicture = base.getPicturesList().get(0);
            this.binding.communityPostCommentContentImage.loadImageWithCallback(communityPicture.getUrl(), CommonHelper.getImageOptions(), new BitmapCallback() {
                @Override
                public final void onBitmapLoaded(Bitmap bitmap) {
                    // The nickname is read when the bitmap arrives, from the item that was passed
                    // to this bind.
                    PostUser user = data.getInfo().getStrategyPost().getUser();
                    // Draws the community logo and a nickname label over the loaded bitmap, then
                    // shows the watermarked copy instead of the raw one.
                    Bitmap watermarked = ImageWatermarkLoader.addWatermark(HolderMyFavoriteStrategy.this.mContext, bitmap, R.drawable.icon_community_post_logo, "昵称:" + (user != null ? user.getNickName() : null));
                    HolderMyFavoriteStrategy.this.binding.communityPostCommentContentImage.setImageBitmap(watermarked);
                }
            });
            this.binding.communityPostCommentContentImage.setVisibility(View.VISIBLE);
        } else {
            this.binding.communityPostCommentContentImage.setVisibility(View.GONE);
        }
        // Registered on every bind, and it removes itself at its first run, so it fires once per
        // bind.
        this.binding.gameName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                TextView gameName = HolderMyFavoriteStrategy.this.binding.gameName;
                gameName.getViewTreeObserver().removeOnPreDrawListener(this);
                // Limit the game name to the width left beside the icon and the cancel button
                int width = itemView.getWidth();
                // Example: for a width of 1080 where dip2px(27) returns 81, contentWidth is 1080 -
                // 162 = 918. With an icon 120 wide and a cancel button 150 wide, the cap becomes
                // 918 - 120 - 150 = 648.
                int contentWidth = width - (DensityUtil.dip2px(itemView.getContext(), 27.0f) * 2);
                int withoutIcon = contentWidth - HolderMyFavoriteStrategy.this.binding.communityPostGameIcon.getWidth();
                gameName.setMaxWidth(withoutIcon - HolderMyFavoriteStrategy.this.binding.cancelBtn.getWidth());
                gameName.setVisibility(View.VISIBLE);
                gameName.setText(String.valueOf(base.getAppName()));
                // Returning true lets this frame draw with the new text and cap.
                return true;
            }
        });
    }
}
