package com.ll.llgame.module.message.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderInteractionMessageBinding;
import com.ll.llgame.model.UserInfo;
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

/**
 * Binds an interaction notice: notifier avatar and name, interaction text with an unread dot,
 * optional object title and content, time and action tip.
 */
public final class MyInteractionMessageHolder extends BaseViewHolder<MessageData> {

    public final String logTag = "MyNoticationMessageHolder";
    public Drawable tipDrawable;

    public final HolderInteractionMessageBinding binding;

    public MyInteractionMessageHolder(View itemView) {
        super(itemView);

        HolderInteractionMessageBinding dataBind = HolderInteractionMessageBinding.bind(itemView);
        binding = dataBind;

        // 设置小红点
        TextView interactView = binding.interactContent;
        // Adds an 8dp gap between the interaction text and the red dot.
        interactView.setCompoundDrawablePadding(DensityUtil.dip2px(itemView.getContext(), 8.0F));
        // The dot is built once per holder and shared by every bind.
        tipDrawable = createTipDrawable();

        addOnClickListener(R.id.my_message_and_activity_root);
    }

    /**
     * 创建小红点
     */
    public final Drawable createTipDrawable() {
        View view = itemView;

        Context context = view.getContext();

        DotDrawable drawable = new DotDrawable(context);
        View view0 = itemView;
        int width = DensityUtil.dip2px(view0.getContext(), 6.0F);
        View view1 = itemView;
        int height = DensityUtil.dip2px(view1.getContext(), 6.0F);
        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds must be set
        // here or the dot has zero size.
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
            // A read message clears every compound drawable, which also removes a dot left by a
            // recycled row. An unread message puts the dot at the end of the text.
            binding.interactContent.setCompoundDrawables(null, null, null, null);
        } else {
            binding.interactContent.setCompoundDrawables(null, null, tipDrawable, null);
        }

        // 从数据实体类中取出数据
        Notifier notifier = data.getData().getNotifier();
        String icon = notifier.getIcon();

        Interact interact = data.getData().getInteract();
        String content = interact.getContent();

        Notifier notifier1 = data.getData().getNotifier();
        String name = notifier1.getName();

        Interact interact1 = data.getData().getInteract();
        InteractObject object = interact1.getObject();
        String objectTitle = object.getTitle();
        Interact interact2 = data.getData().getInteract();
        InteractObject object1 = interact2.getObject();
        String objectContent = object1.getContent();

        // The timestamp is treated as seconds and converted to milliseconds in long arithmetic.
        String time = TimeFormatter.format(data.getData().getTimestamp() * 1000L);
        // 操作提示
        Interact interact3 = data.getData().getInteract();
        String actionTip = interact3.getActionTip();

        LogUtils.e(logTag, "icon : " + icon);
        LogUtils.e(logTag, "content : " + content);
        LogUtils.e(logTag, "name : " + name);
        LogUtils.e(logTag, "objectTitle : " + objectTitle);
        LogUtils.e(logTag, "objectContent : " + objectContent);
        LogUtils.e(logTag, "time : " + time);
        LogUtils.e(logTag, "isRead : " + data.getData().getIsRead());

        // ui数据填充
        binding.icon.loadImage(icon, R.drawable.icon_default_user_header);

        TextView nameView = binding.name;
        nameView.setText(name);

        TextView contentView = binding.interactContent;
        contentView.setText(content);

        // The object block is hidden only when both title and content are null or empty. Otherwise
        // each field is shown or hidden on its own.
        boolean objectIsEmpty =
            (objectContent == null || objectContent.length() == 0) &&
                (objectTitle == null || objectTitle.length() == 0)
        ;
        if (objectIsEmpty) {
            // 对象为空
            LinearLayout messageContent = binding.messageContent;
            messageContent.setVisibility(View.GONE);
        } else {
            // 对象不为空
            LinearLayout messageContent = binding.messageContent;
            messageContent.setVisibility(View.VISIBLE);

            if (objectTitle == null || objectTitle.length() == 0) {
                TextView titleView = binding.objectTitle;
                titleView.setVisibility(View.GONE);
            } else {
                TextView titleView = binding.objectTitle;
                titleView.setVisibility(View.VISIBLE);

                TextView titleView0 = binding.objectTitle;
                titleView0.setText(objectTitle);
            }

            if (objectContent == null || objectContent.length() == 0) {
                TextView contentView0 = binding.objectContent;
                contentView0.setVisibility(View.GONE);
            } else {
                TextView contentView0 = binding.objectContent;
                contentView0.setVisibility(View.VISIBLE);

                Interact interact0 = data.getData().getInteract();
                InteractObject object0 = interact0.getObject();
                int type = object0.getType();
                // Type 0 fills comment_content with the current user's nickname and the content,
                // then renders it as HTML. Type 1 shows plain text. Any other type leaves the text
                // the view already had.
                switch (type) {
                    case 0: {
                        TextView contentView2 = binding.objectContent;
                        Context context = mContext;
                        Object[] objects = new Object[2];
                        UserInfo info = UserInfoManager.getUserInfo();
                        objects[0] = info.getNickName();
                        objects[1] = objectContent;
                        String str = context.getString(R.string.comment_content, objects);
                        contentView2.setText(HtmlUtil.fromHtml(str));
                        break;
                    }
                    case 1: {
                        TextView contentView1 = binding.objectContent;
                        contentView1.setText(objectContent);
                        break;
                    }
                }
            }
        }

        TextView timeView = binding.time;
        timeView.setText(time);

        // TextUtils.isEmpty treats both null and "" as no tip.
        if (TextUtils.isEmpty(actionTip)) {
            TextView textView = binding.actionTip;
            textView.setVisibility(View.GONE);
        } else {
            TextView textView = binding.actionTip;
            textView.setVisibility(View.VISIBLE);

            TextView textView1 = binding.actionTip;
            textView1.setText(actionTip);
        }
    }

}
