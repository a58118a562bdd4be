/*
 * Builds the row in code from three TextViews: a title that takes the spare width, the indicator
 * text, and an arrow glyph, so the last two stay at the right edge. The title comes only from the
 * layout's text attribute; setIndicateText changes the indicator.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: a title at the left (the layout's android:text) and an indicator text with an
 * arrow at the right. The whole row is the click target.
 */
public class TextIndicateView extends LinearLayout {

    private final TextView titleView;
    private final TextView indicateView;

    public TextIndicateView(Context context) {
        this(context, null);
    }

    public TextIndicateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextIndicateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(52));
        setPadding(dp(16), 0, dp(16), 0);
        // Clickable and focusable on the row itself, so a click listener set on this view covers
        // the whole row.
        setClickable(true);
        setFocusable(true);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(Color.parseColor("#333333"));
        // Zero width with weight 1 lets the title take all the width the other two leave.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        indicateView = new TextView(context);
        indicateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        indicateView.setTextColor(Color.parseColor("#979CA5"));
        addView(indicateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView arrow = new TextView(context);
        arrow.setText("\u203A");
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        arrow.setTextColor(Color.parseColor("#979CA5"));
        arrow.setPadding(dp(8), 0, 0, 0);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            // Reads only android:text from the layout attributes; the array must be recycled after
            // use.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            titleView.setText(a.getText(0));
            a.recycle();
        }
    }

    public void setIndicateText(CharSequence text) {
        indicateView.setText(text);
    }

    /**
     * Converts dp to pixels and truncates the result: 52dp at density 2.75 gives 143 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
