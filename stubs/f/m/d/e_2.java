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

    public void Q(int fieldNumber, g_2 value) throws IOException {
        out.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(value.c());
        value.a(this);
    }

    public void b0(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    public void M(int fieldNumber, int value) throws IOException {
        out.writeUInt32(fieldNumber, value);
    }

    public void K(int fieldNumber, float value) throws IOException {
        out.writeFloat(fieldNumber, value);
    }

    public void E(int fieldNumber, ByteString value) throws IOException {
        out.writeBytes(fieldNumber, value);
    }

    public static int p(int fieldNumber, g_2 value) {
        int size = value.c();
        return CodedOutputStream.computeTagSize(fieldNumber)
                + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    public static int u(int fieldNumber, int value) {
        return CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    public static int l(int fieldNumber, int value) {
        return CodedOutputStream.computeUInt32Size(fieldNumber, value);
    }

    public static int j(int fieldNumber, float value) {
        return CodedOutputStream.computeFloatSize(fieldNumber, value);
    }

    public static int e(ByteString value) {
        return CodedOutputStream.computeBytesSizeNoTag(value);
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void checkNoSpaceLeft() {
        out.checkNoSpaceLeft();
    }
}
