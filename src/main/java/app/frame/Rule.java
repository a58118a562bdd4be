package app.frame;

import com.google.protobuf.ByteString;

import java.io.IOException;

/**
 * One entry of a {@link Frame} (field 8): a required string key (1) and an int value (2).
 * Written in the style of the generated messages around it; Frame reads it through the parser k
 * and a Frame holding a Rule without key fails its d() check.
 */
public final class Rule extends f.m.d.g_2 implements f.m.d.m_2 {

    public static final f.m.d.n_2<Rule> k =
            new f.m.d.b<Rule>() {
                @Override
                public Rule c(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
                    return new Rule(input, extensionRegistry);
                }
            };

    private ByteString key;
    private int value;
    private int bits;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public boolean hasKey() {
        return (bits & 0x00000001) == 0x00000001;
    }

    public String getKey() {
        return key.toStringUtf8();
    }

    public boolean hasValue() {
        return (bits & 0x00000002) == 0x00000002;
    }

    public int getValue() {
        return value;
    }

    private void initFields() {
        key = ByteString.EMPTY;
        value = 0;
    }

    @Override
    public final boolean d() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (!hasKey()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(f.m.d.e_2 output) throws IOException {
        c();
        if ((bits & 0x00000001) == 0x00000001) {
            output.E(1, key);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            output.b0(2, value);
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
            size += 1 + f.m.d.e_2.e(key);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            size += f.m.d.e_2.u(2, value);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private Rule(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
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
                    case 10: {
                        bits |= 0x00000001;
                        key = input.h();
                        break;
                    }
                    case 16: {
                        bits |= 0x00000002;
                        value = input.v();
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
