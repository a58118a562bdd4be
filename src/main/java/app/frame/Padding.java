package app.frame;

/**
 * Footer of a {@link Frame}: int top (1) and bottom (2), under the short member names Frame calls:
 * p() default instance, z() builder from a prototype, i parser, A() toBuilder.
 */
public final class Padding extends TwoFieldMessage {

    public static final f.m.d.n_2<Padding> i = parser(Padding::new);

    private static final Padding defaultInstance = new Padding();

    private Padding() {
        super(8, 16);
    }

    public static Padding p() {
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

    public static Builder z(Padding prototype) {
        return new Builder().m(prototype);
    }

    public Builder A() {
        return z(this);
    }

    public static final class Builder extends FieldsBuilder<Padding, Builder> {

        private Builder() {
            super(Padding::new);
        }

        public Padding i() {
            return build();
        }

        public Builder m(Padding other) {
            return merge(other);
        }
    }
}
