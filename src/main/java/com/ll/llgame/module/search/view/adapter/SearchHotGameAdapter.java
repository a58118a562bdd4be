/*
 * Keeps its own copy of the hot rows and creates one SearchHotGameItem per row, binding each row
 * through bindData.
 */
package com.ll.llgame.module.search.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.search.view.widget.SearchHotGameItem;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.ArrayList;
import java.util.List;

import app.frame.HotGameData;

/**
 * The search page's hot list: one SearchHotGameItem row per hot game or small game.
 */
public class SearchHotGameAdapter extends RecyclerView.Adapter<SearchHotGameItem> {

    private final List<HotGameData> rows = new ArrayList<>();

    /**
     * Replaces all rows with a copy of the given list, so later changes to the caller's list do
     * not reach the adapter, then rebinds everything.
     */
    public void setRows(List<HotGameData> newRows) {
        rows.clear();
        rows.addAll(newRows);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchHotGameItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchHotGameItem(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_search_hot_game_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHotGameItem holder, int position) {
        // position runs from 0 to rows.size() - 1, matching getItemCount.
        holder.bindData(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
