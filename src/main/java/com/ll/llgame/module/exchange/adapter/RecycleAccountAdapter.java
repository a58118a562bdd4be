package com.ll.llgame.module.exchange.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleBaseInfoHolder;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.jump.ViewJumpManager;
import app.frame.GameUin;
import lib.game.app.model.exchange.data.RecycleBaseData;

/**
 * The player's game accounts that can be recycled, one {@link RecycleBaseInfoHolder} row each; a
 * row opens that account's recycle page with what its vouchers and convert coupons are worth.
 */
public class RecycleAccountAdapter extends BaseQuickAdapter<RecycleBaseData, RecycleBaseInfoHolder> {

    @Override
    public RecycleBaseInfoHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new RecycleBaseInfoHolder(getItemView(R.layout.holder_recycle_base_info, parent));
    }

    @Override
    public void onBindViewHolder(RecycleBaseInfoHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GameUin gameUin = getData().get(position).getGameUin();
        holder.itemView.setOnClickListener(view -> ViewJumpManager.INSTANCE.openAccountRecycleDetail(
                view.getContext(), gameUin, (int) gameUin.getVoucherValue(),
                (int) gameUin.getConvertCouponValue()));
    }

    public int firstNewPosition() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isNew()) {
                return i;
            }
        }
        return -1;
    }
}
