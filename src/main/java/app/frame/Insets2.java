package app.frame;

/**
 * Box of a {@link Frame}: int start (1) and end (2), under the short member names Frame calls:
 * t() default instance, G() builder from a prototype, k parser, H() toBuilder.
 */
public final class Insets2 extends TwoFieldMessage {

    public static final f.m.d.n_2<Insets2> k = parser(Insets2::new);

    private static final Insets2 defaultInstance = new Insets2();

    private Insets2() {
        super(8, 16);
    }

    public static Insets2 t() {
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

    public static Builder G(Insets2 prototype) {
        return new Builder().n(prototype);
    }

    public Builder H() {
        return G(this);
    }

    public static final class Builder extends FieldsBuilder<Insets2, Builder> {

        private Builder() {
            super(Insets2::new);
        }

        public Insets2 i() {
            return build();
        }

        public Builder n(Insets2 other) {
            return merge(other);
        }
    }
}
