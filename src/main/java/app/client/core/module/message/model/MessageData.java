package app.client.core.module.message.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.api.proto.UserMessage;

/**
 * A row of an interaction, system or like notice: the message as the backend sent it, with its
 * read state changed here once the player has opened it.
 */
public class MessageData implements MultiItemEntity {

    public static final int CATEGORY_INTERACTION = 1;
    public static final int CATEGORY_NOTIFICATION = 2;
    public static final int CATEGORY_LIKE = 3;

    private UserMessage data;

    public MessageData(UserMessage data) {
        this.data = data;
    }

    public UserMessage getData() {
        return data;
    }

    public boolean markRead() {
        if (data.getIsRead()) {
            return false;
        }
        data = data.toBuilder().setIsRead(true).build();
        return true;
    }

    @Override
    public int getItemType() {
        switch (data.getCategory()) {
            case CATEGORY_INTERACTION:
                return MessageItemType.INTERACTION;
            case CATEGORY_LIKE:
                return MessageItemType.LIKE;
            default:
                return MessageItemType.NOTIFICATION;
        }
    }
}
