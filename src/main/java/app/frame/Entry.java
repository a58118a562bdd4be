package app.frame;

import java.io.IOException;

/**
 * An entry or alternate of a {@link Catalog} (fields 4 and 5): int id (1) and count (2).
 * Written in the style of the generated messages around it.
 */
public final class Entry extends f.m.d.g_2 implements f.m.d.m_2 {

    public static final f.m.d.n_2<Entry> PARSER =
            new f.m.d.b<Entry>() {
                @Override
                public Entry c(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
                    return new Entry(input, extensionRegistry);
                }
            };

    private int id;
    private int count;
    private int bits;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public boolean hasId() {
        return (bits & 0x00000001) == 0x00000001;
    }

    public int getId() {
        return id;
    }

    public boolean hasCount() {
        return (bits & 0x00000002) == 0x00000002;
    }

    public int getCount() {
        return count;
    }

    private void initFields() {
        id = 0;
        count = 0;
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
            output.b0(1, id);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            output.b0(2, count);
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
            size += f.m.d.e_2.u(1, id);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            size += f.m.d.e_2.u(2, count);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private Entry(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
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
                        id = input.v();
                        break;
                    }
                    case 16: {
                        bits |= 0x00000002;
                        count = input.v();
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
