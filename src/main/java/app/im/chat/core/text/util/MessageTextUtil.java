/*
 * Turns message text into a SpannableString with a URLSpan over each web address that
 * Patterns.WEB_URL finds. It then sets LinkMovementMethod so that taps on those spans open them. A
 * null message and null content are both shown as empty text.
 */
package app.im.chat.core.text.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.regex.Matcher;

/**
 * Puts chat text into text views: web addresses in the text become links that open on a tap.
 */
public final class MessageTextUtil {

    public static final MessageTextUtil INSTANCE = new MessageTextUtil();

    private MessageTextUtil() {
    }

    public void bindMessageText(Context context, TextView textView, IMMessage message, int align) {
        bindText(context, textView, getDisplayText(message), align);
    }

    public String getDisplayText(IMMessage message) {
        String content = message == null ? null : message.getContent();
        return content == null ? "" : content;
    }

    public static void bindText(Context context, TextView textView, String text, int align) {
        textView.setText(buildSpannedText(context, text, 1.0f, align));
        // Without LinkMovementMethod, the TextView draws the spans but does not react to taps on
        // them.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static SpannableString buildSpannedText(Context context, String text, float scale, int align) {
        // TextUtils.isEmpty turns null text into "", so the matcher always has a string to scan.
        SpannableString spanned = new SpannableString(TextUtils.isEmpty(text) ? "" : text);
        Matcher matcher = Patterns.WEB_URL.matcher(spanned);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.contains("://")) {
                url = "http://" + url;
            }
            spanned.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanned;
    }
}
