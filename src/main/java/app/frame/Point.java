/*
 * Holds a message of two optional int coordinates and converts it to and from a tagged stream.
 * Each coordinate has a presence bit in flags, set by the stream constructor and by the builder's
 * setters, which writeTo and getSerializedSize check before including that field. PointBuilder
 * keeps the same bits, and buildPartial copies them onto the new Point.
 */
package app.frame;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public final class Point extends f.m.d.GeneratedMessageLite implements f.m.d.MessageLiteOrBuilder {

    public static f.m.d.Parser<Point> PARSER =
            new f.m.d.AbstractParser<Point>() {
                @Override
                public Point parsePartialFrom(f.m.d.CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws f.m.d.InvalidProtocolBufferException {
                    return new Point(input, extensionRegistry);
                }
            };

    public static final Point defaultInstance = new Point(true);

    static {
        defaultInstance.initFields();
    }

    public int coordX;
    public int coordY;
    /**
     * Bit 0x1 marks coordX present and 0x2 marks coordY; a coordinate of 0 without its bit is not
     * written, while one explicitly set to 0 is.
     */
    public int flags;
    public byte initialized = -1;
    public int serializedSize = -1;

    public Point(f.m.d.GeneratedMessageLite.Builder builder) {
        super(builder);
    }

    public Point(boolean noInit) {
    }

    public static Point getDefaultInstance() {
        return defaultInstance;
    }

    public int getCoordX() {
        return coordX;
    }

    public int getCoordY() {
        return coordY;
    }

    public boolean hasCoordX() {
        return ((flags & 0x00000001) == 0x00000001);
    }

    public boolean hasCoordY() {
        return ((flags & 0x00000002) == 0x00000002);
    }

    public final void initFields() {
        coordX = 0;
        coordY = 0;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = initialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // No field is required and nothing is nested, so once computed the cached result is 1 for
        // every instance.
        initialized = 1;
        return true;
    }

    @Override
    public void writeTo(f.m.d.CodedOutputStream output) throws IOException {
        getSerializedSize();
        // Presence, not value, decides output: a Point parsed from an empty stream writes nothing,
        // and getSerializedSize returns 0 for it.
        if (((flags & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, coordX);
        }
        if (((flags & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, coordY);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = serializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((flags & 0x00000001) == 0x00000001)) {
            size += f.m.d.CodedOutputStream
                    .computeInt32Size(1, coordX);
        }
        if (((flags & 0x00000002) == 0x00000002)) {
            size += f.m.d.CodedOutputStream
                    .computeInt32Size(2, coordY);
        }
        serializedSize = size;
        return size;
    }

    public Point(f.m.d.CodedInputStream input,
                 ExtensionRegistryLite extensionRegistry)
            throws f.m.d.InvalidProtocolBufferException {
        // Starts both coordinates at 0 so that one missing from the stream reads as 0 with its bit
        // clear.
        initFields();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is (field number << 3) | wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!parseUnknownField(input,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0, since (1 << 3) | 0 = 8, and tag 16 is
                    // field 2; if a field appears twice, the later value overwrites the earlier
                    // one.
                    case 8: {
                        flags |= 0x00000001;
                        coordX = input.readInt32();
                        break;
                    }
                    case 16: {
                        flags |= 0x00000002;
                        coordY = input.readInt32();
                        break;
                    }
                }
            }
        } catch (f.m.d.InvalidProtocolBufferException e) {
            // The partial Point, holding whatever coordinates were read so far, travels with the
            // exception.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            f.m.d.InvalidProtocolBufferException exception =
                    new f.m.d.InvalidProtocolBufferException(
                    e.getMessage());
            exception.setUnfinishedMessage(this);
            throw exception;
        } finally {
            makeExtensionsImmutable();
        }
    }

    public static PointBuilder newBuilder() {
        return PointBuilder.create();
    }

    public static PointBuilder newBuilderFrom(Point prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public PointBuilder toBuilder() {
        return newBuilderFrom(this);
    }


    public static final class PointBuilder extends
            f.m.d.GeneratedMessageLite.Builder<
                    Point, PointBuilder>
            implements f.m.d.MessageLiteOrBuilder {

        public int flags;
        public int coordX;
        public int coordY;

        public PointBuilder() {
            maybeForceBuilderInitialization();
        }

        public static PointBuilder create() {
            return new PointBuilder();
        }

        /**
         * Both values are copied unconditionally, but only the set bits carry over, so hasCoordX
         * on the result tells whether setCoordX or a merge supplied it.
         */
        public Point buildPartial() {
            Point result = new Point(this);
            int from_bitField0_ = flags;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                to_bitField0_ |= 0x00000001;
            }
            result.coordX = coordX;
            if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                to_bitField0_ |= 0x00000002;
            }
            result.coordY = coordY;
            result.flags = to_bitField0_;
            return result;
        }

        @Override
        public PointBuilder clone() {
            // Snapshots this builder with buildPartial and merges the snapshot into a fresh
            // builder, so only coordinates whose bit is set carry their values across.
            return create().mergeFrom(buildPartial());
        }

        /**
         * Only present fields overwrite this builder; for example merging a Point with only coordY
         * = 5 leaves coordX and its bit as they were.
         */
        public PointBuilder mergeFrom(Point other) {
            if (other == Point.getDefaultInstance()) return this;
            if (other.hasCoordX()) {
                setCoordX(other.getCoordX());
            }
            if (other.hasCoordY()) {
                setCoordY(other.getCoordY());
            }
            return this;
        }

        /**
         * Any value, 0 included, marks the field present, so it will be written.
         */
        public PointBuilder setCoordX(int value) {
            flags |= 0x00000001;
            coordX = value;
            return this;
        }

        public PointBuilder setCoordY(int value) {
            flags |= 0x00000002;
            coordY = value;
            return this;
        }

        public final void maybeForceBuilderInitialization() {
        }
    }

}
