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

    public boolean d() {
        return true;
    }

    public void a(e_2 output) throws IOException {
    }

    public int c() {
        return 0;
    }

    protected boolean h(d_2 input, f_2 extensionRegistry, int tag) throws IOException {
        return input.skipField(tag);
    }

    protected void g() {
    }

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

    public abstract static class a_2<M extends g_2, B extends a_2<M, B>> implements m_2 {

        protected a_2() {
        }
    }
}
