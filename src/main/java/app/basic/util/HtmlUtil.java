package app.basic.util;

import android.text.Html;
import android.text.Spanned;

/**
 * Parses the HTML that some texts carry (colours, line breaks) into styled text.
 */
public final class HtmlUtil {

    private HtmlUtil() {
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
