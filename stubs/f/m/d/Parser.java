package f.m.d;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Replacement of the protobuf-lite 2.x runtime that app/frame's messages call (the served
 * protobuf-javalite 3 has other members), written from its callers. Parser: {@link
 * #parsePartialFrom} reads one message from a coded stream without checking required fields.
 */
public interface Parser<T> {

    T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    T parseFrom(byte[] data) throws InvalidProtocolBufferException;
}
