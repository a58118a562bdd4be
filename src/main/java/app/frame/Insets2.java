/*
 * Carries two int32 fields whose parsing, writing and size come from TwoFieldMessage. Builder
 * copies the set fields of a prototype and builds a new message holding only those.
 */
package app.frame;

/** Box of a {@link Frame}: int start (1) and end (2). */
public final class Insets2 extends TwoFieldMessage {

    public static final f.m.d.Parser<Insets2> PARSER = parser(Insets2::new);

    private static final Insets2 defaultInstance = new Insets2();

    private Insets2() {
        // Tags 8 and 16 are fields 1 and 2 as varints; neither has the +2 of a string.
        super(8, 16);
    }

    /**
     * Shared and never parsed into, so both has methods return false and both getters 0.
     */
    public static Insets2 getDefaultInstance() {
        return defaultInstance;
    }

    public boolean hasStart() {
        return has1();
    }

    public int getStart() {
        return int1;
    }

    public boolean hasEnd() {
        return has2();
    }

    public int getEnd() {
        return int2;
    }

    public static Builder newBuilderFrom(Insets2 prototype) {
        return new Builder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    public static final class Builder extends FieldsBuilder<Insets2, Builder> {

        private Builder() {
            super(Insets2::new);
        }

        /**
         * Fields never set stay 0 and unmarked in the built message.
         */
        public Insets2 buildPartial() {
            return build();
        }

        public Builder mergeFrom(Insets2 other) {
            return merge(other);
        }
    }
}
