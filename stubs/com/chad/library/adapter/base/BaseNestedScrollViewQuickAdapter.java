package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Replacement of the BaseRecyclerViewAdapterHelper fork's adapter for a list inside a
 * NestedScrollView (the library is not served by any registry), written from its callers. It
 * shows its items in the RecyclerView found in the scroll view (one is added when there is none),
 * with nested scrolling off so that the scroll view scrolls the whole page. The view type of an
 * item is its MultiItemEntity.getItemType() (0 for other items), subclasses create the holder for a
 * type in createViewHolder(ViewGroup, int), and each row is bound by the holder's setData(T).
 */
public abstract class BaseNestedScrollViewQuickAdapter<T, VH extends BaseViewHolder<?>> {

    private final List<T> data = new ArrayList<>();

    private final RowAdapter rowAdapter = new RowAdapter();

    public BaseNestedScrollViewQuickAdapter(NestedScrollView scrollView) {
        RecyclerView recyclerView = findOrAddRecyclerView(scrollView);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(scrollView.getContext()));
        }
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(rowAdapter);
    }

    public abstract VH createViewHolder(ViewGroup parent, int viewType);

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    public void setNewData(List<T> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        rowAdapter.notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = data.size();
        data.addAll(newData);
        rowAdapter.notifyItemRangeInserted(start, newData.size());
    }

    public List<T> getData() {
        return data;
    }

    private static RecyclerView findOrAddRecyclerView(NestedScrollView scrollView) {
        RecyclerView found = findRecyclerView(scrollView);
        if (found != null) {
            return found;
        }
        RecyclerView recyclerView = new RecyclerView(scrollView.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (scrollView.getChildCount() == 0) {
            scrollView.addView(recyclerView, params);
        } else if (scrollView.getChildAt(0) instanceof ViewGroup) {
            ((ViewGroup) scrollView.getChildAt(0)).addView(recyclerView, params);
        } else {
            throw new IllegalStateException("The NestedScrollView's child can hold no list");
        }
        return recyclerView;
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private final class RowAdapter extends RecyclerView.Adapter<BaseViewHolder<?>> {

        @Override
        public BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
            return BaseNestedScrollViewQuickAdapter.this.createViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(BaseViewHolder<?> holder, int position) {
            ((BaseViewHolder) holder).setData(data.get(position));
        }

        @Override
        public int getItemViewType(int position) {
            return BaseQuickAdapter.itemType(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
