/*
 * Most tests build reference bytes with CodedOutputStream through enc, then either compare them
 * with what the generated Frame, Point or Catalog classes write, or feed them to a PARSER and
 * check the fields and the bytes written back. Together the tests cover explicit versus absent
 * optional fields and their defaults, ordered repeated fields, merging of repeated nested
 * messages, dropped unknown fields, required fields, truncated input and unmodifiable parsed
 * lists. twoInts supplies the shared encoding for the two-int nested messages, such as Margin2,
 * Padding, Insets2, Point, Entry and Settings.
 */
package app.frame;

import com.google.protobuf.CodedOutputStream;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Frame, Point and Catalog over the f.m.d runtime: the bytes they write are checked against
 * protobuf-javalite's own encoder, and parsing those bytes must give back the same bytes and
 * fields.
 */
public class FrameProtoTest {

    /**
     * A functional interface of its own, so the lambdas can call CodedOutputStream writers, which
     * throw IOException, unlike a plain Consumer.
     */
    private interface Body {
        void write(CodedOutputStream out) throws IOException;
    }

    /** Reference encoding, written straight with protobuf-javalite. */
    private static byte[] enc(Body body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        body.write(out);
        // CodedOutputStream buffers its writes, so without flush the array could come back short
        // or empty.
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * Writes field 1 and then field 2 as int32; a negative value takes ten bytes as a
     * sign-extended varint.
     */
    private static byte[] twoInts(int first, int second) throws IOException {
        return enc(o -> {
            o.writeInt32(1, first);
            o.writeInt32(2, second);
        });
    }

    @Test
    public void frameFromBuilderWritesEveryFieldInOrderAndParsesBack() throws IOException {
        // The nested messages are parsed from reference bytes, so their encoding is known exactly
        // when it is embedded below.
        Margin2 header = Margin2.PARSER.parseFrom(twoInts(3, -4));
        Padding footer = Padding.PARSER.parseFrom(twoInts(5, 6));
        Insets2 box = Insets2.PARSER.parseFrom(twoInts(7, 8));
        Frame frame = Frame.newBuilder()
                .setWeight(2.5f).setVersion(-1).setFlags(-2).setRatio(0.75f).setMode(9)
                .mergeHeader(header).mergeFooter(footer)
                .setWidth(300).setHeight(0).setDepth(12)
                .mergeBox(box)
                .buildPartial();

        // Fields 3, 4, 6 and 8 hold lists and are absent because none are set; the rest must
        // appear in ascending field order.
        byte[] expected = enc(o -> {
            o.writeFloat(1, 2.5f);
            o.writeInt32(2, -1);
            // Flags is written as uint32, so -2 goes out as its unsigned 32-bit value in five
            // bytes rather than ten.
            o.writeUInt32(5, -2);
            o.writeFloat(7, 0.75f);
            o.writeInt32(9, 9);
            o.writeByteArray(10, twoInts(3, -4));
            o.writeByteArray(11, twoInts(5, 6));
            o.writeInt32(12, 300);
            // A height set to 0 is still written, and hasHeight below confirms that presence
            // survives the round trip.
            o.writeInt32(13, 0);
            o.writeInt32(14, 12);
            o.writeByteArray(15, twoInts(7, 8));
        });
        byte[] bytes = frame.toByteArray();
        assertArrayEquals(expected, bytes);

        Frame parsed = Frame.PARSER.parseFrom(bytes);
        // Parsing and writing again must reproduce the input exactly, which also pins the field
        // order.
        assertArrayEquals(bytes, parsed.toByteArray());
        assertEquals(2.5f, parsed.getWeight(), 0f);
        assertEquals(-1, parsed.getVersion());
        assertEquals(-2, parsed.getFlags());
        assertEquals(0.75f, parsed.getRatio(), 0f);
        assertEquals(9, parsed.getMode());
        // Only one field of each nested message is checked; the byte comparison above already
        // covers the rest.
        assertEquals(-4, parsed.getHeader().getRight());
        assertEquals(6, parsed.getFooter().getBottom());
        assertEquals(7, parsed.getBox().getStart());
        assertEquals(300, parsed.getWidth());
        assertTrue(parsed.hasHeight());
        assertEquals(0, parsed.getHeight());
        assertEquals(12, parsed.getDepth());
    }

    @Test
    public void frameListsSurviveParseAndRebuildByteForByte() throws IOException {
        byte[] notUtf8 = {(byte) 0xff, (byte) 0xfe, 'x'};
        byte[] input = enc(o -> {
            o.writeFloat(1, 1f);
            o.writeInt32(2, 4);
            o.writeString(3, "first");
            o.writeString(3, "名字");
            o.writeByteArray(4, notUtf8);
            // Two items: the first sets start to 0 explicitly and the second sets only length, so
            // hasStart tells them apart.
            o.writeByteArray(6, twoInts(0, 10));
            o.writeByteArray(6, enc(x -> x.writeInt32(2, 20)));
            o.writeByteArray(8, enc(x -> {
                x.writeString(1, "k");
                x.writeInt32(2, -7);
            }));
            // The second entry has only a key, so hasValue is false for it.
            o.writeByteArray(8, enc(x -> x.writeString(1, "only-key")));
        });

        Frame parsed = Frame.PARSER.parseFrom(input);
        assertArrayEquals(input, parsed.toByteArray());
        // Names keep their order, and the non-ASCII one decodes from its UTF-8 bytes.
        assertEquals(Arrays.asList("first", "名字"), parsed.getNames());
        assertEquals(1, parsed.getAliases().size());
        assertEquals(2, parsed.getItemCount());
        assertTrue(parsed.getItem(0).hasStart());
        assertFalse(parsed.getItem(1).hasStart());
        assertEquals(20, parsed.getItem(1).getLength());
        assertEquals("k", parsed.getEntry(0).getKey());
        assertEquals(-7, parsed.getEntry(0).getValue());
        assertFalse(parsed.getEntry(1).hasValue());

        // Reading a string must not change the bytes written back, even for invalid UTF-8.
        parsed.getAliases().get(0);
        // Rebuilding through newBuilder(parsed) after the alias was read must still give back the
        // exact input bytes.
        assertArrayEquals(input, Frame.newBuilder(parsed).buildPartial().toByteArray());
    }

    @Test
    public void unsetOptionalFieldsStayUnsetAndRatioDefaultsToOne() throws IOException {
        // Zero values set explicitly are still written, because presence, not the value, decides
        // what goes out.
        Frame frame = Frame.newBuilder().setWeight(0f).setVersion(0).buildPartial();
        byte[] bytes = frame.toByteArray();
        assertArrayEquals(enc(o -> {
            o.writeFloat(1, 0f);
            o.writeInt32(2, 0);
        }), bytes);

        Frame parsed = Frame.PARSER.parseFrom(bytes);
        assertTrue(parsed.hasWeight());
        assertTrue(parsed.hasVersion());
        assertFalse(parsed.hasRatio());
        // An absent ratio reads back as 1.0, while hasRatio stays false and nothing is written for
        // it.
        assertEquals(1.0f, parsed.getRatio(), 0f);
        assertFalse(parsed.hasFlags());
        assertFalse(parsed.hasWidth());
        assertFalse(parsed.hasHeader());
        // An absent header returns the shared default instance, not a fresh empty message.
        assertSame(Margin2.getDefaultInstance(), parsed.getHeader());
        assertFalse(parsed.hasBox());
        assertArrayEquals(bytes, parsed.toByteArray());

        // An explicit ratio of 0 is kept and written, unlike an absent one.
        Frame zeroRatio = Frame.PARSER.parseFrom(
                Frame.newBuilder(parsed).setRatio(0f).buildPartial().toByteArray());
        assertTrue(zeroRatio.hasRatio());
        assertEquals(0f, zeroRatio.getRatio(), 0f);
    }

    @Test
    public void repeatedHeaderFieldIsMergedNotReplaced() throws IOException {
        byte[] input = enc(o -> {
            o.writeFloat(1, 1f);
            o.writeInt32(2, 1);
            // Two field-10 occurrences each set one side, and the parser merges them into one
            // header instead of keeping only the last.
            o.writeByteArray(10, enc(x -> x.writeInt32(1, 11)));
            o.writeByteArray(10, enc(x -> x.writeInt32(2, 22)));
            o.writeInt32(99, 5);
        });
        Frame parsed = Frame.PARSER.parseFrom(input);
        assertEquals(11, parsed.getHeader().getLeft());
        assertEquals(22, parsed.getHeader().getRight());
        // The merged header goes out once; the unknown field 99 is dropped.
        assertArrayEquals(enc(o -> {
            o.writeFloat(1, 1f);
            o.writeInt32(2, 1);
            o.writeByteArray(10, twoInts(11, 22));
        }), parsed.toByteArray());
    }

    @Test
    public void pointKeepsAnExplicitZeroAndLeavesTheOtherCoordinateUnset() throws IOException {
        // Only coordX is set, to 0; its presence gets it written, while coordY is not written.
        byte[] bytes = Point.newBuilder().setCoordX(0).buildPartial().toByteArray();
        assertArrayEquals(new byte[] {8, 0}, bytes);
        Point parsed = Point.PARSER.parseFrom(bytes);
        assertTrue(parsed.hasCoordX());
        assertFalse(parsed.hasCoordY());
        assertArrayEquals(bytes, parsed.toByteArray());

        // 1 << 20 is 1048576, which needs a three-byte varint, so multi-byte values are covered
        // too.
        Point both = Point.newBuilder().setCoordX(-5).setCoordY(1 << 20).buildPartial();
        byte[] full = both.toByteArray();
        assertArrayEquals(twoInts(-5, 1 << 20), full);
        Point back = Point.PARSER.parseFrom(full);
        assertEquals(-5, back.getCoordX());
        assertEquals(1 << 20, back.getCoordY());
        assertArrayEquals(full, back.toByteArray());
    }

    @Test
    public void catalogRoundTripsAllSixFields() throws IOException {
        byte[] ref1 = enc(o -> {
            o.writeInt32(1, 1);
            o.writeString(2, "one");
        });
        byte[] ref2 = enc(o -> o.writeInt32(1, 2));
        byte[] entry = twoInts(3, 30);
        byte[] note = enc(o -> o.writeString(1, "hello"));
        // Mode is explicitly 0 here, so hasMode is still true after parsing.
        byte[] settings = twoInts(4, 0);

        Catalog.CatalogBuilder builder = Catalog.newBuilder();
        // Lists are assigned straight to the builder's fields; alternates stays unset, so field 5
        // is missing from the expected bytes.
        builder.primaryRefs = new ArrayList<>(Arrays.asList(
                Ref.PARSER.parseFrom(ref1), Ref.PARSER.parseFrom(ref2)));
        builder.secondaryRefs = new ArrayList<>(Arrays.asList(Ref.PARSER.parseFrom(ref2)));
        builder.mergeSettings(Settings.PARSER.parseFrom(settings));
        builder.entries = new ArrayList<>(Arrays.asList(Entry.PARSER.parseFrom(entry)));
        builder.notes = new ArrayList<>(Arrays.asList(Note.PARSER.parseFrom(note)));
        Catalog catalog = builder.buildPartial();

        byte[] expected = enc(o -> {
            o.writeByteArray(1, ref1);
            o.writeByteArray(1, ref2);
            o.writeByteArray(2, ref2);
            o.writeByteArray(3, settings);
            o.writeByteArray(4, entry);
            o.writeByteArray(6, note);
        });
        byte[] bytes = catalog.toByteArray();
        assertArrayEquals(expected, bytes);

        Catalog parsed = Catalog.PARSER.parseFrom(bytes);
        assertArrayEquals(bytes, parsed.toByteArray());
        assertEquals(2, parsed.getPrimaryRefsCount());
        assertEquals("one", parsed.getPrimaryRefs(0).getName());
        // ref2 has no name field, so hasName is false for the second primary ref.
        assertFalse(parsed.getPrimaryRefs(1).hasName());
        assertEquals(1, parsed.getSecondaryRefsCount());
        assertTrue(parsed.hasSettings());
        assertTrue(parsed.getSettings().hasMode());
        assertEquals(30, parsed.getEntries(0).getCount());
        assertEquals(0, parsed.getAlternatesCount());
        assertEquals("hello", parsed.getNotes(0).getText());

        // Without settings nothing is written for field 3.
        Catalog empty = Catalog.newBuilder().buildPartial();
        assertFalse(Catalog.PARSER.parseFrom(empty.toByteArray()).hasSettings());
        // A catalog with nothing set encodes to zero bytes.
        assertEquals(0, empty.toByteArray().length);
    }

    @Test
    public void repeatedSettingsFieldIsMergedFieldByField() throws IOException {
        byte[] input = enc(o -> {
            // Three settings occurrences set level 3, then mode 7, then level 5; for a scalar the
            // last value wins while mode is kept, giving level 5 and mode 7.
            o.writeByteArray(3, enc(x -> x.writeInt32(1, 3)));
            o.writeByteArray(3, enc(x -> x.writeInt32(2, 7)));
            o.writeByteArray(3, enc(x -> x.writeInt32(1, 5)));
        });
        Catalog parsed = Catalog.PARSER.parseFrom(input);
        assertEquals(5, parsed.getSettings().getLevel());
        assertEquals(7, parsed.getSettings().getMode());
        assertArrayEquals(enc(o -> o.writeByteArray(3, twoInts(5, 7))), parsed.toByteArray());

        // The builder merges the same way, and merging catalogs appends their lists.
        Catalog other = Catalog.PARSER.parseFrom(enc(o -> {
            o.writeByteArray(3, enc(x -> x.writeInt32(1, 9)));
            o.writeByteArray(5, twoInts(1, 2));
        }));
        // Each merge copies settings field by field, so level becomes 9 and mode stays 7, and it
        // appends other's single alternate, giving 2 after two merges.
        Catalog merged = Catalog.newBuilderFrom(parsed).mergeFrom(other).mergeFrom(other)
                .buildPartial();
        assertEquals(9, merged.getSettings().getLevel());
        assertEquals(7, merged.getSettings().getMode());
        assertEquals(2, merged.getAlternatesCount());
        // other still has one alternate, so merging leaves its source unchanged.
        assertEquals(1, other.getAlternatesCount());
    }

    @Test
    public void brokenOrIncompleteInputThrows() throws IOException {
        byte[] good = Frame.newBuilder().setWeight(1f).setVersion(2).setWidth(3).buildPartial()
                .toByteArray();
        try {
            // Field 1 is a one-byte tag plus a four-byte float, so three bytes cut the float
            // short; the exception still carries the partly read Frame.
            Frame.PARSER.parseFrom(Arrays.copyOf(good, 3));
            fail("truncated float parsed");
        } catch (f.m.d.InvalidProtocolBufferException expected) {
            assertTrue(expected.getUnfinishedMessage() instanceof Frame);
        }

        // Version (field 2) is required.
        try {
            // The bytes themselves read fine, but the required-field check fails, and the
            // unfinished Frame shows no version.
            Frame.PARSER.parseFrom(enc(o -> o.writeFloat(1, 1f)));
            fail("frame without version parsed");
        } catch (f.m.d.InvalidProtocolBufferException expected) {
            assertFalse(((Frame) expected.getUnfinishedMessage()).hasVersion());
        }

        // A nested Rule must have its required key.
        try {
            Frame.PARSER.parseFrom(enc(o -> {
                o.writeFloat(1, 1f);
                o.writeInt32(2, 1);
                // An entry in field 8 with only its field 2 set, so it lacks the key in field 1.
                o.writeByteArray(8, enc(x -> x.writeInt32(2, 1)));
            }));
            fail("frame with a keyless rule parsed");
        } catch (f.m.d.InvalidProtocolBufferException expected) {
            // expected
        }

        // A nested message longer than what is left of the buffer.
        byte[] catalog = enc(o -> o.writeByteArray(1, enc(x -> x.writeString(2, "abcdef"))));
        try {
            // Dropping the last two bytes leaves the nested ref's length prefix claiming more
            // bytes than remain, so parsing fails.
            Catalog.PARSER.parseFrom(Arrays.copyOf(catalog, catalog.length - 2));
            fail("truncated catalog parsed");
        } catch (f.m.d.InvalidProtocolBufferException expected) {
            // expected
        }
    }

    @Test
    public void builtListsAreFrozen() throws IOException {
        Frame parsed = Frame.PARSER.parseFrom(enc(o -> {
            o.writeFloat(1, 1f);
            o.writeInt32(2, 1);
            o.writeString(3, "a");
        }));
        List<String> names = parsed.getNames();
        try {
            // Lists taken from a parsed message are unmodifiable, so adding to one must throw.
            names.add("b");
            fail("parsed names list was writable");
        } catch (UnsupportedOperationException expected) {
            // expected
        }
    }
}
