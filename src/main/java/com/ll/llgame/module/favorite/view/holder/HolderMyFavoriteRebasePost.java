/*
 * Binds one favorited rebate post into a list row: time, game icon, optional title and a rebate
 * grid fed the whole rebate post in list layout. Tapping the row opens the post's URL in a simple
 * web view with an empty title. The cancel button gets a RebasePostClickListener for the post. The
 * game name is filled in by a one-shot pre-draw callback that caps its width by what the row,
 * icon, cancel button and time label leave over.
 */
package com.ll.llgame.module.favorite.view.holder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostRebaseBinding;
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView;

import app.basic.util.DensityUtil;
import app.frame.PostBase;
import app.frame.RebatePost;
import domain.CommonHelper;
import app.common.jump.ViewJumpManager;
import app.smallgame.ipc.favorite.item.FavoriteItem;

public final class HolderMyFavoriteRebasePost extends BaseViewHolder<FavoriteItem> {

    public final HolderFavoritePostRebaseBinding binding;

    public HolderMyFavoriteRebasePost(final View itemView) {
        super(itemView);
        this.binding = HolderFavoritePostRebaseBinding.bind(itemView);
        // The click reads mData at tap time, so a reused holder opens the URL of the item it shows
        // now, not the one present when it was built.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PostBase base = mData.getInfo().getRebatePost().getPost();
                ViewJumpManager.showWebViewSimple(itemView.getContext(), "", base.getUrl());
            }
        });
    }

    @Override
    public void setData(FavoriteItem data) {
        super.setData(data);

        final PostBase base = data.getInfo().getRebatePost().getPost();
        binding.cancelBtn.setVisibility(View.VISIBLE);
        binding.cancelBtn.setOnClickListener(new RebasePostClickListener(base));
        // The pre-draw callback measures this text to size the game name, so it must be set first.
        binding.time.setText(data.getTime());
        binding.communityPostGameIcon.displayImage(base.getIcon(), CommonHelper.getImageOptions());

        if (base.getTitle().length() > 0) {
            binding.communityPostRebateContentTitle.setText(base.getTitle());
            binding.communityPostRebateContentTitle.setVisibility(View.VISIBLE);
        } else {
            binding.communityPostRebateContentTitle.setVisibility(View.GONE);
        }

        RebatePost rebatePost = data.getInfo().getRebatePost();
        binding.rebateGrid.setData(rebatePost, GameDetailRebateView.DisplayType.TYPE_LIST);

        binding.gameName.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first keeps the sizing to a single run, and
                        // returning true lets the current frame draw.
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
                        // The time label counts as its text width plus 18dp. At 3x density, 160px
                        // of text becomes 214px taken from the name's width.
                        gameNameWidth -= timeWidth;
                        gameName.setMaxWidth(gameNameWidth);
                        binding.gameName.setVisibility(View.VISIBLE);
                        binding.gameName.setText(String.valueOf(base.getAppName()));
                        return true;
                    }
                });
    }
}
