package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Replacement of the BaseRecyclerViewAdapterHelper fork's generic view holder (the library is not
 * served by any registry), written from its callers: the item view's context is in mContext from
 * the constructor on, setData(T) stores the bound item in mData (subclasses call super.setData
 * first, then fill their views), getString/getDrawable read a resource and addOnClickListener
 * registers a child view for the adapter's child-click listener.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public final Context mContext;

    public T mData;

    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
        mContext = view.getContext();
    }

    public void setData(T data) {
        mData = data;
    }

    public String getString(int resId) {
        return mContext.getString(resId);
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(mContext, resId);
    }

    public BaseViewHolder<T> addOnClickListener(int viewId) {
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
