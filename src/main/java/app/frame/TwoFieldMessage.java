package app.frame;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import f.m.d.AbstractParser;
import f.m.d.CodedInputStream;
import f.m.d.CodedOutputStream;
import f.m.d.GeneratedMessageLite;
import f.m.d.InvalidProtocolBufferException;
import f.m.d.MessageLiteOrBuilder;
import f.m.d.Parser;

import java.io.IOException;
import java.util.function.Supplier;

/**
 * What Segment, Rule, Margin2, Padding, Insets2, Ref, Entry, Note and Settings share: fields 1 and
 * 2, each an int32 or a string kept as its bytes, with presence bits 0x01 and 0x02. A sibling gives
 * the tag of each field as its parse switch had it (field number << 3, plus 2 for a string); tag 0
 * means no such field. Parsing, writing and size work here as in the generated messages; unknown
 * fields are skipped and dropped.
 */
abstract class TwoFieldMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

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

    static <M extends TwoFieldMessage> Parser<M> parser(Supplier<M> empty) {
        return new AbstractParser<M>() {
            @Override
            public M parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                M message = empty.get();
                message.parse(input, extensionRegistry);
                return message;
            }
        };
    }

    final void parse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == tag1) {
                    bits |= 0x00000001;
                    if (isString(tag)) {
                        string1 = input.readBytes();
                    } else {
                        int1 = input.readInt32();
                    }
                } else if (tag == tag2) {
                    bits |= 0x00000002;
                    if (isString(tag)) {
                        string2 = input.readBytes();
                    } else {
                        int2 = input.readInt32();
                    }
                } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (has1()) {
            write(output, tag1, int1, string1);
        }
        if (has2()) {
            write(output, tag2, int2, string2);
        }
    }

    @Override
    public int getSerializedSize() {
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

    private static void write(CodedOutputStream output, int tag, int i, ByteString s)
            throws IOException {
        if (isString(tag)) {
            output.writeBytes(tag >>> 3, s);
        } else {
            output.writeInt32(tag >>> 3, i);
        }
    }

    private static int size(int tag, int i, ByteString s) {
        // The tag of field 1 or 2 takes one byte.
        return isString(tag) ? 1 + CodedOutputStream.computeBytesSizeNoTag(s)
                : CodedOutputStream.computeInt32Size(tag >>> 3, i);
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
            extends GeneratedMessageLite.Builder<M, B> implements MessageLiteOrBuilder {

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
