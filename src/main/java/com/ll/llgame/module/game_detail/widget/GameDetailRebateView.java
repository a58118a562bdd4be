/*
 * Builds its rows in code from a RebatePost's rules, one horizontal row per RebateRule, stacked
 * vertically. setData removes the old rows first, so calling it again with new data shows only the
 * new rows, and calling it with null shows none.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.basic.util.DensityUtil;
import app.frame.RebatePost;
import app.frame.RebateRule;

/**
 * The steps of a recharge-rebate event: what the player does and what comes back. As a list
 * ({@link DisplayType#TYPE_LIST}) each step is one row, the condition at the start and the reward
 * at the end.
 */
public class GameDetailRebateView extends LinearLayout {

    public enum DisplayType {
        TYPE_LIST
    }

    public GameDetailRebateView(Context context) {
        this(context, null);
    }

    public GameDetailRebateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Views are cleared before the null check, so passing null empties the view. Each row gets 6dp
     * of padding above and below, in pixels for this screen.
     */
    public void setData(RebatePost post, DisplayType type) {
        removeAllViews();
        if (post == null) {
            return;
        }
        int padding = DensityUtil.dip2px(getContext(), 6f);
        for (RebateRule rule : post.getRulesList()) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, padding, 0, padding);

            TextView condition = text(rule.getCondition(), Color.parseColor("#333333"));
            // The condition takes weight 1 at zero width, so it fills whatever width the reward
            // leaves; the reward wraps its text and sits at the end of the row.
            row.addView(condition, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            TextView reward = text(rule.getReward(), Color.parseColor("#FF7A2E"));
            reward.setGravity(Gravity.END);
            row.addView(reward, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Makes a 13sp text in the given colour; both columns of a row share this style and differ
     * only in colour.
     */
    private TextView text(String value, int color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        view.setTextColor(color);
        return view;
    }
}
