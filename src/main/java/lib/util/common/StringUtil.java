package lib.util.common;

import app.basic.util.HtmlUtil;

/**
 * Text helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** A text with HTML markup (the highlighted values in the string resources) as styled text. */
    public static CharSequence formatText(String text) {
        return HtmlUtil.fromHtml(text);
    }
}
