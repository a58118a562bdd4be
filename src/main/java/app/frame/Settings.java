package app.frame;

/**
 * Settings of a {@link Catalog} (field 3): int level (1) and mode (2). A repeated field 3 is merged
 * through SettingsBuilder: fields set later overwrite, unset ones keep the earlier value.
 */
public final class Settings extends TwoFieldMessage {

    public static final f.m.d.Parser<Settings> PARSER = parser(Settings::new);

    private static final Settings defaultInstance = new Settings();

    private Settings() {
        super(8, 16);
    }

    public static Settings getDefaultInstance() {
        return defaultInstance;
    }

    public boolean hasLevel() {
        return has1();
    }

    public int getLevel() {
        return int1;
    }

    public boolean hasMode() {
        return has2();
    }

    public int getMode() {
        return int2;
    }

    public static SettingsBuilder newBuilderFrom(Settings prototype) {
        return new SettingsBuilder().mergeFrom(prototype);
    }

    public SettingsBuilder toBuilder() {
        return newBuilderFrom(this);
    }

    public static final class SettingsBuilder extends FieldsBuilder<Settings, SettingsBuilder> {

        private SettingsBuilder() {
            super(Settings::new);
        }

        public Settings buildPartial() {
            return build();
        }

        public SettingsBuilder mergeFrom(Settings other) {
            return merge(other);
        }
    }
}
