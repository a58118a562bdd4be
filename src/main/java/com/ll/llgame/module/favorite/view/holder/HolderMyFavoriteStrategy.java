package com.ll.llgame.module.favorite.view.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.databinding.HolderFavoritePostNormalBinding;
import com.ll.llgame.module.community.view.PostUserInfoView;
import com.xxlib.widget.RoundAngleImageView;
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

/**
 * Shows one favorited strategy post: poster info, game icon and name, an optional title, body and
 * first picture, and a cancel button wired to StrategyPostClickListener.
 */
public final class HolderMyFavoriteStrategy extends BaseViewHolder<FavoriteStrategyItem> {
    public final HolderFavoritePostNormalBinding binding;

    public HolderMyFavoriteStrategy(View view) {
        super(view);
        HolderFavoritePostNormalBinding bind = HolderFavoritePostNormalBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "HolderFavoritePostNormalBinding.bind(itemView)");
        this.binding = bind;
        view.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                // The post is looked up when the row is tapped instead of being captured here. A
                // missing post or base fails fast before any web view opens.
                NormalPost strategyPost = ((FavoriteStrategyItem) HolderMyFavoriteStrategy.this.mData).getInfo().getStrategyPost();
                Intrinsics.checkNotNullExpressionValue(strategyPost, "mData.info.strategyPost");
                PostBase base = strategyPost.getPost();
                Intrinsics.checkNotNullExpressionValue(base, "mData.info.strategyPost.base");
                String url = base.getUrl();
                ViewJumpManager.openWebView$default(view.getContext(), "", url, false, null, false, 0, null, 248, null);
            }
        });
    }

    /**
     * This runs on every bind. Each view's visibility is set on both branches, so a recycled row
     * never keeps the state left by a previous item.
     */
    @Override // com.chad.library.adapter.base.BaseViewHolder
    public void setData(final FavoriteStrategyItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setData(data);
        NormalPost strategyPost = data.getInfo().getStrategyPost();
        Intrinsics.checkNotNullExpressionValue(strategyPost, "data.info.strategyPost");
        final PostBase base = strategyPost.getPost();
        PostUserInfoView postUserInfoView = this.binding.commentUserInfo;
        NormalPost strategyPost2 = data.getInfo().getStrategyPost();
        Intrinsics.checkNotNullExpressionValue(strategyPost2, "data.info.strategyPost");
        postUserInfoView.setData(strategyPost2.getUser(), data.getTime(), data.getSourceTag());
        TextView textView = this.binding.cancelBtn;
        // Shown on every bind. The listener is replaced each time, so a click reports the post of
        // this item and not an earlier one.
        textView.setVisibility(0);
        textView.setOnClickListener(new StrategyPostClickListener(base));
        this.binding.communityPostGameIcon.loadImage(base.getIcon(), CommonHelper.getImageOptions());
        String title = base.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "base.title");
        boolean z2 = false;
        // An empty title collapses the view (GONE) instead of leaving a blank line. A non-empty
        // title is set and made VISIBLE.
        if (title.length() > 0) {
            TextView textView2 = this.binding.communityPostCommentContentTitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.communityPostCommentContentTitle");
            textView2.setText(base.getTitle());
            TextView textView3 = this.binding.communityPostCommentContentTitle;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.communityPostCommentContentTitle");
            textView3.setVisibility(0);
        } else {
            TextView textView4 = this.binding.communityPostCommentContentTitle;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.communityPostCommentContentTitle");
            textView4.setVisibility(8);
        }
        String content = base.getContent();
        Intrinsics.checkNotNullExpressionValue(content, "base.content");
        // The body follows the same rule: empty text hides it.
        if (content.length() > 0) {
            z2 = true;
        }
        if (z2) {
            TextView textView5 = this.binding.communityPostCommentContent;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.communityPostCommentContent");
            textView5.setText(base.getContent());
            TextView textView6 = this.binding.communityPostCommentContent;
            Intrinsics.checkNotNullExpressionValue(textView6, "binding.communityPostCommentContent");
            textView6.setVisibility(0);
        } else {
            TextView textView7 = this.binding.communityPostCommentContent;
            Intrinsics.checkNotNullExpressionValue(textView7, "binding.communityPostCommentContent");
            textView7.setVisibility(8);
        }
        // Only the first picture is shown, however many the post has. With zero pictures the image
        // view is GONE.
        if (base.getPicturesCount() > 0) {
            RoundAngleImageView roundAngleImageView = this.binding.communityPostCommentContentImage;
            Intrinsics.checkNotNullExpressionValue(roundAngleImageView, "binding.communityPostCommentContentImage");
            // Centre-crop fills the rounded frame and cuts the longer side instead of
            // letterboxing.
            roundAngleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RoundAngleImageView roundAngleImageView2 = this.binding.communityPostCommentContentImage;
            Intrinsics.checkNotNullExpressionValue(roundAngleImageView2, "binding.communityPostCommentContentImage");
            roundAngleImageView2.setOverrideScaleType(false);
            CommonImageView commonImageView = this.binding.communityPostCommentContentImage;
            CommunityPicture communityPicture = base.getPicturesList().get(0);
            Intrinsics.checkNotNullExpressionValue(communityPicture, "base.picturesList[0]");
            // The placeholder stays until the load completes. The loaded bitmap is then replaced
            // by a watermarked copy.
            commonImageView.loadImageWithCallback(communityPicture.getUrl(), CommonHelper.getImageOptions(), new BitmapCallback() {
                @Override // domain.image.BitmapCallback
                public final void onBitmapLoaded(Bitmap bitmap) {
                    PostUser user = data.getInfo().getStrategyPost().getUser();
                    // The text is a fixed prefix plus the nickname. A null user still yields a
                    // label that ends in "null", because Java string concatenation prints null
                    // that way.
                    Bitmap watermarked = ImageWatermarkLoader.addWatermark(HolderMyFavoriteStrategy.this.mContext, bitmap, R.drawable.icon_community_post_logo, "昵称:" + (user != null ? user.getNickName() : null));
                    HolderMyFavoriteStrategy.this.binding.communityPostCommentContentImage.setImageBitmap(watermarked);
                }
            });
            ImageView imageView = this.binding.communityPostCommentContentImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.communityPostCommentContentImage");
            imageView.setVisibility(0);
        } else {
            ImageView imageView2 = this.binding.communityPostCommentContentImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.communityPostCommentContentImage");
            imageView2.setVisibility(8);
        }
        TextView textView8 = this.binding.gameName;
        Intrinsics.checkNotNullExpressionValue(textView8, "binding.gameName");
        // The widths are read in a pre-draw pass because itemView, the icon and the button report
        // 0 before layout. A new one-shot listener is added on each bind.
        textView8.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override // android.view.ViewTreeObserver.OnPreDrawListener
            public boolean onPreDraw() {
                TextView textView9 = HolderMyFavoriteStrategy.this.binding.gameName;
                Intrinsics.checkNotNullExpressionValue(textView9, "binding.gameName");
                // The listener removes itself first, so the cap is computed once per registration
                // and not on every frame.
                textView9.getViewTreeObserver().removeOnPreDrawListener(this);
                // Limit the game name to the width left beside the icon and the cancel button
                TextView textView10 = HolderMyFavoriteStrategy.this.binding.gameName;
                Intrinsics.checkNotNullExpressionValue(textView10, "binding.gameName");
                View itemView = HolderMyFavoriteStrategy.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                int width = itemView.getWidth();
                View itemView2 = HolderMyFavoriteStrategy.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                // Worked example: an item 1080px wide, dp2px(27) = 81, a 132px icon and a 150px
                // cancel button give 1080 - 162 - 132 - 150 = 636px as the name's maximum width.
                int dp2px = width - (DensityUtil.dip2px(itemView2.getContext(), 27.0f) * 2);
                ImageView imageView3 = HolderMyFavoriteStrategy.this.binding.communityPostGameIcon;
                Intrinsics.checkNotNullExpressionValue(imageView3, "binding.communityPostGameIcon");
                int width2 = dp2px - imageView3.getWidth();
                TextView textView11 = HolderMyFavoriteStrategy.this.binding.cancelBtn;
                Intrinsics.checkNotNullExpressionValue(textView11, "binding.cancelBtn");
                textView10.setMaxWidth(width2 - textView11.getWidth());
                TextView textView12 = HolderMyFavoriteStrategy.this.binding.gameName;
                Intrinsics.checkNotNullExpressionValue(textView12, "binding.gameName");
                textView12.setVisibility(0);
                TextView textView13 = HolderMyFavoriteStrategy.this.binding.gameName;
                textView13.setVisibility(0);
                Intrinsics.checkNotNullExpressionValue(base, "base");
                // valueOf turns a null app name into the text "null" instead of throwing. The name
                // only appears after this first pre-draw.
                textView13.setText(String.valueOf(base.getAppName()));
                // Returning true lets the current frame go on drawing.
                return true;
            }
        });
    }
}
