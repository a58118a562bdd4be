/*
 * Binds one favorited research post into a list row: time, game icon, optional title, optional
 * body text and the first picture, shown without a watermark. Tapping the row opens the post URL
 * in a simple web view. The cancel button gets a ResearchPostClickListener for the post. The game
 * name is filled in by a one-shot pre-draw callback that sizes it from the measured row, icon,
 * cancel button and time label.
 */
package com.ll.llgame.module.favorite.view.holder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostSearchBinding;

import app.basic.util.DensityUtil;
import app.frame.PostBase;
import domain.CommonHelper;
import app.common.jump.ViewJumpManager;
import app.smallgame.ipc.favorite.item.FavoriteItem;

public final class HolderMyFavoriteResearchPost extends BaseViewHolder<FavoriteItem> {

    public final HolderFavoritePostSearchBinding binding;

    public HolderMyFavoriteResearchPost(final View itemView) {
        super(itemView);
        this.binding = HolderFavoritePostSearchBinding.bind(itemView);
        // Reads mData at tap time, so it follows whichever item the holder was last bound to.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PostBase base = mData.getInfo().getResearchPost().getBase();
                ViewJumpManager.showWebViewSimple(itemView.getContext(), "", base.getUrl());
            }
        });
    }

    @Override
    public void setData(FavoriteItem data) {
        super.setData(data);

        final PostBase base = data.getInfo().getResearchPost().getBase();
        binding.cancelBtn.setVisibility(View.VISIBLE);
        binding.cancelBtn.setOnClickListener(new ResearchPostClickListener(base));
        // The pre-draw callback measures this text, so it is set before the callback is
        // registered.
        binding.time.setText(data.getTime());
        binding.communityPostGameIcon.displayImage(base.getIcon(), CommonHelper.getImageOptions());

        // Each optional part is hidden when empty, so a reused row doesn't show an earlier item's
        // title, text or picture.
        if (base.getTitle().length() > 0) {
            binding.communityPostSearchContentTitle.setText(base.getTitle());
            binding.communityPostSearchContentTitle.setVisibility(View.VISIBLE);
        } else {
            binding.communityPostSearchContentTitle.setVisibility(View.GONE);
        }

        if (base.getContent().length() > 0) {
            binding.communityPostSearchContent.setText(base.getContent());
            binding.communityPostSearchContent.setVisibility(View.VISIBLE);
        } else {
            binding.communityPostSearchContent.setVisibility(View.GONE);
        }

        if (base.getPicturesCount() > 0) {
            // Only index 0 of the pictures list is shown, cropped to fill the view's bounds.
            binding.communityPostSearchContentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.communityPostSearchContentImage.setOverrideScaleType(false);
            binding.communityPostSearchContentImage.displayImage(
                    base.getPicturesList().get(0).getUrl(),
                    CommonHelper.getImageOptions());
            binding.communityPostSearchContentImage.setVisibility(View.VISIBLE);
        } else {
            binding.communityPostSearchContentImage.setVisibility(View.GONE);
        }

        binding.gameName.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener before the work keeps it to one run, and returning
                        // true lets the current frame draw with the new text.
                        binding.gameName.getViewTreeObserver().removeOnPreDrawListener(this);
                        int timeWidth = (int) binding.time.getPaint()
                                .measureText(binding.time.getText().toString());
                        timeWidth += DensityUtil.dip2px(itemView.getContext(), 18);
                        TextView gameName = binding.gameName;
                        // The game name gets the row width left after the icon, the cancel button and the time
                        int gameNameWidth = itemView.getWidth() - DensityUtil
                                .dip2px(itemView.getContext(), 27f) * 2;
                        gameNameWidth -= binding.communityPostGameIcon.getWidth();
                        gameNameWidth -= binding.cancelBtn.getWidth();
                        // Example at 3x density: a 1080px row minus 162px of margins, a 150px
                        // icon, a 100px button and 214px of time leaves 454px for the name.
                        gameNameWidth -= timeWidth;
                        gameName.setMaxWidth(gameNameWidth);
                        binding.gameName.setVisibility(View.VISIBLE);
                        binding.gameName.setText(String.valueOf(base.getAppName()));
                        return true;
                    }
                });
    }
}
