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

    /** The nesting depth at which {@link #n} gives up, as protobuf's default. */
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

    /** readTag: (field number << 3) | wire type, or 0 at the end of the input or limit. */
    public int u() throws IOException {
        return in.readTag();
    }

    /** readInt32. */
    public int v() throws IOException {
        return in.readInt32();
    }

    /** readUInt32: the varint written by {@link e_2#M}. */
    public int l() throws IOException {
        return in.readUInt32();
    }

    /** readFloat. */
    public float k() throws IOException {
        return in.readFloat();
    }

    /** readBytes: a length-delimited field, strings included. */
    public ByteString h() throws IOException {
        return in.readBytes();
    }

    /** readMessage: a length-prefixed message, parsed by parser within that length. */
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

    /** skipField: false when tag is an end-group tag. */
    public boolean skipField(int tag) throws IOException {
        return in.skipField(tag);
    }

    /** Throws when the last tag read was not value, e.g. a message ended by a stray end-group. */
    public void checkLastTagWas(int value) throws h_2 {
        try {
            in.checkLastTagWas(value);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new h_2(e.getMessage());
        }
    }
}
