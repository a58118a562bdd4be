package lib.util.common;

import app.basic.util.HtmlUtil;

/**
 * Text helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** The format string with the arguments filled in (String.format, default locale). */
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    /** A text with HTML markup (the highlighted values in the string resources) as styled text. */
    public static CharSequence formatText(String text) {
        return HtmlUtil.fromHtml(text);
    }
}
