package framework.app.main.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Base of the favourite, like and reply buttons under a post card: the button's label followed by
 * its count ("回复 12"), the label alone for 0, counts from ten thousand on in 万 ("收藏 1.2万").
 */
public abstract class CountButton extends AppCompatTextView {

    private final int labelRes;

    protected CountButton(Context context, AttributeSet attrs, int labelRes) {
        super(context, attrs);
        this.labelRes = labelRes;
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        showCount(0);
    }

    protected void showCount(long count) {
        String label = getContext().getString(labelRes);
        setText(count > 0 ? label + " " + format(count) : label);
    }

    static String format(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        String text = String.format(Locale.US, "%.1f", Math.floor(count / 1000d) / 10d);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + "万";
    }
}
