/*
 * Shows announcement HTML that can fold to a few lines and remembers the folded state per list
 * position in a SparseBooleanArray that the caller owns, so a recycled row gets its state back.
 * setRichContent stores that array and the position, reads the state, renders the text and applies
 * the line limit and toggle label. It then posts updateToggle so the line count is measured after
 * the TextView has a width. A tap on the toggle flips the state, writes it back to the array under
 * the same position and applies it again.
 */
package com.veltevio.chat_v2.module.announcement.view.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.veltevio.chat_v2.R;

/**
 * An announcement's rich content (HTML; line breaks kept) that starts collapsed to
 * {@link #COLLAPSED_LINES} lines or in full, as the collapsed state of its list position says; an
 * expand/collapse toggle under it shows when the text is longer than that and flips the state.
 */
public final class AnnounceContentView extends FrameLayout {

    /**
     * Serves both as the line limit while folded and as the threshold for showing the toggle, so
     * text of exactly this many lines gets no toggle.
     */
    public static final int COLLAPSED_LINES = 3;

    private final TextView contentText;

    private final TextView toggle;

    /**
     * Null until the first setRichContent, hence the null check in the click handler.
     */
    private SparseBooleanArray collapsedStates;

    private int position;

    private boolean collapsed;

    public AnnounceContentView(Context context) {
        this(context, null);
    }

    public AnnounceContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        contentText = new TextView(context);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.chat_color_announce_text));
        contentText.setTextSize(14f);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        column.addView(contentText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle = new TextView(context);
        toggle.setTextColor(ContextCompat.getColor(context, R.color.chat_color_announce_link));
        toggle.setTextSize(13f);
        toggle.setVisibility(View.GONE);
        toggle.setOnClickListener(view -> {
            collapsed = !collapsed;
            if (collapsedStates != null) {
                collapsedStates.put(position, collapsed);
            }
            applyState();
        });
        column.addView(toggle, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRichContent(String content, SparseBooleanArray collapsedStates, int position) {
        this.collapsedStates = collapsedStates;
        this.position = position;
        // A position with no stored entry defaults to folded, so a new row starts collapsed.
        this.collapsed = collapsedStates.get(position, true);
        // Raw line breaks would collapse into spaces when parsed as HTML, so they are turned into
        // <br> first.
        Spanned text = Html.fromHtml(content.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY);
        contentText.setText(text);
        applyState();
        // Before layout the width is 0, so measuring is deferred until the view has been laid out.
        contentText.post(this::updateToggle);
    }

    public CharSequence getText() {
        return contentText.getText();
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    private void applyState() {
        contentText.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        toggle.setText(collapsed ? R.string.chat_announce_expand : R.string.chat_announce_collapse);
    }

    private void updateToggle() {
        int width = contentText.getWidth() - contentText.getTotalPaddingLeft() - contentText.getTotalPaddingRight();
        // With no usable width the toggle stays hidden and nothing retries the measurement.
        if (width <= 0) {
            toggle.setVisibility(View.GONE);
            return;
        }
        CharSequence text = contentText.getText();
        // The layout has no line limit, so it counts the full text even while the TextView is
        // capped; for example, 5 lines shows the toggle and 3 lines hides it.
        StaticLayout full = StaticLayout.Builder.obtain(text, 0, text.length(), contentText.getPaint(), width).build();
        toggle.setVisibility(full.getLineCount() > COLLAPSED_LINES ? View.VISIBLE : View.GONE);
    }
}
