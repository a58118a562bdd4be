/*
 * Rebuilds the benefit list on each setData. The old lines are removed, and one single-line
 * TextView per string is added to a vertical LinearLayout that fills this FrameLayout's width.
 */
package com.ll.llgame.module.community.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.basic.util.DensityUtil;

/**
 * The benefits of a welfare post, one line each (30dp high, a dot before the text), in the order
 * given.
 */
public class PostWelfareContentView extends FrameLayout {

    private static final float LINE_HEIGHT_DP = 30f;

    private final LinearLayout lines;

    public PostWelfareContentView(Context context) {
        this(context, null);
    }

    public PostWelfareContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lines = new LinearLayout(context);
        lines.setOrientation(LinearLayout.VERTICAL);
        addView(lines, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<String> contents) {
        // Clearing first keeps a rebind from stacking new lines under old ones. A null list leaves
        // the view empty.
        lines.removeAllViews();
        if (contents == null) {
            return;
        }
        // The 30dp height is converted to pixels once per call and shared by every line. For
        // example, three contents give 90dp of lines.
        int height = DensityUtil.dip2px(getContext(), LINE_HEIGHT_DP);
        for (String content : contents) {
            TextView line = new TextView(getContext());
            // Each line is prefixed with a bullet and a space. By Java string concatenation, a
            // null entry shows as the text "null" after the bullet.
            line.setText("\u2022 " + content);
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            line.setTextColor(Color.parseColor("#333333"));
            line.setGravity(Gravity.CENTER_VERTICAL);
            // One line ended with an ellipsis keeps a long benefit inside the fixed line height.
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            lines.addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
    }
}
