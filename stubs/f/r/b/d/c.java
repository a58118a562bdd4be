package f.r.b.d;

/**
 * Replacement of XPopup's popup animation enum (obfuscated name; the library is not served by any
 * registry), written from its callers: how a popup's content comes in when it is shown.
 */
public enum c {
    ScaleAlphaFromCenter,
    TranslateFromBottom
}
