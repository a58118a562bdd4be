package app.frame;

import java.io.IOException;

/**
 * Box of a {@link Frame}: two int fields, start (1) and end (2), each with a presence bit
 * (0x01, 0x02). Written in the style of the generated messages around it, with the short member
 * names Frame calls: t() default instance, G() builder from a prototype, k parser, H() toBuilder.
 */
public final class Insets2 extends f.m.d.g_2 implements f.m.d.m_2 {

    public static final f.m.d.n_2<Insets2> k =
            new f.m.d.b<Insets2>() {
                @Override
                public Insets2 c(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
                    return new Insets2(input, extensionRegistry);
                }
            };

    private static final Insets2 defaultInstance = new Insets2(true);

    static {
        defaultInstance.initFields();
    }

    private int start;
    private int end;
    private int bits;
    private int memoizedSerializedSize = -1;

    private Insets2(Builder builder) {
        super(builder);
    }

    private Insets2(boolean noInit) {
    }

    public static Insets2 t() {
        return defaultInstance;
    }

    public boolean hasStart() {
        return (bits & 0x00000001) == 0x00000001;
    }

    public int getStart() {
        return start;
    }

    public boolean hasEnd() {
        return (bits & 0x00000002) == 0x00000002;
    }

    public int getEnd() {
        return end;
    }

    private void initFields() {
        start = 0;
        end = 0;
    }

    @Override
    public void a(f.m.d.e_2 output) throws IOException {
        c();
        if ((bits & 0x00000001) == 0x00000001) {
            output.b0(1, start);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            output.b0(2, end);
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
            size += f.m.d.e_2.u(1, start);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            size += f.m.d.e_2.u(2, end);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private Insets2(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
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
                        start = input.v();
                        break;
                    }
                    case 16: {
                        bits |= 0x00000002;
                        end = input.v();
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

    public static Builder G(Insets2 prototype) {
        return new Builder().n(prototype);
    }

    public Builder H() {
        return G(this);
    }

    public static final class Builder extends f.m.d.g_2.a_2<Insets2, Builder>
            implements f.m.d.m_2 {

        private int bits;
        private int start;
        private int end;

        private Builder() {
        }

        @Override
        public Builder clone() {
            return new Builder().n(i());
        }

        public Insets2 i() {
            Insets2 result = new Insets2(this);
            result.start = start;
            result.end = end;
            result.bits = bits;
            return result;
        }

        public Builder n(Insets2 other) {
            if (other == Insets2.t()) return this;
            if (other.hasStart()) {
                bits |= 0x00000001;
                start = other.getStart();
            }
            if (other.hasEnd()) {
                bits |= 0x00000002;
                end = other.getEnd();
            }
            return this;
        }
    }
}
