/*
 * Binds the collapse row, and expands or folds its group in place by editing the adapter's backing
 * list directly. The hidden items belong to the RedPackageCollapseData, and its expanded flag
 * records whether they are in the list at the moment.
 */
package com.veltevio.chat_v2.module.red_package.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.chat_v2.R;
import com.veltevio.chat_v2.module.red_package.model.RedPackageCollapseData;
import com.veltevio.chat_v2.module.red_package.model.RedPackageItemData;

import java.util.List;

/**
 * The row under a group's first red packages (view type 2004): "展开其余N个红包" puts the others
 * in above it, "收起" takes them out again.
 */
public final class RedPackageCollapseHolder extends BaseViewHolder<RedPackageCollapseData> {

    private final TextView text;

    public RedPackageCollapseHolder(View view) {
        super(view);
        text = view.findViewById(R.id.red_package_collapse_text);
        view.setOnClickListener(v -> toggle());
    }

    @Override
    public void setData(RedPackageCollapseData data) {
        super.setData(data);
        // Shows the fold text when expanded. Otherwise it shows the more text with the hidden
        // count, for example 3 for a group of 5.
        text.setText(data.isExpanded() ? mContext.getString(R.string.red_package_collapse_fold)
                : mContext.getString(R.string.red_package_collapse_more, data.getHidden().size()));
    }

    @SuppressWarnings("unchecked")
    private void toggle() {
        RecyclerView.Adapter<?> bound = getBindingAdapter();
        int position = getBindingAdapterPosition();
        RedPackageCollapseData data = mData;
        // Does nothing unless the row is bound to a BaseQuickAdapter, has a valid position and has
        // data.
        if (!(bound instanceof BaseQuickAdapter) || position == RecyclerView.NO_POSITION || data == null) {
            return;
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) bound;
        List<Object> rows = (List<Object>) adapter.getData();
        List<RedPackageItemData> hidden = data.getHidden();
        if (data.isExpanded()) {
            // While expanded, the hidden items sit right above this row. With 3 hidden and this
            // row at 7, they fill 4 to 6. Clearing them moves this row to 4, and that position is
            // rebound.
            int start = position - hidden.size();
            rows.subList(start, position).clear();
            data.setExpanded(false);
            adapter.notifyItemRangeRemoved(start, hidden.size());
            adapter.notifyItemChanged(start);
        } else {
            // Inserting at this row's position pushes the row down by the hidden count, for
            // example from 4 to 7, and it is rebound there so its text changes.
            rows.addAll(position, hidden);
            data.setExpanded(true);
            adapter.notifyItemRangeInserted(position, hidden.size());
            adapter.notifyItemChanged(position + hidden.size());
        }
    }
}
