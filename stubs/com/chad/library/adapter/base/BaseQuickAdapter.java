package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Replacement of the BaseRecyclerViewAdapterHelper fork's quick adapter (the library is not served
 * by any registry), written from its callers: a RecyclerView adapter over a list of items. The
 * view type of an item is its MultiItemEntity.getItemType() (0 for other items), subclasses create
 * the holder for a type in onCreateDefViewHolder(ViewGroup, int), usually from
 * getItemView(layout, parent), and each row is bound by the holder's setData(T).
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder<?>> extends RecyclerView.Adapter<VH> {

    public interface OnItemChildClickListener {

        void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    private final List<T> data = new ArrayList<>();

    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter() {
    }

    public abstract VH onCreateDefViewHolder(ViewGroup parent, int viewType);

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    public void setNewData(List<T> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    void dispatchItemChildClick(View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder = onCreateDefViewHolder(parent, viewType);
        holder.adapter = this;
        return holder;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(VH holder, int position) {
        ((BaseViewHolder) holder).setData(data.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return itemType(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static int itemType(Object item) {
        return item instanceof MultiItemEntity ? ((MultiItemEntity) item).getItemType() : 0;
    }
}
