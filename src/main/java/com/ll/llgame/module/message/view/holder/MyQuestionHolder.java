/*
 * Binds one "my question" message row from the item's QuestionMessage: title, game icon, first
 * picture, audit tag, time and content, then the app name. The picture loads asynchronously and
 * setContentBitmap stamps the logo and the asker's nickname on it before display. Row and
 * content-text taps open the question URL in a web view. The app name's maximum width is computed
 * in a one-shot pre-draw listener from the measured widths of the parent, icon, tag and time
 * views, the same way as in MyPostHolder.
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
import core.app.main.module.message.item.MyQuestionItem;
import app.common.format.TimeFormatter;
import app.frame.QuestionMessage;
import domain.CommonHelper;
import app.basic.util.DensityUtil;
import core.ui.util.ImageWatermarkLoader;

public class MyQuestionHolder extends BaseViewHolder<MyQuestionItem> {
    public TextView titleView;
    public TextView nameView;
    public CollapsibleTextView contentText;
    public TextView timeView;
    public TextView tagView;
    public CommonImageView gameIconView;
    public CommonImageView contentImageView;

    public MyQuestionHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        nameView = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.name);
        contentText = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.content_text);
        timeView = itemView.findViewById(R.id.time);
        gameIconView = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.game_icon);
        tagView = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.tag);
        contentImageView = itemView.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.content_image);

        // The row tap opens the page only when the question URL is non-empty; the content-text tap
        // below opens it without that check.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.getMessage().getQuestion().getPost().getUrl().length() > 0) {
                    ViewJumpManager.openWebViewNoPreTitle(mContext, "",
                            mData.getMessage().getQuestion().getPost().getUrl(), true);
                }
            }
        });
    }

    private void openQuestion(QuestionMessage question, View v) {
        ViewJumpManager.openWebViewNoPreTitle(mContext, "", question.getPost().getUrl(), true);
    }

    /**
     * Runs as the loadImage callback; the watermark text is "昵称:" followed by the asker's
     * nickname.
     */
    private void setContentBitmap(QuestionMessage question, Bitmap origin) {
        Bitmap bitmap = ImageWatermarkLoader.addWatermark(mContext, origin,
                com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.drawable.icon_community_post_logo,
                "昵称:" + question.getUser().getNickName());
        contentImageView.setImageBitmap(bitmap);
    }

    @Override
    public void setData(MyQuestionItem t) {
        super.setData(t);
        // Unlike the post row, there is no message-type check here and the row is never hidden, so
        // getQuestion() and its post are assumed present.
        final QuestionMessage question = t.getMessage().getQuestion();

        if (question.getPost().getTitle().length() > 0) {
            titleView.setText(question.getPost().getTitle());
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        gameIconView.setImage(question.getPost().getIcon(),
                CommonHelper.getImageOptions());
        // Only the first picture is loaded; with none, the image view is hidden so a recycled
        // holder does not show an earlier picture.
        if (question.getPost().getPicturesCount() > 0) {
            contentImageView.setVisibility(View.VISIBLE);
            contentImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            contentImageView.setOverrideScaleType(false);
            contentImageView.loadImage(question.getPost()
                            .getPictures(0)
                            .getUrl(),
                    CommonHelper.getImageOptions(), bitmap -> setContentBitmap(question, bitmap));
        } else {
            contentImageView.setVisibility(View.GONE);
        }

        // The mapping differs from the post row: status 2 hides the tag, 3 shows "未通过", and every
        // other value, 0 included, shows "审核中".
        if (question.getAuditState() == 2) {
            tagView.setVisibility(View.GONE);
        } else if (question.getAuditState() == 3) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText("未通过");
            tagView.setBackground(getDrawable(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.drawable.bg_strategy_audit_off));
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText("审核中");
            tagView.setBackground(getDrawable(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.drawable.bg_check_ing));
        }

        // The time text must be final before the pre-draw listener runs, because its measured
        // width, including any " · " prefix, is subtracted from the name's space.
        if (!question.getPost().getAppName().isEmpty()) {
            timeView.setText(" · " + TimeFormatter.format(question.getPost().getTime() * 1000L));
        } else {
            timeView.setText(TimeFormatter.format(question.getPost().getTime() * 1000L));
        }
        // Empty content hides the text view; otherwise its click listener is replaced on each bind
        // so it captures the current question.
        if (question.getPost().getContent().length() > 0) {
            contentText.setText(question.getPost().getContent());
            contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openQuestion(question, v);
                }
            });
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);
        }

        // The cast requires the name view's grandparent to be a RelativeLayout, whose width bounds
        // the name.
        final RelativeLayout parent = (RelativeLayout) nameView.getParent().getParent();
        parent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first limits the measurement to the next draw after this
                // bind; returning true lets that frame draw.
                parent.getViewTreeObserver().removeOnPreDrawListener(this);
                int w = parent.getWidth();
                Paint paint = timeView.getPaint();
                String text = timeView.getText().toString();
                int timeWidth = (int) paint.measureText(text) + DensityUtil
                        .dip2px(mContext, 10f);
                // The name gets what remains after the icon, the tag, the time text plus 10dp, and
                // fixed 16dp and 18dp gaps; with the numbers traced in MyPostHolder the result is
                // 478 pixels.
                int maxNameWidth = w - gameIconView.getWidth() - DensityUtil
                        .dip2px(mContext, 16f) - tagView.getWidth() - timeWidth
                        - DensityUtil.dip2px(mContext, 18f);
                nameView.setMaxWidth(maxNameWidth);
                // The app name is set after the width limit so it is laid out within the computed
                // space.
                if (question.getPost().getAppName() != null) {
                    nameView.setText(question.getPost().getAppName());
                } else {
                    nameView.setText("");
                }
                return true;
            }
        });
    }
}
