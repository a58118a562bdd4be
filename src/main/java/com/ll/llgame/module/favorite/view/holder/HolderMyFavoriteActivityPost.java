/*
 * Binds one favorited activity post into a list row and handles taps on that row. The constructor
 * binds the view once and sets a row click that opens the post URL in a web view. setData fills in
 * the icon, time, title, content and first picture of the item being shown. Each bind also
 * attaches a cancel-favorite listener and a one-shot pre-draw callback, which sizes and fills in
 * the game name once the row has its widths.
 */
package com.ll.llgame.module.favorite.view.holder;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostActivityBinding;

import app.common.jump.ViewJumpManager;
import app.frame.ActivityPost;
import app.frame.PostBase;
import app.smallgame.ipc.favorite.item.FavoriteItem;
import domain.CommonHelper;
import app.basic.util.DensityUtil;

public final class HolderMyFavoriteActivityPost extends BaseViewHolder<FavoriteItem> {

    private final HolderFavoritePostActivityBinding binding;

    public HolderMyFavoriteActivityPost(View itemView) {
        super(itemView);
        this.binding = HolderFavoritePostActivityBinding.bind(itemView);
        // Reads mData at tap time instead of capturing it, so a reused row opens the item that was
        // bound last.
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                PostBase base = HolderMyFavoriteActivityPost.this.mData.getInfo().getActivityPost().getBase();
                ViewJumpManager.showWebViewSimple(itemView.getContext(), "", base.getUrl());
            }
        });
    }

    @Override
    public void setData(FavoriteItem favoriteItem) {
        super.setData(favoriteItem);
        ActivityPost activityPost = favoriteItem.getInfo().getActivityPost();
        final PostBase base = activityPost.getBase();
        // Rows are reused, so every bind sets visibility and attaches a new listener for this
        // post's base.
        this.binding.cancelBtn.setVisibility(View.VISIBLE);
        this.binding.cancelBtn.setOnClickListener(new ActivityPostClickListener(base));
        this.binding.time.setText(favoriteItem.getTime());
        this.binding.communityPostGameIcon.loadImage(base.getIcon(), CommonHelper.getImageOptions());
        CharSequence title = base.getTitle();
        // An empty title or content hides its view instead of leaving a blank line. In a reused
        // row, the GONE branch also hides text left over from an earlier post.
        if (title.length() > 0) {
            this.binding.communityPostActivityContentTitle.setText(base.getTitle());
            this.binding.communityPostActivityContentTitle.setVisibility(View.VISIBLE);
        } else {
            this.binding.communityPostActivityContentTitle.setVisibility(View.GONE);
        }
        CharSequence content = base.getContent();
        if (content.length() > 0) {
            this.binding.communityPostActivityContent.setText(base.getContent());
            this.binding.communityPostActivityContent.setVisibility(View.VISIBLE);
        } else {
            this.binding.communityPostActivityContent.setVisibility(View.GONE);
        }
        // Only the first picture is shown, cropped to fill the view; a post without pictures hides
        // the image view.
        if (base.getPicturesCount() > 0) {
            this.binding.communityPostActivityContentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.binding.communityPostActivityContentImage.setOverrideScaleType(false);
            this.binding.communityPostActivityContentImage.loadImage(base.getPicturesList().get(0).getUrl(), CommonHelper.getImageOptions());
            this.binding.communityPostActivityContentImage.setVisibility(View.VISIBLE);
        } else {
            this.binding.communityPostActivityContentImage.setVisibility(View.GONE);
        }
        // Once laid out, the game name gets the width left beside the icon, the cancel button and the time.
        this.binding.gameName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the sizing run once per bind rather than before
                // every frame.
                binding.gameName.getViewTreeObserver().removeOnPreDrawListener(this);
                TextPaint paint = binding.time.getPaint();
                int timeWidth = (int) paint.measureText(binding.time.getText().toString());
                // The measured width of the time text plus an 18dp gap is reserved so the name
                // does not run into the time.
                int timeSpace = timeWidth + DensityUtil.dip2px(itemView.getContext(), 18);
                TextView gameName = binding.gameName;
                int width = itemView.getWidth();
                int contentWidth = width - DensityUtil.dip2px(itemView.getContext(), 27.0F) * 2;
                int withoutIcon = contentWidth - binding.communityPostGameIcon.getWidth();
                // For example, take a 1080px row, 81px for 27dp, 54px for 18dp, a 120px icon, a
                // 150px cancel button and 100px of time text: 1080 - 162 = 918, minus 120 = 798,
                // then minus 150 and 154 gives a maximum of 494px.
                gameName.setMaxWidth(withoutIcon - binding.cancelBtn.getWidth() - timeSpace);
                binding.gameName.setVisibility(View.VISIBLE);
                binding.gameName.setText(String.valueOf(base.getAppName()));
                return true;
            }
        });
    }
}
