/*
 * Binds a no-data item to its row by copying its tip text into the text view found once in the
 * constructor.
 */
package com.ll.llgame.module.voucher.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import recycler.adapter.item.BaseItem;
import ui.nodata.model.SubNoDataModel;

/**
 * A row saying that a part of the list has nothing to show.
 */
public class HolderSubNoData extends BaseViewHolder<BaseItem> {

    private final TextView tips;

    public HolderSubNoData(View view) {
        super(view);
        tips = view.findViewById(R.id.sub_no_data_tips);
    }

    @Override
    public void setData(BaseItem item) {
        super.setData(item);
        // The cast is unchecked, so only items of the no-data type may reach this holder.
        tips.setText(((SubNoDataModel) item).getNoDataTips());
    }
}
