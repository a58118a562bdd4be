/*
 * Writes protobuf wire-format fields for the message classes by passing each call to
 * protobuf-javalite's CodedOutputStream. writeMessage and computeMessageSize frame a nested
 * message as a tag, a length varint and the body, so the message's getSerializedSize must match
 * the bytes its writeTo produces.
 */
package f.m.d;

import com.google.protobuf.ByteString;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Replacement of the protobuf-lite 2.x runtime that app/frame's messages call (the served
 * protobuf-javalite 3 has other members), written from its callers. CodedOutputStream: the writers
 * and size functions the generated messages call, handed on to protobuf-javalite's
 * CodedOutputStream.
 */
public final class CodedOutputStream {

    private final com.google.protobuf.CodedOutputStream out;

    private CodedOutputStream(com.google.protobuf.CodedOutputStream out) {
        this.out = out;
    }

    public static CodedOutputStream newInstance(byte[] buffer) {
        return new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(buffer));
    }

    public static CodedOutputStream newInstance(OutputStream output) {
        return new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(output));
    }

    public void writeMessage(int fieldNumber, GeneratedMessageLite value) throws IOException {
        out.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(value.getSerializedSize());
        value.writeTo(this);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        out.writeUInt32(fieldNumber, value);
    }

    public void writeFloat(int fieldNumber, float value) throws IOException {
        out.writeFloat(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        out.writeBytes(fieldNumber, value);
    }

    public static int computeMessageSize(int fieldNumber, GeneratedMessageLite value) {
        int size = value.getSerializedSize();
        return com.google.protobuf.CodedOutputStream.computeTagSize(fieldNumber)
                + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return com.google.protobuf.CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        return com.google.protobuf.CodedOutputStream.computeUInt32Size(fieldNumber, value);
    }

    public static int computeFloatSize(int fieldNumber, float value) {
        return com.google.protobuf.CodedOutputStream.computeFloatSize(fieldNumber, value);
    }

    public static int computeBytesSizeNoTag(ByteString value) {
        return com.google.protobuf.CodedOutputStream.computeBytesSizeNoTag(value);
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void checkNoSpaceLeft() {
        out.checkNoSpaceLeft();
    }
}
