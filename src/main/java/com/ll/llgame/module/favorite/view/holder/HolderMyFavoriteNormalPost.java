package com.ll.llgame.module.favorite.view.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.databinding.HolderFavoritePostNormalBinding;
import com.xxlib.widget.RoundAngleImageView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.jump.ViewJumpManager;
import app.frame.NormalPost;
import app.frame.PostBase;
import app.frame.PostUser;
import app.smallgame.ipc.favorite.item.FavoriteItem;
import domain.CommonHelper;
import domain.image.BitmapCallback;
import app.basic.util.DensityUtil;
import core.ui.util.ImageWatermarkLoader;

/**
 * Shows a favourited normal post with its user line. The title, text and first picture are each
 * hidden when missing, and the game name is sized after layout.
 */
public final class HolderMyFavoriteNormalPost extends BaseViewHolder<FavoriteItem> {

    private final HolderFavoritePostNormalBinding binding;

    public HolderMyFavoriteNormalPost(View itemView) {
        super(itemView);
        this.binding = HolderFavoritePostNormalBinding.bind(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The link is looked up on every tap, not once here, because the constructor has
                // no post to read.
                NormalPost normalPost = HolderMyFavoriteNormalPost.this.mData.getInfo().getNormalPost();
                PostBase base = normalPost.getPost();
                String link = base.getUrl();
                ViewJumpManager.openWebView$default(itemView.getContext(), "", link, false, null, false, 0, null, 248, null);
            }
        });
    }

    @Override
    public void setData(final FavoriteItem favoriteItem) {
        super.setData(favoriteItem);
        NormalPost normalPost = favoriteItem.getInfo().getNormalPost();
        final PostBase base = normalPost.getPost();
        this.binding.commentUserInfo.setData(favoriteItem.getInfo().getNormalPost().getUser(), favoriteItem.getTime(), favoriteItem.getAuthor());
        TextView textView = this.binding.cancelBtn;
        // Rows are reused, so every bind sets visibility and attaches a new listener for this
        // post's base. Here 0 is View.VISIBLE and 8 is View.GONE.
        textView.setVisibility(0);
        textView.setOnClickListener(new NormalPostClickListener(base));
        CommonImageView commonImageView = this.binding.communityPostGameIcon;
        commonImageView.loadImage(base.getIcon(), CommonHelper.getImageOptions());
        CharSequence title = base.getTitle();
        // Each optional part is set in both branches. Without the else, a reused row would still
        // show the previous post's title.
        if (title.length() > 0) {
            TextView textView2 = this.binding.communityPostCommentContentTitle;
            textView2.setText(base.getTitle());
            TextView textView3 = this.binding.communityPostCommentContentTitle;
            textView3.setVisibility(0);
        } else {
            TextView textView4 = this.binding.communityPostCommentContentTitle;
            textView4.setVisibility(8);
        }
        CharSequence content = base.getContent();
        if (content.length() > 0) {
            TextView textView5 = this.binding.communityPostCommentContent;
            textView5.setText(base.getContent());
            TextView textView6 = this.binding.communityPostCommentContent;
            textView6.setVisibility(0);
        } else {
            TextView textView7 = this.binding.communityPostCommentContent;
            textView7.setVisibility(8);
        }
        // Only the first picture is shown, and the count check guards get(0).
        if (base.getPicturesCount() > 0) {
            RoundAngleImageView roundAngleImageView = this.binding.communityPostCommentContentImage;
            roundAngleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RoundAngleImageView roundAngleImageView2 = this.binding.communityPostCommentContentImage;
            roundAngleImageView2.setOverrideScaleType(false);
            // The loaded picture is shown with the author's nickname as a watermark.
            this.binding.communityPostCommentContentImage.loadImage(base.getPicturesList().get(0).getUrl(), CommonHelper.getImageOptions(), new BitmapCallback() {

                @Override
                public final void onBitmapLoaded(Bitmap bitmap) {
                    HolderMyFavoriteNormalPost post = HolderMyFavoriteNormalPost.this;
                    Context context = post.mContext;
                    // When the post has no user, the fixed prefix is followed by the text "null".
                    StringBuilder builder = new StringBuilder().append("\u6635\u79f0:");
                    NormalPost normalPost = favoriteItem.getInfo().getNormalPost();
                    PostUser user = normalPost.getUser();
                    Bitmap watermarked = ImageWatermarkLoader.addWatermark(context, bitmap, R.drawable.icon_community_post_logo,
                            builder.append(user != null ? user.getNickName() : null).toString());
                    // The watermarked copy replaces the image the loader has already placed in the
                    // view.
                    post.binding.communityPostCommentContentImage.setImageBitmap(watermarked);
                }
            });
            ImageView imageView = this.binding.communityPostCommentContentImage;
            imageView.setVisibility(0);
        } else {
            ImageView imageView2 = this.binding.communityPostCommentContentImage;
            imageView2.setVisibility(8);
        }
        TextView textView8 = this.binding.gameName;
        ViewTreeObserver viewTreeObserver = textView8.getViewTreeObserver();
        // Once laid out, the game name gets the width left beside the icon and the cancel button.
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // The listener removes itself on its first call, so the width is set once per bind
                // even though every bind adds a listener.
                binding.gameName.getViewTreeObserver().removeOnPreDrawListener(this);
                TextView gameName = binding.gameName;
                // Example at 3x density: 1080 wide minus 2×81 padding gives 918. Minus a 150 icon
                // gives 768. Minus a 200 button leaves a max width of 568. Unlike activity posts,
                // no room is kept for a time.
                int width = itemView.getWidth();
                int contentWidth = width - DensityUtil.dip2px(itemView.getContext(), 27.0F) * 2;
                int withoutIcon = contentWidth - binding.communityPostGameIcon.getWidth();
                gameName.setMaxWidth(withoutIcon - binding.cancelBtn.getWidth());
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
