/*
 * Binds one favorited question-and-answer post into a list row: a new-answer marker (with an
 * analytics report when it is shown), the poster info, the answer count, the game icon, the
 * question and answer text, and a watermarked first picture. The cancel button gets a
 * QaPostClickListener for the post's base data. The game name is filled in only by a one-shot
 * pre-draw callback, after layout. Its maximum width is worked out there from the measured row,
 * icon, cancel button and answer-count label.
 */
package com.ll.llgame.module.favorite.view.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostQaBinding;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.basic.util.DensityUtil;
import core.ui.util.ImageWatermarkLoader;
import app.frame.PostBase;
import app.frame.PostUser;
import domain.CommonHelper;
import domain.image.BitmapCallback;
import app.lib.stat.report.Analytics;
import app.smallgame.ipc.module.favorite.model.FavoriteQaData;

public final class HolderMyFavoriteQA extends BaseViewHolder<FavoriteQaData> {

    /**
     * View binding created once in the constructor and reused for every item this holder is bound
     * to.
     */
    public final HolderFavoritePostQaBinding binding;

    public HolderMyFavoriteQA(View itemView) {
        super(itemView);
        this.binding = HolderFavoritePostQaBinding.bind(itemView);
    }

    @Override
    public void setData(final FavoriteQaData data) {
        super.setData(data);
        final PostBase base = data.getInfo().getQaPost().getBase();
        // The event with code 2099 is reported on every call of setData for an item flagged with a
        // new answer, so binding the same row again reports it again.
        if (data.getInfo().getQaPost().hasNewAnswer()) {
            binding.ivCommunityPostNewAnswer.setVisibility(View.VISIBLE);
            Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
            builder.put("appName", base.getAppName());
            builder.put("postID", String.valueOf(base.getPostId()));
            builder.report(2099);
        } else {
            binding.ivCommunityPostNewAnswer.setVisibility(View.GONE);
        }

        binding.commentUserInfo.setData(data.getInfo().getQaPost().getUser(), data.getTime(),
                data.getExtraInfo());
        binding.cancelBtn.setVisibility(View.VISIBLE);
        binding.cancelBtn.setOnClickListener(new QaPostClickListener(base));
        // The pre-draw callback below measures this text, so it has to be set before that callback
        // runs.
        binding.qaNum.setText("有" + data.getInfo().getQaPost().getAnswerCount() + "条回答");
        binding.communityPostGameIcon.displayImage(base.getIcon(), CommonHelper.getImageOptions());

        // Views report real widths only after layout, so the sizing waits for the pre-draw pass.
        // The listener removes itself first so it runs once per registration, and returning true
        // lets the frame draw.
        binding.gameName.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        binding.gameName.getViewTreeObserver().removeOnPreDrawListener(this);
                        int qaNumWidth =
                                (int) binding.qaNum.getPaint().measureText(binding.qaNum.getText().toString());
                        // The 18dp padding is part of the width taken from the game name.
                        qaNumWidth += DensityUtil.dip2px(itemView.getContext(), 18);
                        TextView gameName = binding.gameName;
                        // The game name gets the row width left after the icon, the cancel button and the answer count
                        int gameNameWidth = itemView.getWidth() - DensityUtil
                                .dip2px(itemView.getContext(), 27f) * 2;
                        gameNameWidth -= binding.communityPostGameIcon.getWidth();
                        gameNameWidth -= binding.cancelBtn.getWidth();
                        gameNameWidth -= qaNumWidth;
                        // Example at 3x density: the 27dp margin becomes 81px and is then doubled.
                        // A 1080px row minus 162px, a 150px icon, a 100px button and 200px of text
                        // plus 54px leaves 414px for the name.
                        gameName.setMaxWidth(gameNameWidth);
                        binding.gameName.setVisibility(View.VISIBLE);
                        binding.gameName.setText(String.valueOf(base.getAppName()));
                        return true;
                    }
                });

        // An empty title or answer text hides its view, so a reused row doesn't keep text from an
        // earlier item.
        if (base.getTitle().length() > 0) {
            binding.questionContent.setText(base.getTitle());
            binding.questionContent.setVisibility(View.VISIBLE);
        } else {
            binding.questionContent.setVisibility(View.GONE);
        }

        if (base.getContent().length() > 0) {
            binding.answerContent.setText(base.getContent());
            binding.answerContent.setVisibility(View.VISIBLE);
        } else {
            binding.answerContent.setVisibility(View.GONE);
        }

        if (base.getPicturesCount() > 0) {
            binding.answerContentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.answerContentImage.setOverrideScaleType(false);
            // Only the first picture is shown, and the view becomes visible right away while it
            // loads. The callback swaps in the bitmap that addWatermark returns, given the post
            // logo drawable and a nickname label.
            binding.answerContentImage.displayImageWithCallback(
                    base.getPicturesList().get(0).getUrl(),
                    CommonHelper.getImageOptions(), new BitmapCallback() {
                        @Override
                        public final void onBitmapLoaded(Bitmap bitmap) {
                            PostUser user = data.getInfo().getQaPost().getUser();
                            Bitmap watermarkBitmap = ImageWatermarkLoader
                                    .addWatermark(
                                            mContext,
                                            bitmap,
                                            R.drawable.icon_community_post_logo,
                                            "昵称:" + (user != null ? user.getNickName() : null)
                                    );
                            binding.answerContentImage.setImageBitmap(watermarkBitmap);
                        }
                    });
            binding.answerContentImage.setVisibility(View.VISIBLE);
        } else {
            binding.answerContentImage.setVisibility(View.GONE);
        }
    }
}
