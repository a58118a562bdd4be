/*
 * Binds one favorited VIP-price post into a list row and opens its web page when the row is
 * tapped. The constructor attaches the row tap once and reads the item stored by the base class.
 * setData rebuilds the row on each bind with the favorite time, the game icon, an optional title
 * and body, and the first picture if there is one. It also sets a cancel button backed by
 * VipPricePostClickListener, which cancels with the generic post type. The game name waits for the
 * next pre-draw so that the measured time text can be subtracted from its room as well.
 */
package com.ll.llgame.module.favorite.view.holder;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostVipPriceBinding;

import app.frame.CommunityPicture;
import app.frame.PostBase;
import domain.CommonHelper;
import app.common.jump.ViewJumpManager;
import app.smallgame.ipc.favorite.item.FavoriteItem;
import app.basic.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

public final class HolderMyFavoriteVipPricePost extends BaseViewHolder<FavoriteItem> {
    public final HolderFavoritePostVipPriceBinding binding;

    public HolderMyFavoriteVipPricePost(View view) {
        super(view);
        this.binding = HolderFavoritePostVipPriceBinding.bind(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // The post is read when the row is tapped, not captured at construction.
                PostBase base = HolderMyFavoriteVipPricePost.this.mData.getInfo().getVipPricePost().getBase();
                ViewJumpManager.showWebViewSimple(view.getContext(), "", base.getUrl());
            }
        });
    }

    @Override
    public void setData(FavoriteItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setData(data);
        // Follows the same getVipPricePost().getBase() path as the row tap, so both act on the
        // same post.
        PostBase base = data.getInfo().getVipPricePost().getBase();
        this.binding.cancelBtn.setVisibility(View.VISIBLE);
        // Holds this bind's post, so the cancel action targets the item now shown in the row.
        this.binding.cancelBtn.setOnClickListener(new VipPricePostClickListener(base));
        // The time must be set here because the pre-draw listener measures this text to size the
        // game name.
        this.binding.time.setText(data.getTime());
        this.binding.communityPostGameIcon.loadImage(base.getIcon(), CommonHelper.getImageOptions());
        String title = base.getTitle();
        // An empty title or body hides its view, so text from an earlier item never stays in a
        // reused row.
        if (title.length() > 0) {
            this.binding.communityPostVipPriceContentTitle.setText(base.getTitle());
            this.binding.communityPostVipPriceContentTitle.setVisibility(View.VISIBLE);
        } else {
            this.binding.communityPostVipPriceContentTitle.setVisibility(View.GONE);
        }
        String content = base.getContent();
        if (content.length() > 0) {
            this.binding.communityPostVipPriceContent.setText(base.getContent());
            this.binding.communityPostVipPriceContent.setVisibility(View.VISIBLE);
        } else {
            this.binding.communityPostVipPriceContent.setVisibility(View.GONE);
        }
        if (base.getPicturesCount() > 0) {
            this.binding.communityPostVipPriceContentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.binding.communityPostVipPriceContentImage.setOverrideScaleType(false);
            CommunityPicture communityPicture = base.getPicturesList().get(0);
            // Unlike the strategy row, the picture is loaded directly with no watermark.
            this.binding.communityPostVipPriceContentImage.loadImage(communityPicture.getUrl(), CommonHelper.getImageOptions());
            this.binding.communityPostVipPriceContentImage.setVisibility(View.VISIBLE);
        } else {
            this.binding.communityPostVipPriceContentImage.setVisibility(View.GONE);
        }
        this.binding.gameName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                TextView gameName = HolderMyFavoriteVipPricePost.this.binding.gameName;
                gameName.getViewTreeObserver().removeOnPreDrawListener(this);
                // Limit the game name to the width left beside the icon, the cancel button and the time
                TextView time = HolderMyFavoriteVipPricePost.this.binding.time;
                TextPaint paint = time.getPaint();
                int timeWidth = (int) paint.measureText(time.getText().toString());
                // Example: if the time text measures 150 px and dip2px(18) returns 54, timeSpace
                // is 204.
                int timeSpace = timeWidth + DensityUtil.dip2px(itemView.getContext(), 18);
                int width = itemView.getWidth();
                int contentWidth = width - (DensityUtil.dip2px(itemView.getContext(), 27.0f) * 2);
                int withoutIcon = contentWidth - HolderMyFavoriteVipPricePost.this.binding.communityPostGameIcon.getWidth();
                // Continuing the example, 1080 - 162 = 918, then 918 - 120 (icon) - 150 (cancel) =
                // 648, and 648 - 204 = 444 px left for the game name.
                gameName.setMaxWidth((withoutIcon - HolderMyFavoriteVipPricePost.this.binding.cancelBtn.getWidth()) - timeSpace);
                gameName.setVisibility(View.VISIBLE);
                gameName.setText(String.valueOf(base.getAppName()));
                return true;
            }
        });
    }
}
