package app.client.core.module.message.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.common.format.TimeFormatter;
import app.frame.MessageWrapper;

/**
 * One of the player's answers (a message of type 2), with the time it was written as shown.
 */
public class MyAnswerData implements MultiItemEntity {

    private final MessageWrapper data;

    private final String timeText;

    public MyAnswerData(MessageWrapper data) {
        this.data = data;
        this.timeText = TimeFormatter.format(data.getQuestion().getPost().getTime() * 1000L);
    }

    public MessageWrapper getData() {
        return data;
    }

    public String getTimeText() {
        return timeText;
    }

    @Override
    public int getItemType() {
        return MessageItemType.MY_ANSWER;
    }
}
