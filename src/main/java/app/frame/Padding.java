package app.frame;

import java.io.IOException;

/**
 * Footer of a {@link Frame}: two int fields, top (1) and bottom (2), each with a presence bit
 * (0x01, 0x02). Written in the style of the generated messages around it, with the short member
 * names Frame calls: p() default instance, z() builder from a prototype, i parser, A() toBuilder.
 */
public final class Padding extends f.m.d.g_2 implements f.m.d.m_2 {

    public static final f.m.d.n_2<Padding> i =
            new f.m.d.b<Padding>() {
                @Override
                public Padding c(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
                    return new Padding(input, extensionRegistry);
                }
            };

    private static final Padding defaultInstance = new Padding(true);

    static {
        defaultInstance.initFields();
    }

    private int top;
    private int bottom;
    private int bits;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private Padding(Builder builder) {
        super(builder);
    }

    private Padding(boolean noInit) {
    }

    public static Padding p() {
        return defaultInstance;
    }

    public boolean hasTop() {
        return (bits & 0x00000001) == 0x00000001;
    }

    public int getTop() {
        return top;
    }

    public boolean hasBottom() {
        return (bits & 0x00000002) == 0x00000002;
    }

    public int getBottom() {
        return bottom;
    }

    private void initFields() {
        top = 0;
        bottom = 0;
    }

    @Override
    public final boolean d() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(f.m.d.e_2 output) throws IOException {
        c();
        if ((bits & 0x00000001) == 0x00000001) {
            output.b0(1, top);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            output.b0(2, bottom);
        }
    }

    @Override
    public int c() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bits & 0x00000001) == 0x00000001) {
            size += f.m.d.e_2.u(1, top);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            size += f.m.d.e_2.u(2, bottom);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private Padding(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
        initFields();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.u();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!h(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bits |= 0x00000001;
                        top = input.v();
                        break;
                    }
                    case 16: {
                        bits |= 0x00000002;
                        bottom = input.v();
                        break;
                    }
                }
            }
        } catch (f.m.d.h_2 e) {
            e.g(this);
            throw e;
        } catch (IOException e) {
            f.m.d.h_2 exception = new f.m.d.h_2(e.getMessage());
            exception.g(this);
            throw exception;
        } finally {
            g();
        }
    }

    public static Builder z(Padding prototype) {
        return new Builder().m(prototype);
    }

    public Builder A() {
        return z(this);
    }

    public static final class Builder extends f.m.d.g_2.a_2<Padding, Builder>
            implements f.m.d.m_2 {

        private int bits;
        private int top;
        private int bottom;

        private Builder() {
        }

        @Override
        public Builder clone() {
            return new Builder().m(i());
        }

        public Padding i() {
            Padding result = new Padding(this);
            result.top = top;
            result.bottom = bottom;
            result.bits = bits;
            return result;
        }

        public Builder m(Padding other) {
            if (other == Padding.p()) return this;
            if (other.hasTop()) {
                bits |= 0x00000001;
                top = other.getTop();
            }
            if (other.hasBottom()) {
                bits |= 0x00000002;
                bottom = other.getBottom();
            }
            return this;
        }
    }
}
