/*
 * Binds one "my post" message row: setData reads the item's MessageWrapper and fills the title,
 * content, game icon, first picture, audit tag and time, or hides the whole row unless the message
 * is type 0 with a normal post. The picture loads asynchronously and goes through setContentBitmap
 * before it is shown. Row and content-text taps open the post URL in a web view. The app name is
 * set last, in a one-shot pre-draw listener, because its maximum width depends on the measured
 * widths of neighbouring views.
 */
package com.ll.llgame.module.message.view.holder;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.CollapsibleTextView;
import com.sdk.R;

import app.common.jump.ViewJumpManager;
import core.app.main.module.message.item.MyPostItem;
import app.common.format.TimeFormatter;
import app.frame.MessageWrapper;
import app.frame.NormalPost;
import domain.CommonHelper;
import app.basic.util.DensityUtil;
import core.ui.util.ImageWatermarkLoader;

public class MyPostHolder extends BaseViewHolder<MyPostItem> {
    public View root;
    public TextView titleView;
    public TextView nameView;
    public CollapsibleTextView contentText;
    public TextView timeView;
    public TextView tagView;
    public CommonImageView gameIconView;
    public CommonImageView contentImageView;

    public MyPostHolder(View itemView) {
        super(itemView);
        root = itemView;
        titleView = itemView.findViewById(R.id.title);
        nameView = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.name);
        contentText = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.content_text);
        timeView = itemView.findViewById(R.id.time);
        gameIconView = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.game_icon);
        tagView = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.tag);
        contentImageView = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.content_image);

        // The row click checks the same condition as setData and reads the message from mData at
        // tap time, so a row bound to any other message type does nothing when tapped.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.getMessage().getType() == 0
                        && mData.getMessage().getNormalPost() != null) {
                    ViewJumpManager.openWebViewNoPreTitle(mContext, "",
                            mData.getMessage().getNormalPost().getPost().getUrl(), true);
                }
            }
        });
    }

    private void openPost(NormalPost post, View v) {
        ViewJumpManager.openWebViewNoPreTitle(mContext, "", post.getPost().getUrl(), true);
    }

    /**
     * Runs as the loadImage callback; the view gets a watermarked copy carrying the community logo
     * and "昵称:" plus the author's nickname, not the downloaded bitmap itself.
     */
    private void setContentBitmap(NormalPost post, Bitmap origin) {
        Bitmap bitmap = ImageWatermarkLoader.addWatermark(mContext, origin,
                com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.drawable.icon_community_post_logo,
                "昵称:" + post.getUser().getNickName());
        contentImageView.setImageBitmap(bitmap);
    }

    @Override
    public void setData(MyPostItem t) {
        super.setData(t);
        MessageWrapper message = t.getMessage();
        // Holders are reused, so hiding must be paired with setting VISIBLE again; the early
        // return leaves the other views as the previous item left them.
        if (message.getType() != 0 || message.getNormalPost() == null) {
            root.setVisibility(View.GONE);
            return;
        } else {
            root.setVisibility(View.VISIBLE);
        }
        final NormalPost post = message.getNormalPost();
        // Empty title or content hides that view instead of leaving a blank line; length() needs
        // both to be non-null.
        if (post.getPost().getTitle().length() > 0) {
            titleView.setText(post.getPost().getTitle());
            titleView.setVisibility(View.VISIBLE);
            titleView.setMaxLines(1);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (post.getPost().getContent().length() > 0) {
            contentText.setText(post.getPost().getContent());
            contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPost(post, v);
                }
            });
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);
        }

        gameIconView.setImage(
                post.getPost().getIcon(), CommonHelper.getImageOptions());

        // Only the first picture is shown, however many the post has.
        if (post.getPost().getPicturesCount() > 0) {
            contentImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            contentImageView.setOverrideScaleType(false);
            contentImageView.setVisibility(View.VISIBLE);
            contentImageView.loadImage(post.getPost().getPictures(0).getUrl(),
                    CommonHelper.getImageOptions(), bitmap -> setContentBitmap(post, bitmap));

        } else {
            contentImageView.setVisibility(View.GONE);
        }

        // Status 3 shows the "未通过" tag and 2 shows "审核中", each with its own background; any other
        // value hides the tag.
        if (post.getAuditStatus() == 3) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText("未通过");
            tagView.setBackground(getDrawable(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.drawable.bg_strategy_audit_off));
        } else if (post.getAuditStatus() == 2) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText("审核中");
            tagView.setBackground(getDrawable(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.drawable.bg_check_ing));

        } else {
            tagView.setVisibility(View.GONE);
        }

        // Separate the time from the name shown before it
        if (!post.getPost().getAppName().isEmpty()) {
            // The " · " prefix is added only when an app name will sit before the time. The long
            // literal makes the times-1000 multiply happen in long, so 1,700,000,000 becomes
            // 1,700,000,000,000 instead of wrapping as an int.
            timeView.setText(" · " + TimeFormatter.format(post.getPost().getTime() * 1000L));
        } else {
            timeView.setText(TimeFormatter.format(post.getPost().getTime() * 1000L));
        }

        // The name view's grandparent must be a RelativeLayout or this cast throws.
        final RelativeLayout parent = (RelativeLayout) nameView.getParent().getParent();

        parent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes it run once, at the next draw after this bind,
                // when widths are real; returning true lets that frame draw.
                parent.getViewTreeObserver().removeOnPreDrawListener(this);
                int w = parent.getWidth();
                Paint paint = timeView.getPaint();
                String text = timeView.getText().toString();
                int timeWidth = (int) paint.measureText(text) + DensityUtil
                        .dip2px(mContext, 10f);
                // With parent 1080, icon 150, tag 120, time text 200 and dip2px giving 30, 48 and
                // 54 pixels, timeWidth is 230 and maxNameWidth is 1080 - 150 - 48 - 120 - 230 - 54
                // = 478.
                int maxNameWidth = w - gameIconView.getWidth() - DensityUtil
                        .dip2px(mContext, 16f) - tagView.getWidth() - timeWidth
                        - DensityUtil.dip2px(mContext, 18f);
                nameView.setMaxWidth(maxNameWidth);
                // The name is set after setMaxWidth so it is laid out within the space just
                // computed.
                if (post.getPost().getAppName() != null) {
                    nameView.setText(post.getPost().getAppName());
                } else {
                    nameView.setText("");
                }
                return true;
            }
        });
    }
}
