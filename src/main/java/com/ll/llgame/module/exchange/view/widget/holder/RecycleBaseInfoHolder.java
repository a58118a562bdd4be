/*
 * Binds the header of a recycle page from RecycleBaseData: the game name and icon from its app
 * info, the account name, and the account's real recharge amount.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderRecycleBaseInfoBinding;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import lib.game.app.util.NumberFormatter;
import app.frame.AppInfo;
import lib.game.app.model.exchange.data.RecycleBaseData;
import domain.CommonHelper;

public final class RecycleBaseInfoHolder extends BaseViewHolder<RecycleBaseData> {
    public final HolderRecycleBaseInfoBinding binding;

    public RecycleBaseInfoHolder(View itemView) {
        super(itemView);

        this.binding = HolderRecycleBaseInfoBinding.bind(itemView);
    }

    @Override
    public void setData(RecycleBaseData recycleBaseData) {
        super.setData(recycleBaseData);
        AppInfo base = recycleBaseData.getSoftData().getBase();
        this.binding.recycleGameName.setText(base.getAppName());
        this.binding.recycleGameIcon.displayImage(base.getThumbnail().getUrl(), CommonHelper.getImageOptions());
        this.binding.gameAccountName.setText(recycleBaseData.getGameUinInfo().getAccountName());
        // The real recharge is passed through formatDecimal with 2 as its precision argument, and
        // the result fills the real-recharge string resource.
        String formatDecimal = NumberFormatter.formatDecimal(recycleBaseData.getGameUinInfo().getRealRecharge(), 2);
        this.binding.recycleRealCharge.setText(this.mContext.getString(R.string.recycle_detail_real_recharge, formatDecimal));
    }
}
