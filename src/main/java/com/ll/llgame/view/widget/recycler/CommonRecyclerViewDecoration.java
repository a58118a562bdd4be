/*
 * Draws a one-pixel divider below every list row except the last, inset 16dp from the left and
 * running to the right padding. getItemOffsets reserves the pixel of space under a row, and onDraw
 * paints into that space using the same last-row test. Both tests must stay the same, or a line
 * lands over content or a reserved gap stays empty.
 */
package com.ll.llgame.view.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * The app's list divider: a one-pixel line under each row but the last, inset at the left like
 * the rows' text.
 */
public class CommonRecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height = 1;
    private final int inset;

    public CommonRecyclerViewDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.list_divider_color));
        // 16dp converted to pixels for the screen density: at density 3.0 this is 48 px.
        inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no gap, the same as the
        // last row. With 10 items, position 9 gets 0 and positions 0 to 8 get 1 px below them.
        boolean last = position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            // The row's bottom margin is added so the line sits in the gap reserved below the
            // margin, not over the row's own space.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
