/*
 * Binds an interaction notice into a row: the notifier's avatar and name, the interaction text
 * with a red unread dot, an optional quoted object, the time and an optional action tip. The dot
 * drawable is built once per holder and attached to or removed from the text on each bind, based
 * on the read flag. The quoted-object block is hidden when both its title and content are empty;
 * otherwise each of the two parts is hidden on its own when empty.
 */
package com.ll.llgame.module.message.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderInteractionMessageBinding;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.api.proto.Interact;
import app.api.proto.InteractObject;
import app.api.proto.Notifier;
import app.basic.util.DensityUtil;
import app.basic.util.HtmlUtil;
import lib.utils.core.log.LogUtils;
import app.common.jump.UserInfoManager;
import app.client.core.module.message.model.MessageData;
import app.common.format.TimeFormatter;
import app.ui.common.drawable.badge.DotDrawable;

public final class MyInteractionMessageHolder extends BaseViewHolder<MessageData> {

    public final String logTag = "MyNoticationMessageHolder";
    /**
     * Reused across binds of this holder; setCompoundDrawables draws it at the bounds fixed in
     * createTipDrawable.
     */
    public Drawable tipDrawable;

    public final HolderInteractionMessageBinding binding;

    public MyInteractionMessageHolder(View itemView) {
        super(itemView);

        binding = HolderInteractionMessageBinding.bind(itemView);

        // 设置小红点
        // Adds an 8dp gap between the interaction text and the red dot.
        binding.interactContent.setCompoundDrawablePadding(DensityUtil.dip2px(itemView.getContext(), 8.0F));
        tipDrawable = createTipDrawable();

        // Registers the root view's id for click handling through the base holder instead of
        // setting a listener here.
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
            binding.interactContent.setCompoundDrawables(null, null, null, null);
        } else {
            binding.interactContent.setCompoundDrawables(null, null, tipDrawable, null);
        }

        // 从数据实体类中取出数据
        Notifier notifier = data.getData().getNotifier();
        String icon = notifier.getIcon();

        Interact interact = data.getData().getInteract();
        String content = interact.getContent();

        String name = notifier.getName();

        InteractObject object = interact.getObject();
        String objectTitle = object.getTitle();
        String objectContent = object.getContent();

        // The timestamp is scaled by 1000 into milliseconds for the formatter.
        String time = TimeFormatter.format(data.getData().getTimestamp() * 1000L);
        // 操作提示
        String actionTip = interact.getActionTip();

        LogUtils.e(logTag, "icon : " + icon);
        LogUtils.e(logTag, "content : " + content);
        LogUtils.e(logTag, "name : " + name);
        LogUtils.e(logTag, "objectTitle : " + objectTitle);
        LogUtils.e(logTag, "objectContent : " + objectContent);
        LogUtils.e(logTag, "time : " + time);
        LogUtils.e(logTag, "isRead : " + data.getData().getIsRead());

        // ui数据填充
        binding.icon.loadImage(icon, R.drawable.icon_default_user_header);

        binding.name.setText(name);

        binding.interactContent.setText(content);

        // Null and empty count the same; the block is shown if either string has text.
        boolean objectIsEmpty =
            (objectContent == null || objectContent.length() == 0) &&
                (objectTitle == null || objectTitle.length() == 0)
        ;
        if (objectIsEmpty) {
            // 对象为空
            binding.messageContent.setVisibility(View.GONE);
        } else {
            // 对象不为空
            binding.messageContent.setVisibility(View.VISIBLE);

            if (objectTitle == null || objectTitle.length() == 0) {
                binding.objectTitle.setVisibility(View.GONE);
            } else {
                binding.objectTitle.setVisibility(View.VISIBLE);
                binding.objectTitle.setText(objectTitle);
            }

            if (objectContent == null || objectContent.length() == 0) {
                binding.objectContent.setVisibility(View.GONE);
            } else {
                binding.objectContent.setVisibility(View.VISIBLE);

                int type = object.getType();
                // Type 0 fills the comment_content string resource with the current user's
                // nickname and the content and renders it as HTML; type 1 shows the content as
                // plain text. Other types set no text in this bind, so the view keeps the text it
                // already had.
                switch (type) {
                    case 0: {
                        String text = mContext.getString(R.string.comment_content,
                                UserInfoManager.getUserInfo().getNickName(), objectContent);
                        binding.objectContent.setText(HtmlUtil.fromHtml(text));
                        break;
                    }
                    case 1: {
                        binding.objectContent.setText(objectContent);
                        break;
                    }
                }
            }
        }

        binding.time.setText(time);

        // TextUtils.isEmpty treats a null tip and an empty tip alike.
        if (TextUtils.isEmpty(actionTip)) {
            binding.actionTip.setVisibility(View.GONE);
        } else {
            binding.actionTip.setVisibility(View.VISIBLE);
            binding.actionTip.setText(actionTip);
        }
    }

}
