/*
 * Backs a RecyclerView of indicator items built from two layouts. onCreateViewHolder picks a
 * holder class from the view type that getItemViewType reads off each item, and onBindViewHolder
 * hands the item at that position to the holder's setData. The adapter keeps the caller's list
 * object itself, so the caller must notify the adapter after changing that list.
 */
package com.ll.llgame.module.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.common.view.holder.SimpleIndicatorBaseHolder;
import com.ll.llgame.module.common.view.holder.SimpleIndicatorIconHolder;
import com.ll.llgame.module.common.view.holder.SimpleIndicatorTextHolder;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import core.app.main.logic.common.model.SimpleIndicatorData;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Chooses the holder from each item's own view type: TYPE_TEXT gives a text holder, TYPE_ICON
 * gives an icon holder.
 */
public final class SimpleIndicatorAdapter extends RecyclerView.Adapter<SimpleIndicatorBaseHolder> {

  /**
   * The very list object passed to the constructor, held under a widened element type.
   */
  @NotNull
  public final List<SimpleIndicatorData> items;

  @NotNull
  public final List<SimpleIndicatorData> getItems() {
    return this.items;
  }

  @NonNull
  @Override
  public SimpleIndicatorBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    SimpleIndicatorBaseHolder holder;
    Context context = parent.getContext();
    switch (viewType) {
      case SimpleIndicatorData.TYPE_TEXT:
        // Inflating with attachToRoot false lets the parent supply layout params while
        // RecyclerView attaches the view itself.
        holder = new SimpleIndicatorTextHolder(LayoutInflater.from(context)
            .inflate(R.layout.holder_simple_indicator_text, parent, false));
        break;
      case SimpleIndicatorData.TYPE_ICON:
        holder = new SimpleIndicatorIconHolder(LayoutInflater.from(context)
            .inflate(R.layout.holder_simple_indicator_icon, parent, false));
        break;
      default:
        // Any view type other than TYPE_TEXT or TYPE_ICON fails at holder creation.
        throw new IllegalArgumentException(
            "SimpleIndicatorAdapter can not define the view holder");
    }

    return holder;
  }

  @Override
  public int getItemViewType(int position) {
    // Every item must report TYPE_TEXT or TYPE_ICON, or onCreateViewHolder throws.
    return this.items.get(position).getViewType();
  }

  @Override
  public void onBindViewHolder(@NonNull SimpleIndicatorBaseHolder holder, int position) {
    // All per-item binding is done by the holder's setData.
    holder.setData(this.items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @SuppressWarnings("unchecked")
  public SimpleIndicatorAdapter(@NotNull List<? extends SimpleIndicatorData> indicatorList) {
    super();
    // The unchecked cast is needed to store a List of some subtype as List<SimpleIndicatorData>;
    // the adapter itself only reads from it, so the cast stays harmless inside this class.
    this.items = (List<SimpleIndicatorData>) indicatorList;
  }
}
