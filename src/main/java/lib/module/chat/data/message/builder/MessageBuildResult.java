package lib.module.chat.data.message.builder;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import lib.module.chat.data.message.Message;

/**
 * What a MessageBuilder built: the app's message and the IM message that carries it, or two
 * nulls when the builder lacked what a message needs.
 */
public final class MessageBuildResult {

    private final Message message;

    private final IMMessage nimMessage;

    public MessageBuildResult(Message message, IMMessage nimMessage) {
        this.message = message;
        this.nimMessage = nimMessage;
    }

    public Message getMessage() {
        return message;
    }

    public IMMessage getNimMessage() {
        return nimMessage;
    }
}
