/*
 * RecyclerView adapter over the list mData, where each view type is given a layout and a
 * MessageItem class with addItemType. onCreateViewHolder inflates the layout, wraps it in a
 * holder, builds the item class by reflection with this adapter as the argument, and attaches the
 * item to the holder. onBindViewHolder then passes each position's element to that item. The
 * list-changing methods update mData and send the matching notify call. Every view type that
 * getItemViewType(T) returns must be registered before rows are created.
 */
package com.veltevio.chat_v2.base.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.im.chat.module.contact.holder.MessageItem;
import com.veltevio.chat_v2.base.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mData whose rows come in several kinds: each view type (see addItemType)
 * has a layout and a MessageItem class; every row view gets its own MessageItem, made with this
 * adapter as the constructor argument, which draws the items shown in it. Subclasses tell each
 * item's view type and key. Older items are inserted at the head, newer ones appended.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected RecyclerView mRecyclerView;

    protected List<T> mData;

    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends MessageItem>> itemClasses = new SparseArray<>();
    private FetchListener fetchListener;

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        mRecyclerView = recyclerView;
        // The caller's list is kept, not copied, so later changes the caller makes to it show here
        // but need their own notify call.
        mData = data == null ? new ArrayList<>() : data;
    }

    /**
     * Registering the same view type again replaces its earlier layout and class.
     */
    public void addItemType(int viewType, int layout, Class<? extends MessageItem> itemClass) {
        layouts.put(viewType, layout);
        itemClasses.put(viewType, itemClass);
    }

    public abstract int getItemViewType(T item);

    public abstract String getItemKey(T item);

    @Override
    public final int getItemViewType(int position) {
        // Final, so the view type always comes from the element; subclasses implement the overload
        // that takes T.
        return getItemViewType(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends MessageItem> itemClass = itemClasses.get(viewType);
        // A view type without addItemType fails here, when its first row is created.
        if (itemClass == null) {
            throw new IllegalArgumentException("No item type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        K holder = createViewHolder(view);
        MessageItem item;
        try {
            // Each item class needs a public constructor taking exactly a
            // BaseMultiItemFetchLoadAdapter. getConstructor finds only public constructors, and it
            // matches this declared type, not a subclass.
            item = itemClass.getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + itemClass.getName(), e);
        }
        holder.setItem(item);
        // onCreate runs once per row view, after the item is attached to the holder and before any
        // bind.
        item.onCreate(holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    protected K createViewHolder(View view) {
        // The unchecked cast fits only when K is BaseViewHolder itself; a subclass using a holder
        // subclass as K must override this.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        holder.getItem().bind(holder, mData.get(position), position);
    }

    public List<T> getData() {
        return mData;
    }

    public int getDataSize() {
        return mData.size();
    }

    public int getBottomDataPosition() {
        // Gives -1 when the list is empty.
        return mData.size() - 1;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void insertData(List<T> items, boolean toHead) {
        if (toHead) {
            mData.addAll(0, items);
            // Range 0 to n-1 is reported as new, so existing rows shift down: after 20 older
            // messages are added, the old position 0 moves to 20.
            notifyItemRangeInserted(0, items.size());
        } else {
            addAll(items);
        }
    }

    public void setData(List<T> items) {
        // Copied first because items may be mData itself, and clearing first would empty both
        // lists.
        List<T> copy = new ArrayList<>(items);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        // The start is taken before adding: 10 rows plus 5 reports positions 10 to 14.
        int start = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public FetchListener getFetchListener() {
        return fetchListener;
    }

    public void setFetchListener(FetchListener fetchListener) {
        this.fetchListener = fetchListener;
    }

    public interface FetchListener {

        void onDestroy();
    }
}
