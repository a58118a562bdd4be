package app.frame;

/** A note of a {@link Catalog} (field 6): one string, text (1); it has no field 2. */
public final class Note extends TwoFieldMessage {

    public static final f.m.d.Parser<Note> PARSER = parser(Note::new);

    private Note() {
        super(10, 0);
    }

    public boolean hasText() {
        return has1();
    }

    public String getText() {
        return string1.toStringUtf8();
    }
}
