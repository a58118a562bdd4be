package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Replacement of the BaseRecyclerViewAdapterHelper fork's generic view holder (the library is not
 * served by any registry), written from its callers under the member names they use: the item
 * view's context is in f_4 and mContext from the constructor on, m(T) stores the bound item in g
 * and mData (subclasses call super.m first, then fill their views), i/f read a string or drawable
 * resource and b registers a child view for the adapter's child-click listener.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public final Context f_4;

    public final Context mContext;

    public T g;

    public T mData;

    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
        f_4 = view.getContext();
        mContext = f_4;
    }

    public void m(T data) {
        g = data;
        mData = data;
    }

    public String i(int resId) {
        return f_4.getString(resId);
    }

    public Drawable f(int resId) {
        return ContextCompat.getDrawable(f_4, resId);
    }

    public BaseViewHolder<T> b(int viewId) {
        View child = itemView.findViewById(viewId);
        if (child == null) {
            throw new IllegalArgumentException("No view with ID " + viewId + " in this holder");
        }
        child.setOnClickListener(view -> {
            int position = getBindingAdapterPosition();
            if (adapter != null && position != RecyclerView.NO_POSITION) {
                adapter.dispatchItemChildClick(view, position);
            }
        });
        return this;
    }
}
