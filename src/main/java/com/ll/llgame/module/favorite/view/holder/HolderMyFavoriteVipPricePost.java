package com.ll.llgame.module.favorite.view.holder;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.databinding.HolderFavoritePostVipPriceBinding;
import com.xxlib.widget.RoundAngleImageView;

import app.frame.VipPricePost;
import app.frame.CommunityPicture;
import app.frame.PostBase;
import domain.CommonHelper;
import app.common.jump.ViewJumpManager;
import app.smallgame.ipc.favorite.item.FavoriteItem;
import app.basic.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one favorited VIP-price post: the game icon and name, the time, an optional title, body
 * and first picture, and a cancel button wired to VipPricePostClickListener.
 */
public final class HolderMyFavoriteVipPricePost extends BaseViewHolder<FavoriteItem> {
    public final HolderFavoritePostVipPriceBinding binding;

    public HolderMyFavoriteVipPricePost(View view) {
        super(view);
        HolderFavoritePostVipPriceBinding bind = HolderFavoritePostVipPriceBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "HolderFavoritePostVipPriceBinding.bind(itemView)");
        this.binding = bind;
        view.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                // The post is read when the row is tapped, not captured at construction. A missing
                // post or base fails fast before the web view opens.
                VipPricePost vipPricePost = ((FavoriteItem) HolderMyFavoriteVipPricePost.this.mData).getInfo().getVipPricePost();
                Intrinsics.checkNotNullExpressionValue(vipPricePost, "mData.info.vipPricePost");
                PostBase base = vipPricePost.getBase();
                Intrinsics.checkNotNullExpressionValue(base, "mData.info.vipPricePost.base");
                String url = base.getUrl();
                ViewJumpManager.openWebView$default(view.getContext(), "", url, false, null, false, 0, null, 248, null);
            }
        });
    }

    /**
     * This runs on every bind. Each optional view gets an explicit VISIBLE or GONE, so recycled
     * rows do not keep the previous item's state.
     */
    @Override // com.chad.library.adapter.base.BaseViewHolder
    public void setData(FavoriteItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setData(data);
        VipPricePost vipPricePost = data.getInfo().getVipPricePost();
        Intrinsics.checkNotNullExpressionValue(vipPricePost, "data.info.vipPricePost");
        PostBase base = vipPricePost.getBase();
        TextView textView = this.binding.cancelBtn;
        textView.setVisibility(0);
        // The listener is replaced per bind, so the click reports this item's post.
        textView.setOnClickListener(new VipPricePostClickListener(base));
        TextView textView2 = this.binding.time;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.time");
        // The time must be set before the pre-draw pass, because that pass measures this text to
        // reserve its width.
        textView2.setText(data.getTime());
        this.binding.communityPostGameIcon.loadImage(base.getIcon(), CommonHelper.getImageOptions());
        String title = base.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "base.title");
        boolean z4 = false;
        // An empty title or body hides its view. Otherwise the text is set and shown.
        if (title.length() > 0) {
            TextView textView3 = this.binding.communityPostVipPriceContentTitle;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.communityPostVipPriceContentTitle");
            textView3.setText(base.getTitle());
            TextView textView4 = this.binding.communityPostVipPriceContentTitle;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.communityPostVipPriceContentTitle");
            textView4.setVisibility(0);
        } else {
            TextView textView5 = this.binding.communityPostVipPriceContentTitle;
            Intrinsics.checkNotNullExpressionValue(textView5, "binding.communityPostVipPriceContentTitle");
            textView5.setVisibility(8);
        }
        String content = base.getContent();
        Intrinsics.checkNotNullExpressionValue(content, "base.content");
        if (content.length() > 0) {
            z4 = true;
        }
        if (z4) {
            TextView textView6 = this.binding.communityPostVipPriceContent;
            Intrinsics.checkNotNullExpressionValue(textView6, "binding.communityPostVipPriceContent");
            textView6.setText(base.getContent());
            TextView textView7 = this.binding.communityPostVipPriceContent;
            Intrinsics.checkNotNullExpressionValue(textView7, "binding.communityPostVipPriceContent");
            textView7.setVisibility(0);
        } else {
            TextView textView8 = this.binding.communityPostVipPriceContent;
            Intrinsics.checkNotNullExpressionValue(textView8, "binding.communityPostVipPriceContent");
            textView8.setVisibility(8);
        }
        // Only the first picture is used, loaded without a watermark, unlike strategy posts. With
        // zero pictures the view is GONE.
        if (base.getPicturesCount() > 0) {
            RoundAngleImageView roundAngleImageView = this.binding.communityPostVipPriceContentImage;
            Intrinsics.checkNotNullExpressionValue(roundAngleImageView, "binding.communityPostVipPriceContentImage");
            roundAngleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RoundAngleImageView roundAngleImageView2 = this.binding.communityPostVipPriceContentImage;
            Intrinsics.checkNotNullExpressionValue(roundAngleImageView2, "binding.communityPostVipPriceContentImage");
            roundAngleImageView2.setOverrideScaleType(false);
            CommonImageView commonImageView = this.binding.communityPostVipPriceContentImage;
            CommunityPicture communityPicture = base.getPicturesList().get(0);
            Intrinsics.checkNotNullExpressionValue(communityPicture, "base.picturesList[0]");
            commonImageView.loadImage(communityPicture.getUrl(), CommonHelper.getImageOptions());
            ImageView imageView = this.binding.communityPostVipPriceContentImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.communityPostVipPriceContentImage");
            imageView.setVisibility(0);
        } else {
            ImageView imageView2 = this.binding.communityPostVipPriceContentImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.communityPostVipPriceContentImage");
            imageView2.setVisibility(8);
        }
        TextView textView9 = this.binding.gameName;
        Intrinsics.checkNotNullExpressionValue(textView9, "binding.gameName");
        // The widths are read in a pre-draw pass because views report 0 before layout. A fresh
        // one-shot listener is registered on every bind.
        textView9.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override // android.view.ViewTreeObserver.OnPreDrawListener
            public boolean onPreDraw() {
                TextView textView10 = HolderMyFavoriteVipPricePost.this.binding.gameName;
                Intrinsics.checkNotNullExpressionValue(textView10, "binding.gameName");
                // The listener removes itself first, so the cap is worked out once per
                // registration.
                textView10.getViewTreeObserver().removeOnPreDrawListener(this);
                // Limit the game name to the width left beside the icon, the cancel button and the time
                TextView textView11 = HolderMyFavoriteVipPricePost.this.binding.time;
                Intrinsics.checkNotNullExpressionValue(textView11, "binding.time");
                TextPaint paint = textView11.getPaint();
                TextView textView12 = HolderMyFavoriteVipPricePost.this.binding.time;
                Intrinsics.checkNotNullExpressionValue(textView12, "binding.time");
                // This measures the time string itself rather than the TextView's width, so the
                // reserved space follows the actual text.
                int measureText = (int) paint.measureText(textView12.getText().toString());
                View itemView = HolderMyFavoriteVipPricePost.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // Worked example: a time text of 200px plus dp2px(18) = 54 reserves 254px. From
                // the 636px left after the margins, icon and button, the name is capped at 382px.
                int dp2px = measureText + DensityUtil.dip2px(itemView.getContext(), 18);
                TextView textView13 = HolderMyFavoriteVipPricePost.this.binding.gameName;
                Intrinsics.checkNotNullExpressionValue(textView13, "binding.gameName");
                View itemView2 = HolderMyFavoriteVipPricePost.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
                int width = itemView2.getWidth();
                View itemView3 = HolderMyFavoriteVipPricePost.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
                int dp2px2 = width - (DensityUtil.dip2px(itemView3.getContext(), 27.0f) * 2);
                ImageView imageView3 = HolderMyFavoriteVipPricePost.this.binding.communityPostGameIcon;
                Intrinsics.checkNotNullExpressionValue(imageView3, "binding.communityPostGameIcon");
                int width2 = dp2px2 - imageView3.getWidth();
                TextView textView14 = HolderMyFavoriteVipPricePost.this.binding.cancelBtn;
                Intrinsics.checkNotNullExpressionValue(textView14, "binding.cancelBtn");
                textView13.setMaxWidth((width2 - textView14.getWidth()) - dp2px);
                TextView textView15 = HolderMyFavoriteVipPricePost.this.binding.gameName;
                Intrinsics.checkNotNullExpressionValue(textView15, "binding.gameName");
                textView15.setVisibility(0);
                TextView textView16 = HolderMyFavoriteVipPricePost.this.binding.gameName;
                textView16.setVisibility(0);
                Intrinsics.checkNotNullExpressionValue(base, "base");
                // valueOf shows a null app name as "null" instead of throwing. The name only
                // appears after this pass.
                textView16.setText(String.valueOf(base.getAppName()));
                return true;
            }
        });
    }
}
