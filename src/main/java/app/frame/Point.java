package app.frame;

import java.io.IOException;

/**
 * Two int fields, each with a presence bit: 0x01 for coordX, 0x02 for coordY. The bit tells an
 * explicit 0 apart from an unset field.
 */
public final class Point extends f.m.d.g_2 implements f.m.d.m_2 {

    public static f.m.d.n_2<Point> PARSER =
            new f.m.d.b<Point>() {
                @Override
                public Point c(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
                    return new Point(input, extensionRegistry);
                }
            };

    /**
     * Built through the no-init constructor, then zeroed by initFields in the static block below.
     */
    public static final Point defaultInstance = new Point(true);

    static {
        defaultInstance.initFields();
    }

    public int coordX;
    public int coordY;
    public int flags;
    public byte initialized = -1;
    public int serializedSize = -1;

    public Point(f.m.d.g_2.a_2 builder) {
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

    /**
     * There are no nested values to check, so the result is always true once cached.
     */
    @Override
    public final boolean d() {
        byte isInitialized = initialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        initialized = 1;
        return true;
    }

    /**
     * Only fields whose bit is set are written. A set coordinate of 0 is written, an unset one is
     * not.
     */
    @Override
    public void a(f.m.d.e_2 output) throws IOException {
        c();
        if (((flags & 0x00000001) == 0x00000001)) {
            output.b0(1, coordX);
        }
        if (((flags & 0x00000002) == 0x00000002)) {
            output.b0(2, coordY);
        }
    }

    @Override
    public int c() {
        int size = serializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((flags & 0x00000001) == 0x00000001)) {
            size += f.m.d.e_2
                    .u(1, coordX);
        }
        if (((flags & 0x00000002) == 0x00000002)) {
            size += f.m.d.e_2
                    .u(2, coordY);
        }
        serializedSize = size;
        return size;
    }

    public Point(f.m.d.d_2 input,
                 f.m.d.f_2 extensionRegistry)
            throws f.m.d.h_2 {
        initFields();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is (field number << 3) | wire type.
                int tag = input.u();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!h(input,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 8 = (1 << 3) | 0 and 16 = (2 << 3) | 0: fields 1 and 2, wire type 0. A
                    // repeated tag overwrites the earlier value.
                    case 8: {
                        flags |= 0x00000001;
                        coordX = input.v();
                        break;
                    }
                    case 16: {
                        flags |= 0x00000002;
                        coordY = input.v();
                        break;
                    }
                }
            }
        } catch (f.m.d.h_2 e) {
            e.g(this);
            throw e;
        } catch (IOException e) {
            f.m.d.h_2 exception = new f.m.d.h_2(
                    e.getMessage());
            exception.g(this);
            throw exception;
        } finally {
            g();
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
            f.m.d.g_2.a_2<
                    Point, PointBuilder>
            implements f.m.d.m_2 {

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
         * Presence bits map one to one, and values are copied even when their bit is clear.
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
            return create().mergeFrom(buildPartial());
        }

        /**
         * Only coordinates set in other overwrite this builder. The default instance changes
         * nothing.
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
         * Sets the presence bit even for 0, so the value is still written.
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
