/*
 * Binds one of the user's own answers or posts into a row: post title, game icon, first picture
 * stamped with a nickname watermark, audit-state tag, time, body text and app name. Tapping the
 * row or the body opens the post URL in a web view. The app name is set inside a one-shot pre-draw
 * callback, because its maximum width is derived from the measured widths of the icon, tag and
 * time views, which are only known after layout.
 */
package com.ll.llgame.module.message.view.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.view.widget.CollapsibleTextView;
import com.sdk.R;

import app.frame.QuestionMessage;
import app.basic.util.DensityUtil;
import core.ui.util.ImageWatermarkLoader;
import app.common.jump.ViewJumpManager;
import app.client.core.module.message.model.MyAnswerData;
import domain.CommonHelper;

public class MyAnswerHolder extends BaseViewHolder<MyAnswerData> {

    public TextView titleView;
    public TextView nameView;
    public CollapsibleTextView contentView;
    public TextView timeView;
    public CommonImageView gameIconView;
    public TextView tagView;
    public CommonImageView contentImageView;

    public MyAnswerHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        nameView = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.name);
        contentView = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.content_text);
        timeView = itemView.findViewById(R.id.time);
        gameIconView = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.game_icon);
        tagView = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.tag);
        contentImageView = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.content_image);
        // The listener reads mData at tap time and skips the jump when the post URL is empty.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.getData().getQuestion().getPost().getUrl().length() > 0) {
                    ViewJumpManager.openWebViewNoPreTitle(mContext, "",
                            mData.getData().getQuestion().getPost().getUrl(), true);
                }
            }
        });
    }

    /**
     * Opens the given message's post URL in a web view with an empty title.
     */
    private void onContentClicked(QuestionMessage message, View view){
        ViewJumpManager.openWebViewNoPreTitle(mContext, "",
                message.getPost().getUrl(), true);
    }

    @Override
    public void setData(MyAnswerData data) {
        super.setData(data);
        final QuestionMessage replyMessage = data.getData().getQuestion();

        // An empty title hides the view instead of leaving a blank line above the content.
        if (replyMessage.getPost().getTitle().length() > 0) {
            titleView.setText(replyMessage.getPost().getTitle());
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        gameIconView.loadImage(replyMessage.getPost().getIcon(), CommonHelper.getImageOptions());

        if (replyMessage.getPost().getPicturesCount() > 0) {
            // 只加载第一张图
            contentImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            contentImageView.setOverrideScaleType(false);
            contentImageView.setVisibility(View.VISIBLE);
            // The loaded bitmap is not shown as is: the callback stamps it with the community logo
            // and the poster's nickname, then replaces the image with the watermarked copy.
            contentImageView.loadImageWithListener(replyMessage.getPost().getPictures(0).getUrl(), CommonHelper.getImageOptions(), bitmap -> {
                Bitmap watermarked = ImageWatermarkLoader.addWatermark(mContext,
                        bitmap, com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.drawable.icon_community_post_logo,
                        "昵称:" + replyMessage.getUser().getNickName());
                contentImageView.setImageBitmap(watermarked);
            });
        } else {
            contentImageView.setVisibility(View.GONE);
        }

        // Audit state 2 hides the tag, 3 shows the rejected tag, and any other value, including 0
        // or an unknown code, shows the pending tag with its own background.
        if (replyMessage.getAuditState() == 2) {
            // 已审核
            tagView.setVisibility(View.GONE);
        } else if (replyMessage.getAuditState() == 3) {
            // 审核没过
            tagView.setVisibility(View.VISIBLE);
            tagView.setText("未通过");
            tagView.setBackground(getDrawable(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.drawable.bg_strategy_audit_off));
        } else {
            // 审核中
            tagView.setVisibility(View.VISIBLE);
            tagView.setText("审核中");
            tagView.setBackground(getDrawable(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.drawable.bg_check_ing));
        }

        // When an app name exists, the time gets a " · " prefix so it reads as a separator after
        // the name; otherwise the bare time text is shown.
        if (!replyMessage.getPost().getAppName().isEmpty()) {
            timeView.setText(" · " + data.getTimeText());
        } else {
            timeView.setText(data.getTimeText());
        }

        if (replyMessage.getPost().getContent().length() > 0) {
            contentView.setText(replyMessage.getPost().getContent());
            // The lambda captures this bind's replyMessage, and each bind replaces the previous
            // listener on the content view.
            contentView.setOnClickListener(v -> {
                onContentClicked(replyMessage, v);
            });
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        // Expects the name view's grandparent to be a RelativeLayout; the cast throws on any other
        // layout.
        final RelativeLayout container = (RelativeLayout) nameView.getParent().getParent();
        ViewTreeObserver vto = container.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself first, so the width is computed once for this registration rather
                // than on every frame.
                container.getViewTreeObserver().removeOnPreDrawListener(this);
                // Worked example at density 3: container 1000 px minus icon 120, 16dp (48 px), tag
                // 100, time 200 and 18dp (54 px) leaves a name width of 478 px.
                int maxWidth = container.getWidth()
                        - gameIconView.getWidth()
                        - DensityUtil.dip2px(mContext, 16.0F)
                        - tagView.getWidth()
                        - timeView.getWidth()
                        - DensityUtil.dip2px(mContext, 18.0F);
                nameView.setMaxWidth(maxWidth);

                if (replyMessage.getPost().getAppName() != null) {
                    nameView.setText(replyMessage.getPost().getAppName());
                } else {
                    nameView.setText("");
                }
                // Returning true lets the current frame go on drawing.
                return true;
            }
        });
    }

}
