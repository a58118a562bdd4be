/*
 * Builds one clickable two-line anchor per item in a horizontal row and keeps one of them
 * highlighted. setItems rebuilds the row and selects the first anchor. Clicks and selectByPosition
 * both go through select, which recolors the titles and scrolls the chosen anchor toward the
 * middle. The items list and the row's child views share one order, so an anchor's place in the
 * row is its place in the list.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.basic.util.DensityUtil;

/**
 * A row of anchors over a sectioned list, one per section: each shows the section's title and a
 * short text under it. Clicking an anchor selects it and hands the list position of its section
 * to the anchor's listener; {@link #selectByPosition(int)} keeps the selection on the section
 * shown at the top of the list. Hidden while it has no anchors.
 */
public class AnchorIndicator extends HorizontalScrollView {

    public interface Listener {
        void onAnchorClick(int position);
    }

    /**
     * One anchor: index is the list position of its section and is passed to the listener on
     * click; a null title or text is stored as an empty string.
     */
    public static class Item {
        private int index;
        private String title = "";
        private String text = "";
        private Listener listener;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text == null ? "" : text;
        }

        public Listener getListener() {
            return listener;
        }

        public void setListener(Listener listener) {
            this.listener = listener;
        }
    }

    private static final int COLOR_SELECTED = Color.parseColor("#FF6A00");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_TEXT = Color.parseColor("#979CA5");

    private final LinearLayout container;
    private final List<Item> items = new ArrayList<>();
    /**
     * Place of the highlighted anchor in the row, or -1 when none is highlighted.
     */
    private int selected = -1;

    public AnchorIndicator(Context context) {
        this(context, null);
    }

    public AnchorIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setItems(List<Item> anchors) {
        items.clear();
        container.removeAllViews();
        if (anchors != null) {
            items.addAll(anchors);
        }
        for (int i = 0; i < items.size(); i++) {
            container.addView(createAnchorView(i, items.get(i)));
        }
        // Reset so that select(0) below does not return early when the first anchor was already
        // selected before the rebuild, since the new views still need their colors.
        selected = -1;
        setVisibility(items.isEmpty() ? GONE : VISIBLE);
        select(items.isEmpty() ? -1 : 0);
    }

    public List<Item> getItems() {
        return new ArrayList<>(items);
    }

    public View getAnchorView(int i) {
        return container.getChildAt(i);
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Picks the last anchor in row order whose index is at or below position; with indexes
     * ascending, that is the section holding the position. E.g. indexes 0, 5 and 12 with position
     * 7 select the second anchor; a position before the first index leaves the selection as it is.
     */
    public void selectByPosition(int position) {
        int found = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getIndex() <= position) {
                found = i;
            }
        }
        if (found != -1) {
            select(found);
        }
    }

    private void select(int i) {
        if (i == selected) {
            return;
        }
        selected = i;
        for (int k = 0; k < container.getChildCount(); k++) {
            // The title is each anchor's first child, as createAnchorView adds it.
            TextView title = (TextView) ((LinearLayout) container.getChildAt(k)).getChildAt(0);
            title.setTextColor(k == i ? COLOR_SELECTED : COLOR_NORMAL);
            title.setTypeface(null, k == i ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (i >= 0) {
            View anchor = container.getChildAt(i);
            // Scrolls so the anchor sits centered, but never before the start: left 300, view
            // width 400 and anchor width 100 give 300 - 150 = 150.
            smoothScrollTo(Math.max(0, anchor.getLeft() - (getWidth() - anchor.getWidth()) / 2), 0);
        }
    }

    private View createAnchorView(int order, Item item) {
        Context context = getContext();
        int paddingH = DensityUtil.dip2px(context, 15f);
        int paddingV = DensityUtil.dip2px(context, 8f);
        LinearLayout anchor = new LinearLayout(context);
        anchor.setOrientation(LinearLayout.VERTICAL);
        anchor.setGravity(Gravity.CENTER_HORIZONTAL);
        anchor.setPadding(paddingH, paddingV, paddingH, paddingV);

        TextView title = new TextView(context);
        title.setText(item.getTitle());
        title.setTextColor(COLOR_NORMAL);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        anchor.addView(title);

        TextView text = new TextView(context);
        text.setText(item.getText());
        text.setTextColor(COLOR_TEXT);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        anchor.addView(text);

        // order and item are captured per anchor, so the click selects this anchor and reports its
        // own section's index.
        anchor.setOnClickListener(view -> {
            select(order);
            if (item.getListener() != null) {
                item.getListener().onAnchorClick(item.getIndex());
            }
        });
        return anchor;
    }
}
