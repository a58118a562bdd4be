/*
 * Holds two int32 fields, top and bottom, through TwoFieldMessage's shared parsing, writing and
 * size code. Its Builder merges set fields from a prototype and builds a new Padding holding only
 * those.
 */
package app.frame;

/** Footer of a {@link Frame}: int top (1) and bottom (2). */
public final class Padding extends TwoFieldMessage {

    public static final f.m.d.Parser<Padding> PARSER = parser(Padding::new);

    private static final Padding defaultInstance = new Padding();

    private Padding() {
        // Tags 8 and 16 mark fields 1 and 2 as varint ints rather than strings.
        super(8, 16);
    }

    /**
     * Shared and empty: hasTop and hasBottom are false and both getters give 0.
     */
    public static Padding getDefaultInstance() {
        return defaultInstance;
    }

    public boolean hasTop() {
        return has1();
    }

    public int getTop() {
        return int1;
    }

    public boolean hasBottom() {
        return has2();
    }

    public int getBottom() {
        return int2;
    }

    public static Builder newBuilderFrom(Padding prototype) {
        return new Builder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    public static final class Builder extends FieldsBuilder<Padding, Builder> {

        private Builder() {
            super(Padding::new);
        }

        /**
         * Unset fields stay 0 and unmarked; only the set ones are copied into the new Padding.
         */
        public Padding buildPartial() {
            return build();
        }

        public Builder mergeFrom(Padding other) {
            return merge(other);
        }
    }
}
