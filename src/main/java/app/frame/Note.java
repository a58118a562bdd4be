package app.frame;

import com.google.protobuf.ByteString;

import java.io.IOException;

/**
 * A note of a {@link Catalog} (field 6): one string, text (1).
 * Written in the style of the generated messages around it.
 */
public final class Note extends f.m.d.g_2 implements f.m.d.m_2 {

    public static final f.m.d.n_2<Note> PARSER =
            new f.m.d.b<Note>() {
                @Override
                public Note c(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
                    return new Note(input, extensionRegistry);
                }
            };

    private ByteString text;
    private int bits;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    public boolean hasText() {
        return (bits & 0x00000001) == 0x00000001;
    }

    public String getText() {
        return text.toStringUtf8();
    }

    private void initFields() {
        text = ByteString.EMPTY;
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
            output.E(1, text);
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
            size += 1 + f.m.d.e_2.e(text);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private Note(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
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
                        text = input.h();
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
