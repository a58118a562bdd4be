package app.frame;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.util.function.Supplier;

/**
 * What Segment, Rule, Margin2, Padding, Insets2, Ref, Entry, Note and Settings share: fields 1 and
 * 2, each an int32 or a string kept as its bytes, with presence bits 0x01 and 0x02. A sibling gives
 * the tag of each field as its parse switch had it (field number << 3, plus 2 for a string); tag 0
 * means no such field. Parsing, writing and size work here as in the generated messages; unknown
 * fields are skipped and dropped.
 */
abstract class TwoFieldMessage extends f.m.d.g_2 implements f.m.d.m_2 {

    private final int tag1;
    private final int tag2;
    private int bits;
    int int1;
    int int2;
    ByteString string1 = ByteString.EMPTY;
    ByteString string2 = ByteString.EMPTY;
    private int memoizedSerializedSize = -1;

    TwoFieldMessage(int tag1, int tag2) {
        this.tag1 = tag1;
        this.tag2 = tag2;
    }

    final boolean has1() {
        return (bits & 0x00000001) == 0x00000001;
    }

    final boolean has2() {
        return (bits & 0x00000002) == 0x00000002;
    }

    static <M extends TwoFieldMessage> f.m.d.n_2<M> parser(Supplier<M> empty) {
        return new f.m.d.b<M>() {
            @Override
            public M c(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
                M message = empty.get();
                message.parse(input, extensionRegistry);
                return message;
            }
        };
    }

    final void parse(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
        try {
            while (true) {
                int tag = input.u();
                if (tag == 0) {
                    break;
                } else if (tag == tag1) {
                    bits |= 0x00000001;
                    if (isString(tag)) {
                        string1 = input.h();
                    } else {
                        int1 = input.v();
                    }
                } else if (tag == tag2) {
                    bits |= 0x00000002;
                    if (isString(tag)) {
                        string2 = input.h();
                    } else {
                        int2 = input.v();
                    }
                } else if (!h(input, extensionRegistry, tag)) {
                    break;
                }
            }
        } catch (f.m.d.h_2 e) {
            throw e.g(this);
        } catch (IOException e) {
            throw new f.m.d.h_2(e.getMessage()).g(this);
        } finally {
            g();
        }
    }

    @Override
    public void a(f.m.d.e_2 output) throws IOException {
        c();
        if (has1()) {
            write(output, tag1, int1, string1);
        }
        if (has2()) {
            write(output, tag2, int2, string2);
        }
    }

    @Override
    public int c() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (has1()) {
            size += size(tag1, int1, string1);
        }
        if (has2()) {
            size += size(tag2, int2, string2);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static boolean isString(int tag) {
        return (tag & 7) == 2;
    }

    private static void write(f.m.d.e_2 output, int tag, int i, ByteString s) throws IOException {
        if (isString(tag)) {
            output.E(tag >>> 3, s);
        } else {
            output.b0(tag >>> 3, i);
        }
    }

    private static int size(int tag, int i, ByteString s) {
        // The tag of field 1 or 2 takes one byte.
        return isString(tag) ? 1 + f.m.d.e_2.e(s) : f.m.d.e_2.u(tag >>> 3, i);
    }

    /** Takes over each field other has set; the others keep their value. */
    final void mergeSetFields(TwoFieldMessage other) {
        if (other.has1()) {
            bits |= 0x00000001;
            int1 = other.int1;
            string1 = other.string1;
        }
        if (other.has2()) {
            bits |= 0x00000002;
            int2 = other.int2;
            string2 = other.string2;
        }
    }

    /**
     * Builder of a sibling: its values sit in a message only the builder sees, and building copies
     * the set fields into a new one. Siblings wrap merge and build under their callers' names.
     */
    abstract static class FieldsBuilder<M extends TwoFieldMessage, B extends FieldsBuilder<M, B>>
            extends f.m.d.g_2.a_2<M, B> implements f.m.d.m_2 {

        private final Supplier<M> empty;
        private final M values;

        FieldsBuilder(Supplier<M> empty) {
            this.empty = empty;
            values = empty.get();
        }

        @SuppressWarnings("unchecked")
        final B merge(M other) {
            values.mergeSetFields(other);
            return (B) this;
        }

        final M build() {
            M result = empty.get();
            result.mergeSetFields(values);
            return result;
        }
    }
}
