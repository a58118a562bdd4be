/*
 * Builds a horizontal row in code: a label that takes the spare width, a red rounded badge and a
 * grey arrow. setUnReadCount clamps the count at 0 and hides the badge at zero. Otherwise it shows
 * the number, capped as MAX_SHOWN_COUNT followed by "+". The real count is kept for
 * getUnReadCount, and the label and badge views are exposed so callers can restyle them.
 */
package com.ll.llgame.module.message.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.basic.util.DensityUtil;

/**
 * The received-likes entry: its label, then a red badge with the number of unread like notices
 * (hidden at 0, "99+" above 99) and an arrow.
 */
public class UnReadCountView extends LinearLayout {

    /**
     * Largest number shown as it is: 99 shows "99", while 100 or more shows "99+".
     */
    public static final int MAX_SHOWN_COUNT = 99;

    private final TextView labelView;
    private final TextView countView;

    private int unReadCount;

    public UnReadCountView(Context context) {
        this(context, null);
    }

    public UnReadCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnReadCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        labelView = new TextView(context);
        labelView.setText("收到的赞");
        labelView.setTextColor(Color.parseColor("#333333"));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets the label take all the remaining width, which pushes the
        // badge and arrow to the end of the row.
        addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        countView = new TextView(context);
        countView.setTextColor(Color.WHITE);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        countView.setGravity(Gravity.CENTER);
        // Equal minimum width and height make a single digit sit in a round badge. Longer text
        // such as "99+" grows sideways, with 4dp padding on each side.
        int minSize = DensityUtil.dip2px(context, 16f);
        countView.setMinWidth(minSize);
        countView.setMinHeight(minSize);
        int padding = DensityUtil.dip2px(context, 4f);
        countView.setPadding(padding, 0, padding, 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#FC564C"));
        // A radius of half the minimum height turns the ends into semicircles while the badge
        // stays at its minimum height.
        badge.setCornerRadius(minSize / 2f);
        countView.setBackground(badge);
        // Starts hidden to match unReadCount's initial 0 until setUnReadCount is called.
        countView.setVisibility(GONE);
        addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView arrowView = new TextView(context);
        arrowView.setText(">");
        arrowView.setTextColor(Color.parseColor("#C2C6CC"));
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = DensityUtil.dip2px(context, 8f);
        addView(arrowView, arrowParams);
    }

    public void setUnReadCount(int count) {
        // Negative input clamps to 0: for example, -3 hides the badge and getUnReadCount returns
        // 0.
        unReadCount = Math.max(0, count);
        if (unReadCount == 0) {
            countView.setVisibility(GONE);
            // The text is cleared as well, so no old number stays behind while the badge is
            // hidden.
            countView.setText("");
        } else {
            countView.setVisibility(VISIBLE);
            // Only the text is capped; the field keeps the real value. A count of 150 is stored as
            // 150 and shown as "99+".
            countView.setText(unReadCount > MAX_SHOWN_COUNT ? MAX_SHOWN_COUNT + "+" : String.valueOf(unReadCount));
        }
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public TextView getCountView() {
        return countView;
    }

    public TextView getLabelView() {
        return labelView;
    }
}
