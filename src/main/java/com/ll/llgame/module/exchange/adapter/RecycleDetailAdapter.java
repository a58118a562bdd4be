/*
 * Creates the holder for each of the recycle page's two row kinds from the view type:
 * RecycleBaseData.TYPE gets the account header holder and RecycleVoucherData.TYPE gets the voucher
 * picker holder.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleAllVoucherHolder;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleBaseInfoHolder;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import lib.game.app.model.exchange.data.RecycleBaseData;
import lib.game.app.model.exchange.data.RecycleVoucherData;

/**
 * One account's recycle page: the account's header ({@link RecycleBaseData}) and its voucher
 * picker ({@link RecycleVoucherData}).
 */
public class RecycleDetailAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder<?>> {

    @Override
    public BaseViewHolder<?> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A row only gets a real holder when its view type equals one of the two data classes'
        // TYPE constants.
        switch (viewType) {
            case RecycleBaseData.TYPE:
                return new RecycleBaseInfoHolder(getItemView(R.layout.holder_recycle_base_info, parent));
            case RecycleVoucherData.TYPE:
                return new RecycleAllVoucherHolder(getItemView(R.layout.holder_recycle_all_voucher, parent));
            default:
                // Any other view type gets an empty View, so an unknown row shows nothing instead
                // of failing holder creation.
                return new BaseViewHolder<MultiItemEntity>(new View(parent.getContext()));
        }
    }
}
