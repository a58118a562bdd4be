/*
 * Shows a text with a toggle line under it and decides in onMeasure whether the text needs
 * cutting. It measures the text at full length, and only when the text runs past three lines does
 * it apply the limit (while collapsed) and show the toggle. setText reads the collapsed flag for
 * its position from the caller's array, defaulting to collapsed. toggle flips the flag, writes it
 * back and asks for layout again. Because the line limit and the toggle's visibility are reset on
 * each measure, they follow the current text and width.
 */
package com.veltevio.basic_lib.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that is cut to {@link #MAX_COLLAPSED_LINES} lines with a "全文" toggle under it when it is
 * longer; the toggle expands it ("收起" collapses it again). In a list the collapsed state of each
 * row is kept by the caller in a SparseBooleanArray keyed by position, so a recycled row shows its
 * own state; each toggle updates that array and tells the {@link OnExpandListener}.
 */
public class ExpandableTextView extends LinearLayout {

    public static final int MAX_COLLAPSED_LINES = 3;

    public interface OnExpandListener {

        void onExpand();
    }

    private final TextView contentView;
    private final TextView toggleView;

    private boolean collapsed = true;
    private SparseBooleanArray collapsedStatus;
    private int position;
    private OnExpandListener onExpandListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        toggleView = new TextView(context);
        toggleView.setTextColor(Color.parseColor("#41A1ED"));
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleView.setGravity(Gravity.START);
        toggleView.setVisibility(GONE);
        // Starts with the collapsed label to match the initial collapsed = true.
        toggleView.setText(collapsedLabel(true));
        toggleView.setOnClickListener(view -> toggle());
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnExpandListener(OnExpandListener listener) {
        onExpandListener = listener;
    }

    public void setText(String text, SparseBooleanArray collapsedStatus, int position) {
        this.collapsedStatus = collapsedStatus;
        this.position = position;
        // A null array, or a position not yet in it, counts as collapsed: a new row at position 5
        // with an empty array starts collapsed.
        collapsed = collapsedStatus == null || collapsedStatus.get(position, true);
        toggleView.setText(collapsedLabel(collapsed));
        contentView.setText(text);
        // The new layout pass makes onMeasure recount the lines of the new text.
        requestLayout();
    }

    public CharSequence getText() {
        return contentView.getText();
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getToggleView() {
        return toggleView;
    }

    private void toggle() {
        collapsed = !collapsed;
        if (collapsedStatus != null) {
            // Written back so the row shows the same state when a view is bound to this position
            // again.
            collapsedStatus.put(position, collapsed);
        }
        toggleView.setText(collapsedLabel(collapsed));
        requestLayout();
        if (onExpandListener != null) {
            onExpandListener.onExpand();
        }
    }

    private static String collapsedLabel(boolean collapsed) {
        return collapsed ? "全文" : "收起";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the view is gone, the text views are left untouched and the two-pass measure is
        // skipped.
        if (getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Removing the limit first gives the real line count. Otherwise a text already cut to 3
        // lines would count as 3 and lose its toggle.
        contentView.setMaxLines(Integer.MAX_VALUE);
        toggleView.setVisibility(GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a 2-line text keeps the toggle gone and keeps this single measure. A 5-line
        // collapsed text is cut to 3 lines and measured again with the toggle shown.
        if (contentView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            contentView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        toggleView.setVisibility(VISIBLE);
        // A second pass, so the new line limit and the toggle's height count in this view's
        // measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
