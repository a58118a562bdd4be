package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.databinding.HolderRecycleBaseInfoBinding;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import lib.game.app.util.NumberFormatter;
import app.frame.AppInfo;
import lib.game.app.model.exchange.data.RecycleBaseData;
import domain.CommonHelper;

/**
 * Header showing the game's name and icon, the account name and its real recharge amount.
 */
public final class RecycleBaseInfoHolder extends BaseViewHolder<RecycleBaseData> {
    public final HolderRecycleBaseInfoBinding binding;

    public RecycleBaseInfoHolder(View itemView) {
        super(itemView);

        HolderRecycleBaseInfoBinding bind = HolderRecycleBaseInfoBinding.bind(itemView);
        this.binding = bind;
    }

    @Override
    public void setData(RecycleBaseData recycleBaseData) {
        super.setData(recycleBaseData);
        TextView textView = this.binding.recycleGameName;
        AppInfo base = recycleBaseData.getSoftData().getBase();
        textView.setText(base.getAppName());
        CommonImageView commonImageView = this.binding.recycleGameIcon;
        AppInfo base2 = recycleBaseData.getSoftData().getBase();
        String url = base2.getThumbnail().getUrl();
        commonImageView.displayImage(url, CommonHelper.getImageOptions());
        TextView textView2 = this.binding.gameAccountName;
        textView2.setText(recycleBaseData.getGameUinInfo().getAccountName());
        // The recharge is formatted with 2 as the digit count before it goes into the string
        // resource.
        String formatDecimal = NumberFormatter.formatDecimal(recycleBaseData.getGameUinInfo().getRealRecharge(), 2);
        TextView textView3 = this.binding.recycleRealCharge;
        textView3.setText(this.mContext.getString(R.string.recycle_detail_real_recharge, formatDecimal));
    }
}
