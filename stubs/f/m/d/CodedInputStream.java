package f.m.d;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.InputStream;

/**
 * Replacement of the protobuf-lite 2.x runtime that app/frame's messages call (the served
 * protobuf-javalite 3 has other members), written from its callers. CodedInputStream: the readers
 * the generated messages call, handed on to protobuf-javalite's CodedInputStream. Nested messages
 * are read through {@link #readMessage}, which bounds the input to the message's length.
 */
public final class CodedInputStream {

    private static final int RECURSION_LIMIT = 100;

    private final com.google.protobuf.CodedInputStream in;
    private int recursionDepth;

    private CodedInputStream(com.google.protobuf.CodedInputStream in) {
        this.in = in;
    }

    public static CodedInputStream newInstance(byte[] buffer) {
        return new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(buffer));
    }

    public static CodedInputStream newInstance(InputStream input) {
        return new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(input));
    }

    public int readTag() throws IOException {
        return in.readTag();
    }

    public int readInt32() throws IOException {
        return in.readInt32();
    }

    public int readUInt32() throws IOException {
        return in.readUInt32();
    }

    public float readFloat() throws IOException {
        return in.readFloat();
    }

    public ByteString readBytes() throws IOException {
        return in.readBytes();
    }

    public <T> T readMessage(Parser<T> parser, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        int length = in.readRawVarint32();
        if (recursionDepth >= RECURSION_LIMIT) {
            throw new InvalidProtocolBufferException(
                    "Protocol message had too many levels of nesting.");
        }
        int oldLimit = in.pushLimit(length);
        recursionDepth++;
        T result = parser.parsePartialFrom(this, extensionRegistry);
        checkLastTagWas(0);
        recursionDepth--;
        in.popLimit(oldLimit);
        return result;
    }

    public boolean skipField(int tag) throws IOException {
        return in.skipField(tag);
    }

    public void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        try {
            in.checkLastTagWas(value);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }
}
