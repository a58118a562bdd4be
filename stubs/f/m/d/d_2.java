package f.m.d;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Replacement of the obfuscated protobuf-lite runtime (an outside library that no registry
 * serves), written from its callers in app/frame. CodedInputStream: the readers the generated
 * messages call, handed on to protobuf-javalite's CodedInputStream. Nested messages are read
 * through {@link #n}, which bounds the input to the message's length.
 */
public final class d_2 {

    private static final int RECURSION_LIMIT = 100;

    private final CodedInputStream in;
    private int recursionDepth;

    private d_2(CodedInputStream in) {
        this.in = in;
    }

    public static d_2 newInstance(byte[] buffer) {
        return new d_2(CodedInputStream.newInstance(buffer));
    }

    public static d_2 newInstance(InputStream input) {
        return new d_2(CodedInputStream.newInstance(input));
    }

    public int u() throws IOException {
        return in.readTag();
    }

    public int v() throws IOException {
        return in.readInt32();
    }

    public int l() throws IOException {
        return in.readUInt32();
    }

    public float k() throws IOException {
        return in.readFloat();
    }

    public ByteString h() throws IOException {
        return in.readBytes();
    }

    public <T> T n(n_2<T> parser, f_2 extensionRegistry) throws IOException {
        int length = in.readRawVarint32();
        if (recursionDepth >= RECURSION_LIMIT) {
            throw new h_2("Protocol message had too many levels of nesting.");
        }
        int oldLimit = in.pushLimit(length);
        recursionDepth++;
        T result = parser.c(this, extensionRegistry);
        checkLastTagWas(0);
        recursionDepth--;
        in.popLimit(oldLimit);
        return result;
    }

    public boolean skipField(int tag) throws IOException {
        return in.skipField(tag);
    }

    public void checkLastTagWas(int value) throws h_2 {
        try {
            in.checkLastTagWas(value);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new h_2(e.getMessage());
        }
    }
}
