package app.frame;

/**
 * One entry of a {@link Frame} (field 8): a required string key (1) and an int value (2). Frame
 * reads it through its PARSER, and a Frame holding a Rule without key fails its isInitialized()
 * check.
 */
public final class Rule extends TwoFieldMessage {

    public static final f.m.d.Parser<Rule> PARSER = parser(Rule::new);

    private Rule() {
        super(10, 16);
    }

    public boolean hasKey() {
        return has1();
    }

    public String getKey() {
        return string1.toStringUtf8();
    }

    public boolean hasValue() {
        return has2();
    }

    public int getValue() {
        return int2;
    }

    @Override
    public boolean isInitialized() {
        return hasKey();
    }
}
