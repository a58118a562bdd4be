package app.frame;

import java.io.IOException;

/**
 * One item of a {@link Frame} (field 6): start (1) and length (2), int fields with presence bits.
 * Written in the style of the generated messages around it; Frame reads it through the parser A.
 */
public final class Segment extends f.m.d.g_2 implements f.m.d.m_2 {

    public static final f.m.d.n_2<Segment> A =
            new f.m.d.b<Segment>() {
                @Override
                public Segment c(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
                    return new Segment(input, extensionRegistry);
                }
            };

    private int start;
    private int length;
    private int bits;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public boolean hasStart() {
        return (bits & 0x00000001) == 0x00000001;
    }

    public int getStart() {
        return start;
    }

    public boolean hasLength() {
        return (bits & 0x00000002) == 0x00000002;
    }

    public int getLength() {
        return length;
    }

    private void initFields() {
        start = 0;
        length = 0;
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
            output.b0(1, start);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            output.b0(2, length);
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
            size += f.m.d.e_2.u(2, length);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private Segment(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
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
                        length = input.v();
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
}
