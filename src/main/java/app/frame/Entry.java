package app.frame;

/** An entry or alternate of a {@link Catalog} (fields 4 and 5): int id (1) and count (2). */
public final class Entry extends TwoFieldMessage {

    public static final f.m.d.Parser<Entry> PARSER = parser(Entry::new);

    private Entry() {
        super(8, 16);
    }

    public boolean hasId() {
        return has1();
    }

    public int getId() {
        return int1;
    }

    public boolean hasCount() {
        return has2();
    }

    public int getCount() {
        return int2;
    }
}
