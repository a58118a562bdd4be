/*
 * Binds a like notice into a row showing its tag, title, optional content and time, and turns a
 * tap on the row into a jump built from the message's own jump info.
 */
package com.ll.llgame.module.message.view.holder;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderCommonMessageBinding;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.api.proto.JumpInfo;
import app.api.proto.JumpRequest;
import app.api.proto.Notice;
import app.client.core.module.message.model.MessageData;
import app.common.jump.JumpHelper;
import app.common.format.TimeFormatter;

public final class MyLikeMessageHolder extends BaseViewHolder<MessageData> {

    public final HolderCommonMessageBinding binding;

    public MyLikeMessageHolder(View itemView) {
        super(itemView);

        binding = HolderCommonMessageBinding.bind(itemView);

        // mData is read at tap time; jump types 29 and 30 stop here with no action.
        itemView.setOnClickListener(view -> {
            JumpInfo jump = mData.getData().getJump();
            int type = jump.getType();

            // 这两种跳转类型点击不处理
            if (type == 29 || type == 30) {
                return;
            }

            // The request carries id 0, the message's jump info and a fixed detail-page title from
            // resources, and JumpHelper performs the navigation.
            JumpRequest.Builder builder = JumpRequest.newBuilder();
            builder.setId(0L);
            builder.setJump(mData.getData().getJump());

            builder.setTitle(getString(R.string.msg_detail_title));

            JumpRequest request = builder.build();
            JumpHelper.jump(itemView.getContext(), request);
        });
    }

    @Override
    public void setData(MessageData data) {
        super.setData(data);

        Notice notice = data.getData().getNotice();
        String title = notice.getTitle();
        String tag = notice.getTitleTips();
        String content = notice.getContent();

        // Seconds are scaled to milliseconds before formatting, e.g. 60 becomes 60000.
        String time = TimeFormatter.format(data.getData().getTimestamp() * 1000L);

        binding.messageTag.setText(tag);
        binding.messageTitle.setText(title);

        // Null or empty content hides the view so the row leaves no blank line.
        if (TextUtils.isEmpty(content)) {
            binding.messageContent.setVisibility(View.GONE);
        } else {
            binding.messageContent.setVisibility(View.VISIBLE);
            binding.messageContent.setText(content);
        }

        binding.messageTime.setText(time);
    }

}
