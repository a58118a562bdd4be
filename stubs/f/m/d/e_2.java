package f.m.d;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Replacement of the obfuscated protobuf-lite runtime (an outside library that no registry
 * serves), written from its callers in app/frame. CodedOutputStream: the writers and size
 * functions the generated messages call, handed on to protobuf-javalite's CodedOutputStream.
 */
public final class e_2 {

    private final CodedOutputStream out;

    private e_2(CodedOutputStream out) {
        this.out = out;
    }

    public static e_2 newInstance(byte[] buffer) {
        return new e_2(CodedOutputStream.newInstance(buffer));
    }

    public static e_2 newInstance(OutputStream output) {
        return new e_2(CodedOutputStream.newInstance(output));
    }

    /** writeMessage: tag with wire type 2, the length, then the message's own fields. */
    public void Q(int fieldNumber, g_2 value) throws IOException {
        out.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(value.c());
        value.a(this);
    }

    /** writeInt32. */
    public void b0(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    /** writeUInt32: the varint field read back by {@link d_2#l()}. */
    public void M(int fieldNumber, int value) throws IOException {
        out.writeUInt32(fieldNumber, value);
    }

    /** writeFloat. */
    public void K(int fieldNumber, float value) throws IOException {
        out.writeFloat(fieldNumber, value);
    }

    /** writeBytes: also used for string fields, which are held as their UTF-8 bytes. */
    public void E(int fieldNumber, ByteString value) throws IOException {
        out.writeBytes(fieldNumber, value);
    }

    /** computeMessageSize: tag, length prefix and the message. */
    public static int p(int fieldNumber, g_2 value) {
        int size = value.c();
        return CodedOutputStream.computeTagSize(fieldNumber)
                + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    /** computeInt32Size. */
    public static int u(int fieldNumber, int value) {
        return CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    /** computeUInt32Size, the size of what {@link #M} writes. */
    public static int l(int fieldNumber, int value) {
        return CodedOutputStream.computeUInt32Size(fieldNumber, value);
    }

    /** computeFloatSize. */
    public static int j(int fieldNumber, float value) {
        return CodedOutputStream.computeFloatSize(fieldNumber, value);
    }

    /** computeBytesSizeNoTag: length prefix and bytes, without the tag. */
    public static int e(ByteString value) {
        return CodedOutputStream.computeBytesSizeNoTag(value);
    }

    public void flush() throws IOException {
        out.flush();
    }

    /** Throws when a buffer given to {@link #newInstance(byte[])} was not filled exactly. */
    public void checkNoSpaceLeft() {
        out.checkNoSpaceLeft();
    }
}
