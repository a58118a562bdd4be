/*
 * Inflates holder_recycle_record_item for every row and wraps it in HolderRecycleRecordItem. There
 * is a single layout, so the view type is never looked at.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.module.exchange.view.widget.holder.HolderRecycleRecordItem;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import lib.game.app.model.exchange.data.RecycleRecordData;

/**
 * The recycle records, newest first, one {@link HolderRecycleRecordItem} row each.
 */
public class RecycleRecordAdapter extends BaseQuickAdapter<RecycleRecordData, HolderRecycleRecordItem> {

    @Override
    public HolderRecycleRecordItem onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new HolderRecycleRecordItem(getItemView(R.layout.holder_recycle_record_item, parent));
    }
}
