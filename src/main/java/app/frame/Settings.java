package app.frame;

import java.io.IOException;

/**
 * Settings of a {@link Catalog} (field 3): int level (1) and mode (2) with presence bits. A
 * repeated field 3 is merged through SettingsBuilder: fields set later overwrite, unset ones
 * keep the earlier value. Written in the style of the generated messages around it.
 */
public final class Settings extends f.m.d.g_2 implements f.m.d.m_2 {

    public static final f.m.d.n_2<Settings> PARSER =
            new f.m.d.b<Settings>() {
                @Override
                public Settings c(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
                    return new Settings(input, extensionRegistry);
                }
            };

    private static final Settings defaultInstance = new Settings(true);

    static {
        defaultInstance.initFields();
    }

    private int level;
    private int mode;
    private int bits;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private Settings(SettingsBuilder builder) {
        super(builder);
    }

    private Settings(boolean noInit) {
    }

    public static Settings getDefaultInstance() {
        return defaultInstance;
    }

    public boolean hasLevel() {
        return (bits & 0x00000001) == 0x00000001;
    }

    public int getLevel() {
        return level;
    }

    public boolean hasMode() {
        return (bits & 0x00000002) == 0x00000002;
    }

    public int getMode() {
        return mode;
    }

    private void initFields() {
        level = 0;
        mode = 0;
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
            output.b0(1, level);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            output.b0(2, mode);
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
            size += f.m.d.e_2.u(1, level);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            size += f.m.d.e_2.u(2, mode);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private Settings(f.m.d.d_2 input, f.m.d.f_2 extensionRegistry) throws f.m.d.h_2 {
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
                        level = input.v();
                        break;
                    }
                    case 16: {
                        bits |= 0x00000002;
                        mode = input.v();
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

    public static SettingsBuilder newBuilderFrom(Settings prototype) {
        return SettingsBuilder.create().mergeFrom(prototype);
    }

    public SettingsBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    public static final class SettingsBuilder extends f.m.d.g_2.a_2<Settings, SettingsBuilder>
            implements f.m.d.m_2 {

        private int bits;
        private int level;
        private int mode;

        private SettingsBuilder() {
        }

        public static SettingsBuilder create() {
            return new SettingsBuilder();
        }

        @Override
        public SettingsBuilder clone() {
            return create().mergeFrom(buildPartial());
        }

        public Settings buildPartial() {
            Settings result = new Settings(this);
            result.level = level;
            result.mode = mode;
            result.bits = bits;
            return result;
        }

        public SettingsBuilder mergeFrom(Settings other) {
            if (other == Settings.getDefaultInstance()) return this;
            if (other.hasLevel()) {
                bits |= 0x00000001;
                level = other.level;
            }
            if (other.hasMode()) {
                bits |= 0x00000002;
                mode = other.mode;
            }
            return this;
        }
    }
}
