/*
 * Binds one favorited welfare post into a list row and opens its web page when the row is tapped.
 * The row shows a list of content lines instead of a title, body and picture. Each bind also sets
 * the favorite time, the game icon and a cancel button backed by WelfarePostClickListener. As in
 * the other holders, the game name is capped and filled in at the next pre-draw, from the measured
 * widths of the row, the icon, the cancel button and the time text.
 */
package com.ll.llgame.module.favorite.view.holder;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostWelfareBinding;

import app.frame.WelfarePost;
import app.frame.PostBase;
import domain.CommonHelper;
import app.common.jump.ViewJumpManager;
import app.smallgame.ipc.favorite.item.FavoriteItem;
import app.basic.util.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HolderMyFavoriteWelfarePost extends BaseViewHolder<FavoriteItem> {
    public final HolderFavoritePostWelfareBinding binding;

    public HolderMyFavoriteWelfarePost(View view) {
        super(view);
        this.binding = HolderFavoritePostWelfareBinding.bind(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // The post is fetched at tap time rather than captured here.
                PostBase base = HolderMyFavoriteWelfarePost.this.mData.getInfo().getWelfarePost().getBase();
                ViewJumpManager.showWebViewSimple(view.getContext(), "", base.getUrl());
            }
        });
    }

    @Override
    public void setData(FavoriteItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.setData(data);
        WelfarePost welfarePost = data.getInfo().getWelfarePost();
        final PostBase base = welfarePost.getBase();
        // The whole list is passed to the content view at once, and an empty list hides that view.
        List<String> lineContents = welfarePost.getLineContentsList();
        if (!lineContents.isEmpty()) {
            this.binding.tvCommunityPostWelfareContent.setVisibility(View.VISIBLE);
            this.binding.tvCommunityPostWelfareContent.setData(lineContents);
        } else {
            this.binding.tvCommunityPostWelfareContent.setVisibility(View.GONE);
        }
        this.binding.cancelBtn.setVisibility(View.VISIBLE);
        // Made anew on each bind so the cancel action applies to the post now shown.
        this.binding.cancelBtn.setOnClickListener(new WelfarePostClickListener(base));
        // Set before the pre-draw listener runs, because that listener measures this text.
        this.binding.time.setText(data.getTime());
        this.binding.communityPostGameIcon.loadImage(base.getIcon(), CommonHelper.getImageOptions());
        this.binding.gameName.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                TextView gameName = HolderMyFavoriteWelfarePost.this.binding.gameName;
                gameName.getViewTreeObserver().removeOnPreDrawListener(this);
                // Limit the game name to the width left beside the icon, the cancel button and the time
                TextView time = HolderMyFavoriteWelfarePost.this.binding.time;
                TextPaint paint = time.getPaint();
                int timeWidth = (int) paint.measureText(time.getText().toString());
                // Example: a time text 150 px wide plus 54 from dip2px(18) reserves 204 px.
                int timeSpace = timeWidth + DensityUtil.dip2px(itemView.getContext(), 18);
                int width = itemView.getWidth();
                int contentWidth = width - (DensityUtil.dip2px(itemView.getContext(), 27.0f) * 2);
                int withoutIcon = contentWidth - HolderMyFavoriteWelfarePost.this.binding.communityPostGameIcon.getWidth();
                // With a width of 1080, 2 × 81 removed, an icon of 120 and a cancel button of 150,
                // the cap is 648 - 204 = 444.
                gameName.setMaxWidth((withoutIcon - HolderMyFavoriteWelfarePost.this.binding.cancelBtn.getWidth()) - timeSpace);
                gameName.setVisibility(View.VISIBLE);
                gameName.setText(String.valueOf(base.getAppName()));
                // Returning true lets the pending frame draw.
                return true;
            }
        });
    }
}
