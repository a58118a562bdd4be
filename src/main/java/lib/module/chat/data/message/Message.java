package lib.module.chat.data.message;

/**
 * A chat message built by the app, holding its record.
 */
public final class Message {

    private final MessageInfo messageInfo;

    public Message(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }
}
