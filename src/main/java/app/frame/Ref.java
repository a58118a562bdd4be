package app.frame;

/** A reference in a {@link Catalog} (fields 1 and 2): an int id (1) and a string name (2). */
public final class Ref extends TwoFieldMessage {

    public static final f.m.d.Parser<Ref> PARSER = parser(Ref::new);

    private Ref() {
        super(8, 18);
    }

    public boolean hasId() {
        return has1();
    }

    public int getId() {
        return int1;
    }

    public boolean hasName() {
        return has2();
    }

    public String getName() {
        return string2.toStringUtf8();
    }
}
