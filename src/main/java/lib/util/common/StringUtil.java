/*
 * Thin wrappers: String.format with the default locale, and HTML text turned into styled text
 * through HtmlUtil.
 */
package lib.util.common;

import app.basic.util.HtmlUtil;

/**
 * Text helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    public static CharSequence formatText(String text) {
        return HtmlUtil.fromHtml(text);
    }
}
