package app.frame;

/**
 * Header of a {@link Frame}: int left (1) and right (2), under the short member names Frame calls:
 * m() default instance, s() builder from a prototype, g parser, t() toBuilder.
 */
public final class Margin2 extends TwoFieldMessage {

    public static final f.m.d.n_2<Margin2> g = parser(Margin2::new);

    private static final Margin2 defaultInstance = new Margin2();

    private Margin2() {
        super(8, 16);
    }

    public static Margin2 m() {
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

    public static Builder s(Margin2 prototype) {
        return new Builder().m(prototype);
    }

    public Builder t() {
        return s(this);
    }

    public static final class Builder extends FieldsBuilder<Margin2, Builder> {

        private Builder() {
            super(Margin2::new);
        }

        public Margin2 i() {
            return build();
        }

        public Builder m(Margin2 other) {
            return merge(other);
        }
    }
}
