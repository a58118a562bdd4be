package com.ll.llgame.module.favorite.view.holder;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderFavoritePostActivityBinding;
import com.xxlib.widget.RoundAngleImageView;

import app.common.jump.ViewJumpManager;
import app.frame.ActivityPost;
import app.frame.PostBase;
import app.smallgame.ipc.favorite.item.FavoriteItem;
import domain.CommonHelper;
import app.basic.util.DensityUtil;

/**
 * Shows a favourited activity post. The title, text and first picture are each hidden when
 * missing, and the game name is sized after layout.
 */
public final class HolderMyFavoriteActivityPost extends BaseViewHolder<FavoriteItem> {

    private final HolderFavoritePostActivityBinding binding;

    public HolderMyFavoriteActivityPost(View itemView) {
        super(itemView);
        this.binding = HolderFavoritePostActivityBinding.bind(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The link is looked up on every tap, not once here, because the constructor has
                // no post to read.
                ActivityPost activityPost = HolderMyFavoriteActivityPost.this.mData.getInfo().getActivityPost();
                PostBase base = activityPost.getBase();
                String link = base.getUrl();
                ViewJumpManager.openWebView$default(itemView.getContext(), "", link, false, null, false, 0, null, 248, null);
            }
        });
    }

    @Override
    public void setData(FavoriteItem favoriteItem) {
        super.setData(favoriteItem);
        ActivityPost activityPost = favoriteItem.getInfo().getActivityPost();
        final PostBase base = activityPost.getBase();
        TextView textView = this.binding.cancelBtn;
        // Rows are reused, so every bind sets visibility and attaches a new listener for this
        // post's base. Here 0 is View.VISIBLE and 8 is View.GONE.
        textView.setVisibility(0);
        textView.setOnClickListener(new ActivityPostClickListener(base));
        TextView textView2 = this.binding.time;
        textView2.setText(favoriteItem.getTime());
        this.binding.communityPostGameIcon.loadImage(favoriteItem.getInfo().getActivityPost().getBase().getIcon(), CommonHelper.getImageOptions());
        ActivityPost activityPost2 = favoriteItem.getInfo().getActivityPost();
        PostBase base2 = activityPost2.getBase();
        CharSequence title = base2.getTitle();
        // Each optional part is set in both branches. Without the else, a reused row would still
        // show the previous post's title.
        if (title.length() > 0) {
            TextView textView3 = this.binding.communityPostActivityContentTitle;
            ActivityPost activityPost3 = favoriteItem.getInfo().getActivityPost();
            PostBase base3 = activityPost3.getBase();
            textView3.setText(base3.getTitle());
            TextView textView4 = this.binding.communityPostActivityContentTitle;
            textView4.setVisibility(0);
        } else {
            TextView textView5 = this.binding.communityPostActivityContentTitle;
            textView5.setVisibility(8);
        }
        CharSequence content = base.getContent();
        if (content.length() > 0) {
            TextView textView6 = this.binding.communityPostActivityContent;
            textView6.setText(base.getContent());
            TextView textView7 = this.binding.communityPostActivityContent;
            textView7.setVisibility(0);
        } else {
            TextView textView8 = this.binding.communityPostActivityContent;
            textView8.setVisibility(8);
        }
        // Only the first picture is shown, and the count check guards get(0).
        if (base.getPicturesCount() > 0) {
            RoundAngleImageView roundAngleImageView = this.binding.communityPostActivityContentImage;
            roundAngleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RoundAngleImageView roundAngleImageView2 = this.binding.communityPostActivityContentImage;
            roundAngleImageView2.setOverrideScaleType(false);
            this.binding.communityPostActivityContentImage.loadImage(base.getPicturesList().get(0).getUrl(), CommonHelper.getImageOptions());
            ImageView imageView = this.binding.communityPostActivityContentImage;
            imageView.setVisibility(0);
        } else {
            ImageView imageView2 = this.binding.communityPostActivityContentImage;
            imageView2.setVisibility(8);
        }
        TextView textView9 = this.binding.gameName;
        ViewTreeObserver viewTreeObserver = textView9.getViewTreeObserver();
        // Once laid out, the game name gets the width left beside the icon, the cancel button and the time.
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // The listener removes itself on its first call, so the width is set once per bind
                // even though every bind adds a listener.
                binding.gameName.getViewTreeObserver().removeOnPreDrawListener(this);
                TextPaint paint = binding.time.getPaint();
                int timeWidth = (int) paint.measureText(binding.time.getText().toString());
                int timeSpace = timeWidth + DensityUtil.dip2px(itemView.getContext(), 18);
                TextView gameName = binding.gameName;
                // Example at 3x density: 1080 wide minus 2×81 padding gives 918. Minus a 150 icon
                // gives 768. Minus a 200 button and the time space (180 text plus 54) leaves a max
                // width of 334.
                int width = itemView.getWidth();
                int contentWidth = width - DensityUtil.dip2px(itemView.getContext(), 27.0F) * 2;
                int withoutIcon = contentWidth - binding.communityPostGameIcon.getWidth();
                gameName.setMaxWidth(withoutIcon - binding.cancelBtn.getWidth() - timeSpace);
                binding.gameName.setVisibility(0);
                TextView gameNameText = binding.gameName;
                gameNameText.setVisibility(0);
                gameNameText.setText(String.valueOf(base.getAppName()));
                // Returning true lets this frame draw.
                return true;
            }
        });
    }
}
