/*
 * Creates one view holder per row type for the message list pages, matching each row's type
 * against the MessageItemType constants. onCreateDefViewHolder inflates the layout for that type
 * and wraps it in its holder. The like-tips holder gets a click that opens the likes page. The
 * like holder reuses the common message layout with its icon and name hidden. The three kinds of
 * player rows share one layout but use different holders.
 */
package com.ll.llgame.module.message.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ll.llgame.module.message.view.holder.HolderCommentMsg;
import com.ll.llgame.module.message.view.holder.HolderMsgLikeTips;
import com.ll.llgame.module.message.view.holder.MyAnswerHolder;
import com.ll.llgame.module.message.view.holder.MyInteractionMessageHolder;
import com.ll.llgame.module.message.view.holder.MyLikeMessageHolder;
import com.ll.llgame.module.message.view.holder.MyNotificationMessageHolder;
import com.ll.llgame.module.message.view.holder.MyPostHolder;
import com.ll.llgame.module.message.view.holder.MyQuestionHolder;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.client.core.module.message.model.MessageItemType;
import app.common.jump.ViewJumpManager;

/**
 * The rows of the message pages, one holder per row kind ({@link MessageItemType}): the
 * received-likes row (a tap opens the likes page), comment messages, interaction, system and like
 * notices, and the player's posts, questions and answers. Taps on a notice's root reach the
 * OnItemChildClickListener.
 */
public class MessageCenterAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MessageItemType.LIKE_TIPS: {
                HolderMsgLikeTips holder = new HolderMsgLikeTips(getItemView(R.layout.holder_msg_like_tips, parent));
                // The listener is set once when the holder is created and does not read the row's
                // data, so every like-tips row opens the same likes page.
                holder.itemView.setOnClickListener(view -> ViewJumpManager.INSTANCE.openMyLikes());
                return holder;
            }
            case MessageItemType.COMMENT:
                return new HolderCommentMsg(getItemView(R.layout.holder_comment_msg, parent));
            case MessageItemType.INTERACTION:
                return new MyInteractionMessageHolder(getItemView(R.layout.holder_interaction_message, parent));
            case MessageItemType.NOTIFICATION:
                return new MyNotificationMessageHolder(getItemView(R.layout.holder_common_message, parent));
            // LIKE shares holder_common_message with NOTIFICATION. Hiding the icon and name at
            // creation gives like rows their own look without a separate layout.
            case MessageItemType.LIKE: {
                MyLikeMessageHolder holder = new MyLikeMessageHolder(getItemView(R.layout.holder_common_message, parent));
                holder.binding.icon.setVisibility(View.GONE);
                holder.binding.name.setVisibility(View.GONE);
                return holder;
            }
            case MessageItemType.MY_POST:
                return new MyPostHolder(getItemView(R.layout.holder_my_message_post, parent));
            case MessageItemType.MY_QUESTION:
                return new MyQuestionHolder(getItemView(R.layout.holder_my_message_post, parent));
            case MessageItemType.MY_ANSWER:
                return new MyAnswerHolder(getItemView(R.layout.holder_my_message_post, parent));
            // Any type not listed above gets a bare View with nothing to bind, so an unknown row
            // shows blank instead of failing.
            default:
                return new BaseViewHolder<MultiItemEntity>(new View(parent.getContext()));
        }
    }
}
