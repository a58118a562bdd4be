package app.frame;

import java.io.IOException;

/**
 * Header of a {@link Frame}: two int fields, left (1) and right (2), each with a presence bit
 * (0x01, 0x02). Written in the style of the generated messages around it, with the short member
 * names Frame calls: m() default instance, s() builder from a prototype, g parser, t() toBuilder.
 */
public final class Margin2 extends f.m.d.g_2 implements f.m.d.m_2 {

    public static final f.m.d.n_2<Margin2> g =
            new f.m.d.b<Margin2>() {
                @Override
                public Margin2 c(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
                    return new Margin2(input, extensionRegistry);
                }
            };

    private static final Margin2 defaultInstance = new Margin2(true);

    static {
        defaultInstance.initFields();
    }

    private int left;
    private int right;
    private int bits;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private Margin2(Builder builder) {
        super(builder);
    }

    private Margin2(boolean noInit) {
    }

    public static Margin2 m() {
        return defaultInstance;
    }

    public boolean hasLeft() {
        return (bits & 0x00000001) == 0x00000001;
    }

    public int getLeft() {
        return left;
    }

    public boolean hasRight() {
        return (bits & 0x00000002) == 0x00000002;
    }

    public int getRight() {
        return right;
    }

    private void initFields() {
        left = 0;
        right = 0;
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
            output.b0(1, left);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            output.b0(2, right);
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
            size += f.m.d.e_2.u(1, left);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            size += f.m.d.e_2.u(2, right);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private Margin2(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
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
                        left = input.v();
                        break;
                    }
                    case 16: {
                        bits |= 0x00000002;
                        right = input.v();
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

    public static Builder s(Margin2 prototype) {
        return new Builder().m(prototype);
    }

    public Builder t() {
        return s(this);
    }

    public static final class Builder extends f.m.d.g_2.a_2<Margin2, Builder>
            implements f.m.d.m_2 {

        private int bits;
        private int left;
        private int right;

        private Builder() {
        }

        @Override
        public Builder clone() {
            return new Builder().m(i());
        }

        public Margin2 i() {
            Margin2 result = new Margin2(this);
            result.left = left;
            result.right = right;
            result.bits = bits;
            return result;
        }

        public Builder m(Margin2 other) {
            if (other == Margin2.m()) return this;
            if (other.hasLeft()) {
                bits |= 0x00000001;
                left = other.getLeft();
            }
            if (other.hasRight()) {
                bits |= 0x00000002;
                right = other.getRight();
            }
            return this;
        }
    }
}
