/*
 * Immutable: all six instance fields are final and set once by the constructor. It implements
 * Serializable, so the whole record can be written and read back.
 */
package lib.module.chat.data.message;

import java.io.Serializable;

/**
 * The app's record of one chat message: where it goes, its type (an app.frame.MsgType number), the
 * sender's remark and the packed attachment.
 */
public final class MessageInfo implements Serializable {

    /**
     * Fixed so records serialized earlier still read back after compatible field changes;
     * incompatible changes need a new value.
     */
    private static final long serialVersionUID = 1L;

    private final String uuid;

    private final String sessionId;

    private final int msgType;

    private final String extMessage;

    private final String attachment;

    private final long time;

    /**
     * Nothing is checked: null strings and any type number are stored as given.
     */
    public MessageInfo(String uuid, String sessionId, int msgType, String extMessage, String attachment, long time) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.msgType = msgType;
        this.extMessage = extMessage;
        this.attachment = attachment;
        this.time = time;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getExtMessage() {
        return extMessage;
    }

    public String getAttachment() {
        return attachment;
    }

    public long getTime() {
        return time;
    }
}
