package f.m.d;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Replacement of the protobuf-lite 2.x runtime that app/frame's messages call (the served
 * protobuf-javalite 3 has other members), written from its callers. AbstractParser: subclasses
 * supply {@link #parsePartialFrom}, the buffer entry point and the required-field check live here.
 */
public abstract class AbstractParser<T extends GeneratedMessageLite> implements Parser<T> {

    @Override
    public abstract T parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;

    @Override
    public T parseFrom(byte[] data) throws InvalidProtocolBufferException {
        CodedInputStream input = CodedInputStream.newInstance(data);
        T message = parsePartialFrom(input, ExtensionRegistryLite.getEmptyRegistry());
        try {
            input.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(message);
        }
        if (!message.isInitialized()) {
            throw new InvalidProtocolBufferException("Message was missing required fields.")
                    .setUnfinishedMessage(message);
        }
        return message;
    }
}
