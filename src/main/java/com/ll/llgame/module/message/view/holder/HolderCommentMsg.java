/*
 * Binds one comment message into a row: the commenter's name and avatar, a relative time, and the
 * comment body in an expandable text view. Expanding the body marks the message read, and on the
 * next bind the read flag decides whether the body starts collapsed, so a row the user has opened
 * stays open when it is rebound.
 */
package com.ll.llgame.module.message.view.holder;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.api.proto.CommentMessage;
import app.basic.util.DensityUtil;
import app.client.core.module.message.model.CommentMsgData;
import app.common.format.TimeFormatter;
import domain.CommonHelper;

public class HolderCommentMsg extends BaseViewHolder<CommentMsgData> {

    public TextView titleView;
    public ExpandableTextView contentView;
    public TextView timeView;
    public CommonImageView iconView;

    public HolderCommentMsg(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.tv_title);
        contentView = itemView.findViewById(R.id.tv_content);
        timeView = itemView.findViewById(R.id.tv_time);
        iconView = itemView.findViewById(R.id.iv_icon);
        // Rounds the avatar corners by 3dp, converted to pixels for the current screen density.
        iconView.setCornerRadius(DensityUtil.dip2pxFloat(mContext, 3.0F));

        contentView.setOnExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand() {
                // 点击展开/折叠按钮
                mData.setRead(true);
            }
        });
    }

    @Override
    public void setData(CommentMsgData data) {
        super.setData(data);

        boolean isRead = data.isRead();

        CommentMessage commentMessage = data.getData();
        if (commentMessage.getUser() != null) {
            String uiName = commentMessage.getUser().getName();
            String showContent;
            // Type 1 appends a friend-review suffix to the name; every other type shows the bare
            // name.
            if (commentMessage.getType() == 1) {
                showContent = String.format("%s(好友点评)", uiName);
            } else {
                showContent = uiName;
            }
            titleView.setText(showContent);

            // icon
            iconView.loadImage(commentMessage.getUser().getAvatar().getUrl(), CommonHelper.getImageOptions());
        } else {
            titleView.setText("");
            iconView.setImage("");
        }

        // Seconds times 1000 gives milliseconds, e.g. 1,700,000,000 becomes 1,700,000,000,000; the
        // long literal keeps the product from overflowing int.
        String timeString = TimeFormatter.format(commentMessage.getCreateTime() * 1000L);
        timeView.setText(timeString);

        // The same position key 0 is used here and in setText: unread stores true (start
        // collapsed), read stores false (start expanded).
        SparseBooleanArray collapsedStatus = new SparseBooleanArray(1);
        collapsedStatus.append(0, !isRead);
        contentView.setText(commentMessage.getContent(), collapsedStatus, 0);
    }
}
