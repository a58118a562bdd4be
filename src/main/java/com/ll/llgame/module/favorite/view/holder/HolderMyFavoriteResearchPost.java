package com.ll.llgame.module.favorite.view.holder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostSearchBinding;
import com.xxlib.widget.RoundAngleImageView;

import app.basic.util.DensityUtil;
import app.frame.PostBase;
import app.frame.PostWrapper;
import domain.CommonHelper;
import app.common.jump.ViewJumpManager;
import app.smallgame.ipc.favorite.item.FavoriteItem;

/**
 * Binds a favorited research post: the time, the icon, the title, the content, the first picture
 * and a width-limited game name. Tapping the row opens the post URL.
 */
public final class HolderMyFavoriteResearchPost extends BaseViewHolder<FavoriteItem> {

    public final HolderFavoritePostSearchBinding binding;

    public HolderMyFavoriteResearchPost(final View itemView) {
        super(itemView);
        HolderFavoritePostSearchBinding bind = HolderFavoritePostSearchBinding.bind(itemView);
        this.binding = bind;
        // The listener is set once per holder. The URL is looked up at tap time, not at
        // construction.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PostWrapper researchPost = mData.getInfo().getResearchPost();
                PostBase base = researchPost.getBase();
                String url = base.getUrl();
                ViewJumpManager.openWebView$default(itemView.getContext(), "", url, false, null,
                        false, 0, null, 248, null);
            }
        });
    }

    @Override
    public void setData(FavoriteItem data) {
        super.setData(data);

        final PostBase base = data.getInfo().getResearchPost().getBase();
        TextView cancelBtn = binding.cancelBtn;
        cancelBtn.setVisibility(View.VISIBLE);
        // A new listener is made on every bind, so the cancel click carries this row's post.
        cancelBtn.setOnClickListener(new ResearchPostClickListener(base));
        TextView timeTv = binding.time;
        timeTv.setText(data.getTime());
        binding.communityPostGameIcon.displayImage(base.getIcon(), CommonHelper.getImageOptions());

        if (base.getTitle().length() > 0) {
            TextView searchContentTitle = binding.communityPostSearchContentTitle;
            searchContentTitle.setText(base.getTitle());
            TextView searchTitleTv = binding.communityPostSearchContentTitle;
            searchTitleTv.setVisibility(View.VISIBLE);
        } else {
            TextView searchTitleTv = binding.communityPostSearchContentTitle;
            // Each hidden view is set to GONE explicitly so a reused row does not show stale text.
            searchTitleTv.setVisibility(View.GONE);
        }

        if (base.getContent().length() > 0) {
            TextView searchContent = binding.communityPostSearchContent;
            searchContent.setText(base.getContent());
            TextView searchContentTv = binding.communityPostSearchContent;
            searchContentTv.setVisibility(View.VISIBLE);
        } else {
            TextView searchContentTv = binding.communityPostSearchContent;
            searchContentTv.setVisibility(View.GONE);
        }

        // Only the first picture is shown, and unlike the Q&A row it gets no watermark. The count
        // check guards the get(0).
        if (base.getPicturesCount() > 0) {
            RoundAngleImageView searchContentImage = binding.communityPostSearchContentImage;
            searchContentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RoundAngleImageView imageView = binding.communityPostSearchContentImage;
            imageView.setOverrideScaleType(false);
            binding.communityPostSearchContentImage.displayImage(
                    base.getPicturesList().get(0).getUrl(),
                    CommonHelper.getImageOptions());
            RoundAngleImageView searchImage = binding.communityPostSearchContentImage;
            searchImage.setVisibility(View.VISIBLE);
        } else {
            RoundAngleImageView searchImage = binding.communityPostSearchContentImage;
            // The picture is hidden when there is none, so a reused row does not keep the previous
            // image visible.
            searchImage.setVisibility(View.GONE);
        }

        // Widths are only known after layout, so the game name is sized in a pre-draw pass that
        // removes itself after one run.
        binding.gameName.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        TextView gameNameTv = binding.gameName;
                        gameNameTv.getViewTreeObserver().removeOnPreDrawListener(this);
                        TextView time = binding.time;
                        int timeWidth = (int) time.getPaint()
                                .measureText(binding.time.getText().toString());
                        // 18dp is added on top of the measured time text as spacing.
                        timeWidth += DensityUtil.dip2px(itemView.getContext(), 18);
                        TextView gameName = binding.gameName;
                        // The game name gets the row width left after the icon, the cancel button and the time
                        int gameNameWidth = itemView.getWidth() - DensityUtil
                                .dip2px(itemView.getContext(), 27f) * 2;
                        gameNameWidth -= binding.communityPostGameIcon.getWidth();
                        gameNameWidth -= binding.cancelBtn.getWidth();
                        gameNameWidth -= timeWidth;
                        // The limit is the row width minus 54dp of margins, the icon, the button
                        // and the spaced time. For example, 360 - 108 - 40 - 60 - 100 = 52px at
                        // density 2.
                        gameName.setMaxWidth(gameNameWidth);
                        binding.gameName.setVisibility(View.VISIBLE);
                        TextView gameNameTextView = binding.gameName;
                        gameNameTextView.setVisibility(View.VISIBLE);
                        gameNameTextView.setText(String.valueOf(base.getAppName()));
                        // Returning true lets this frame draw with the new width.
                        return true;
                    }
                });
    }
}
