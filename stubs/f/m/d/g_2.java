package f.m.d;

import java.io.IOException;

/**
 * Replacement of the obfuscated protobuf-lite runtime (an outside library that no registry
 * serves), written from its callers in app/frame. GeneratedMessageLite: a message with no fields
 * unless a subclass overrides {@link #a}, {@link #c} and {@link #d}. Unknown fields are skipped
 * and dropped, as protobuf-lite 2.x did.
 */
public abstract class g_2 implements m_2 {

    protected g_2() {
    }

    protected g_2(a_2<?, ?> builder) {
    }

    /** isInitialized: true when every required field, also of nested messages, is set. */
    public boolean d() {
        return true;
    }

    /** writeTo: writes the fields, without a length prefix. */
    public void a(e_2 output) throws IOException {
    }

    /** getSerializedSize: the number of bytes {@link #a} writes. */
    public int c() {
        return 0;
    }

    /**
     * parseUnknownField: skips the field that starts with tag. False when tag ends a group, which
     * ends the message being read.
     */
    protected boolean h(d_2 input, f_2 extensionRegistry, int tag) throws IOException {
        return input.skipField(tag);
    }

    /** makeExtensionsImmutable: there are no extensions to freeze. */
    protected void g() {
    }

    /** toByteArray: the encoded message, exactly {@link #c} bytes long. */
    public byte[] toByteArray() {
        byte[] result = new byte[c()];
        e_2 output = e_2.newInstance(result);
        try {
            a(output);
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new IllegalStateException("Serializing to a byte array threw an IOException", e);
        }
        return result;
    }

    /** GeneratedMessageLite.Builder. */
    public abstract static class a_2<M extends g_2, B extends a_2<M, B>> implements m_2 {

        protected a_2() {
        }
    }
}
