/*
 * Binds a system notification into a row: the notifier's icon and name, the tag, the title with a
 * red unread dot, optional content and sub-content, and the time. The dot drawable is made once in
 * the constructor and, on each bind, attached to or cleared from the end of the title based on the
 * read flag. Row clicks are routed through the root view id registered with the base holder.
 */
package com.ll.llgame.module.message.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderCommonMessageBinding;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.api.proto.Notice;
import app.basic.util.DensityUtil;
import lib.utils.core.log.LogUtils;
import app.client.core.module.message.model.MessageData;
import app.common.format.TimeFormatter;
import app.ui.common.drawable.badge.DotDrawable;

public final class MyNotificationMessageHolder extends BaseViewHolder<MessageData> {

    public final String logTag = "MyNotificationMessageHolder";
    public Drawable tipDrawable;

    public final HolderCommonMessageBinding binding;

    public MyNotificationMessageHolder(View itemView) {
        super(itemView);

        binding = HolderCommonMessageBinding.bind(itemView);

        // 设置小红点
        // Adds an 8dp gap between the title and the red dot.
        binding.messageTitle.setCompoundDrawablePadding(DensityUtil.dip2px(itemView.getContext(), 8.0F));
        tipDrawable = createTipDrawable();

        addOnClickListener(R.id.my_message_and_activity_root);
    }

    /**
     * 创建小红点
     */
    public final Drawable createTipDrawable() {
        Context context = itemView.getContext();

        DotDrawable drawable = new DotDrawable(context);
        int width = DensityUtil.dip2px(context, 6.0F);
        int height = DensityUtil.dip2px(context, 6.0F);
        drawable.setBounds(0, 0, width, height);
        drawable.setFilled(true);
        drawable.setRounded(true);
        drawable.setColor(Color.parseColor("#FC564C"));

        return drawable;
    }

    /**
     * 绑定数据
     *
     * @param data 数据
     */
    @Override
    public void setData(MessageData data) {
        super.setData(data);

        // 设置小红点
        if (data.getData().getIsRead()) {
            binding.messageTitle.setCompoundDrawables(null, null, null, null);
        } else {
            // The dot goes in the end slot after the title text, spaced by the 8dp padding set in
            // the constructor.
            binding.messageTitle.setCompoundDrawables(null, null, tipDrawable, null);
        }

        // 从数据实体类中取出数据
        Notice notice = data.getData().getNotice();
        String title = notice.getTitle();
        String tag = notice.getTitleTips();
        String content = notice.getContent();
        String subContent = notice.getSubContent();

        // The timestamp is multiplied by 1000 to give milliseconds for the formatter.
        String time = TimeFormatter.format(data.getData().getTimestamp() * 1000L);

        LogUtils.e(logTag, "title : " + title);
        LogUtils.e(logTag, "titleTips : " + tag);
        LogUtils.e(logTag, "content : " + content);
        LogUtils.e(logTag, "time : " + time);
        LogUtils.e(logTag, "isRead : " + data.getData().getIsRead());

        // ui数据填充
        binding.icon.setImage(data.getData().getNotifier().getIcon());

        binding.name.setText(data.getData().getNotifier().getName());
        binding.messageTag.setText(tag);
        binding.messageTitle.setText(title);

        // Content and sub-content are hidden independently, so either one can show without the
        // other.
        if (TextUtils.isEmpty(content)) {
            binding.messageContent.setVisibility(View.GONE);
        } else {
            binding.messageContent.setVisibility(View.VISIBLE);
            binding.messageContent.setText(content);
        }

        if (TextUtils.isEmpty(subContent)) {
            binding.messageSubContent.setVisibility(View.GONE);
        } else {
            binding.messageSubContent.setVisibility(View.VISIBLE);
            binding.messageSubContent.setText(subContent);
        }

        binding.messageTime.setText(time);
    }
}
