/*
 * The config is filled through setters, then createEmptyView builds a fresh centered TextView on
 * each call. Nothing is cached, so a later setEmptyText does not change a view that already
 * exists.
 */
package core.list.adapter.base.paging.status;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a paged list shows in place of its rows when the first page comes back empty: the empty
 * text, in a view made with the given context.
 */
public class StatusViewConfig {

    private Context context;
    private String emptyText = "";

    public void setContext(Context context) {
        this.context = context;
    }

    public void setEmptyText(String emptyText) {
        // Turns null into "", so getEmptyText never returns null.
        this.emptyText = emptyText == null ? "" : emptyText;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public View createEmptyView(ViewGroup parent) {
        // Falls back to the parent's context when setContext was never called.
        Context ctx = context != null ? context : parent.getContext();
        TextView empty = new TextView(ctx);
        empty.setText(emptyText);
        empty.setGravity(Gravity.CENTER);
        empty.setTextColor(Color.parseColor("#979CA5"));
        empty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Once the list is laid out, the parent's height makes the text fill the list area. Before
        // layout the height is 0, and the view wraps its text instead.
        int height = parent.getHeight() > 0 ? parent.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Converts 48dp to pixels with the screen density; for example, 144 px at density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                ctx.getResources().getDisplayMetrics());
        empty.setPadding(padding, padding, padding, padding);
        return empty;
    }
}
