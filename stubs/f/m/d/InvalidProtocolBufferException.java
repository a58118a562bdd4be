package f.m.d;

import java.io.IOException;

/**
 * Replacement of the protobuf-lite 2.x runtime that app/frame's messages call (the served
 * protobuf-javalite 3 has other members), written from its callers.
 * InvalidProtocolBufferException: carries the partly parsed message, set with
 * {@link #setUnfinishedMessage}.
 */
public class InvalidProtocolBufferException extends IOException {

    private static final long serialVersionUID = 1L;

    private GeneratedMessageLite unfinishedMessage;

    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public InvalidProtocolBufferException setUnfinishedMessage(
            GeneratedMessageLite unfinishedMessage) {
        this.unfinishedMessage = unfinishedMessage;
        return this;
    }

    public GeneratedMessageLite getUnfinishedMessage() {
        return unfinishedMessage;
    }
}
