/*
 * Draws a vertical strip of index labels, each centred in an equal slice of the padded height,
 * with the selected one in a highlight colour. Touch down and move turn the finger's y into a
 * slice index and select it; the listener is called only when the index changes. Up or cancel
 * clears the selection without calling the listener. setIndexItems replaces the labels and clears
 * the selection.
 */
package com.veltevio.chat_lib.module.attar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.basic.util.DensityUtil;

/**
 * The side index bar of the @-contact list: the index letters top to bottom (A to Z and # until
 * {@link #setIndexItems} gives others), each taking an equal share of the height. Touching or
 * dragging over it selects the letter under the finger and tells the listener, which scrolls the
 * list to that letter's first contact; lifting the finger clears the selection.
 */
public class SideIndexBarView extends View {

    public interface OnIndexChangedListener {

        void onIndexChanged(String index, int position);
    }

    private static final List<String> DEFAULT_INDEX = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Starts as a copy of the defaults, so clearing in setIndexItems never touches the shared
     * constant list.
     */
    private final List<String> indexItems = new ArrayList<>(DEFAULT_INDEX);

    /**
     * -1 means no label is selected.
     */
    private int selected = -1;

    private OnIndexChangedListener listener;

    public SideIndexBarView(@NonNull Context context) {
        this(context, null);
    }

    public SideIndexBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(DensityUtil.dip2pxFloat(context, 11f));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexItems(List<String> items) {
        indexItems.clear();
        indexItems.addAll(items);
        selected = -1;
        invalidate();
    }

    public List<String> getIndexItems() {
        // A copy, so callers can change the labels only through setIndexItems.
        return new ArrayList<>(indexItems);
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (indexItems.isEmpty()) {
            return;
        }
        // For example, 540 px of padded height over 27 labels gives rows 20 px tall.
        float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexItems.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Moves the baseline from the row's middle by half of ascent plus descent. Since ascent is
        // negative, this centres the glyphs vertically in the row.
        float baseline = rowHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < indexItems.size(); i++) {
            paint.setColor(i == selected ? Color.parseColor("#F25C45") : Color.parseColor("#666666"));
            canvas.drawText(indexItems.get(i), getWidth() / 2f, getPaddingTop() + rowHeight * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                select(positionAt(event.getY()));
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing clears the highlight only; the listener is not told.
                selected = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int positionAt(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (indexItems.isEmpty() || height <= 0) {
            return -1;
        }
        // For example, y 105 px below the top padding, with a height of 540 and 27 labels, gives
        // 105 / 540 * 27 = 5.25, so index 5 ("F" in the defaults). The clamp keeps drags above or
        // below the bar on the first or last label.
        int position = (int) ((y - getPaddingTop()) / height * indexItems.size());
        return Math.max(0, Math.min(indexItems.size() - 1, position));
    }

    private void select(int position) {
        // Staying on the same index during a drag does not notify again, so the listener fires
        // once for each label the finger crosses.
        if (position < 0 || position == selected) {
            return;
        }
        selected = position;
        invalidate();
        if (listener != null) {
            listener.onIndexChanged(indexItems.get(position), position);
        }
    }
}
