/*
 * Holds two int32 fields, left and right, on top of TwoFieldMessage, which does the parsing,
 * writing and size. A Builder started from a prototype copies only its set fields and builds them
 * into a new message.
 */
package app.frame;

/** Header of a {@link Frame}: int left (1) and right (2). */
public final class Margin2 extends TwoFieldMessage {

    public static final f.m.d.Parser<Margin2> PARSER = parser(Margin2::new);

    private static final Margin2 defaultInstance = new Margin2();

    private Margin2() {
        // Tag 8 reads field 1 and tag 16 field 2, both as int32 varints.
        super(8, 16);
    }

    /**
     * One shared instance with no field set: hasLeft and hasRight are false, the getters give 0.
     */
    public static Margin2 getDefaultInstance() {
        return defaultInstance;
    }

    public boolean hasLeft() {
        return has1();
    }

    public int getLeft() {
        return int1;
    }

    public boolean hasRight() {
        return has2();
    }

    public int getRight() {
        return int2;
    }

    public static Builder newBuilderFrom(Margin2 prototype) {
        return new Builder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    public static final class Builder extends FieldsBuilder<Margin2, Builder> {

        private Builder() {
            super(Margin2::new);
        }

        /**
         * The result carries only fields set on the builder; the others read 0 and stay unmarked.
         */
        public Margin2 buildPartial() {
            return build();
        }

        public Builder mergeFrom(Margin2 other) {
            return merge(other);
        }
    }
}
