/*
 * Wraps a message as a list entity of type MessageItemType.MY_QUESTION, so a multi-item adapter
 * can choose this row's layout by that type.
 */
package core.app.main.module.message.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.client.core.module.message.model.MessageItemType;
import app.frame.MessageWrapper;

/**
 * One of the player's questions (a message of type 1).
 */
public class MyQuestionItem implements MultiItemEntity {

    private final MessageWrapper message;

    public MyQuestionItem(MessageWrapper message) {
        this.message = message;
    }

    public MessageWrapper getMessage() {
        return message;
    }

    @Override
    public int getItemType() {
        return MessageItemType.MY_QUESTION;
    }
}
