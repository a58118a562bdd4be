package app.frame;

/**
 * One item of a {@link Frame} (field 6): int start (1) and length (2). Frame reads it through its
 * PARSER.
 */
public final class Segment extends TwoFieldMessage {

    public static final f.m.d.Parser<Segment> PARSER = parser(Segment::new);

    private Segment() {
        super(8, 16);
    }

    public boolean hasStart() {
        return has1();
    }

    public int getStart() {
        return int1;
    }

    public boolean hasLength() {
        return has2();
    }

    public int getLength() {
        return int2;
    }
}
