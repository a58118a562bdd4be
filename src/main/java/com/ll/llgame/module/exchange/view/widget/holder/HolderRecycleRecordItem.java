/*
 * Binds one row of a recycle-history list. It fills in the time, the state label and its colour,
 * the game icon and name, the account name and a value line from the row's RecycleRecordData, and
 * it shows a redeem button only for some states. A redeem click reads the data bound at that
 * moment and passes the id, app name and package name to the optional RecordClickListener carried
 * by that data, then reports an analytics event. Name widths are capped by a one-shot pre-draw
 * listener that is added on each bind.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderRecycleRecordItemBinding;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.format.TimeFormatter;
import app.frame.AppInfo;
import app.frame.GameUin;
import app.frame.GameUinInfo;
import lib.game.app.model.exchange.data.RecycleRecordData;
import domain.CommonHelper;
import app.lib.stat.report.Analytics;
import app.basic.util.DensityUtil;
import lib.util.common.StringUtil;

public final class HolderRecycleRecordItem extends BaseViewHolder<RecycleRecordData> {

    /**
     * View binding created once from itemView in the constructor; every view access in this holder
     * goes through it.
     */
    public final HolderRecycleRecordItemBinding binding;

    public HolderRecycleRecordItem(View itemView) {
        super(itemView);

        binding = HolderRecycleRecordItemBinding.bind(itemView);

        // The listener is attached once per holder but reads mData on each click, so it always
        // acts on whichever record was bound last.
        binding.recycleRecordRedeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecordClickListener recordClickListener = mData.getRecordClickListener();
                if (recordClickListener != null) {
                    long id = mData.getRecycleLogItem().getId();
                    String appName = mData.getRecycleLogItem().getSoftData().getBase().getAppName();
                    String pkgName = mData.getRecycleLogItem().getSoftData().getBase().getPkgName();
                    recordClickListener.onRecordClick(id, appName, pkgName);
                }
                // The analytics event is reported even when the data carries no click listener.
                Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
                builder.put("appName", mData.getRecycleLogItem().getSoftData().getBase().getAppName());
                builder.put("pkgName", mData.getRecycleLogItem().getSoftData().getBase().getPkgName());
                builder.report(2969);
            }
        });
    }

    public final HolderRecycleRecordItemBinding getBinding() {
        return this.binding;
    }

    @Override
    public void setData(RecycleRecordData recycleRecordData) {
        super.setData(recycleRecordData);
        // The log timestamp is multiplied by 1000 before formatting, so it is treated as seconds;
        // for example, 60 becomes 60000.
        this.binding.recycleRecordTime.setText(TimeFormatter.format(1000L * recycleRecordData.getRecycleLogItem().getTimestamp()));
        this.binding.recycleRecordState.setText(getStateText(recycleRecordData.getRecycleLogItem().getState()));
        // States 2 and 4 get the grey colour; every other state, including unknown ones, uses the
        // exchange colour.
        if (recycleRecordData.getRecycleLogItem().getState() == 2 || recycleRecordData.getRecycleLogItem().getState() == 4) {
            this.binding.recycleRecordState.setTextColor(this.mContext.getResources().getColor(R.color.common_979ca5));
        } else {
            this.binding.recycleRecordState.setTextColor(this.mContext.getResources().getColor(R.color.exchange_color));
        }
        String url = recycleRecordData.getRecycleLogItem().getSoftData().getBase().getThumbnail().getUrl();
        this.binding.recycleRecordIcon.displayImage(url, CommonHelper.getImageOptions());
        AppInfo base = recycleRecordData.getRecycleLogItem().getSoftData().getBase();
        this.binding.recycleRecordGameName.setText(base.getAppName());
        GameUin gameUin = recycleRecordData.getRecycleLogItem().getGameUin();
        GameUinInfo gameUinInfo = gameUin.getGameUinInfo();
        this.binding.recycleRecordAccountName.setText(gameUinInfo.getAccountName());
        // Limit the name widths to the screen once the row is about to be drawn
        this.binding.recordAccountInfo.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // For example, on a screen 1080 px wide at density 3, 203 dp is 609 px, which
                // leaves 471 px for each name.
                int maxWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(HolderRecycleRecordItem.this.mContext, 203.0F);
                // The listener removes itself before doing anything else, so this body runs once
                // for the listener added by each setData.
                getBinding().recordAccountInfo.getViewTreeObserver().removeOnPreDrawListener(this);
                TextView accountName = getBinding().recycleRecordAccountName;
                accountName.setMaxWidth(maxWidth);
                // The names are shown only once their width is capped.
                accountName.setVisibility(View.VISIBLE);
                TextView gameName = getBinding().recycleRecordGameName;
                gameName.setMaxWidth(maxWidth);
                gameName.setVisibility(View.VISIBLE);
                return true;
            }
        });
        long voucherValue = gameUin.getVoucherValue();
        long convertCouponValue = gameUin.getConvertCouponValue();
        long coolVoucherValue = gameUin.getCoolVoucherValue();
        // The line is reset to visible first because a recycled holder may still have it GONE from
        // an earlier row.
        this.binding.recycleRecordValue.setVisibility(View.VISIBLE);
        // A positive cool voucher value wins regardless of the other two values.
        if (coolVoucherValue > 0) {
            this.binding.recycleRecordValue.setText(StringUtil.formatText(this.mContext.getString(R.string.recycle_record_only_cool_voucher_value, String.valueOf(coolVoucherValue))));
        } else if (voucherValue > 0 && convertCouponValue > 0) {
            this.binding.recycleRecordValue.setText(StringUtil.formatText(this.mContext.getString(R.string.recycle_record_all_value, String.valueOf(voucherValue), String.valueOf(convertCouponValue))));
        } else if (convertCouponValue <= 0 && voucherValue > 0) {
            this.binding.recycleRecordValue.setText(StringUtil.formatText(this.mContext.getString(R.string.recycle_record_only_voucher_value, String.valueOf(voucherValue))));
        } else if (convertCouponValue <= 0 || voucherValue > 0) {
            this.binding.recycleRecordValue.setVisibility(View.GONE);
        } else {
            // The only case left is no cool or voucher value with a positive convert coupon value,
            // for example 0, 0, 50.
            this.binding.recycleRecordValue.setText(StringUtil.formatText(this.mContext.getString(R.string.recycle_record_only_convert_coupon_value, String.valueOf(convertCouponValue))));
        }
        // Only states 1 and 3 show the redeem button; the early return skips the GONE below.
        if (recycleRecordData.getRecycleLogItem().getState() == 1 || recycleRecordData.getRecycleLogItem().getState() == 3) {
            this.binding.recycleRecordRedeemButton.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.recycleRecordRedeemButton.setVisibility(View.GONE);
    }

    /**
     * Maps a state code to its display label. States 1, 3 and 6 share one label, 2 has its own, 4
     * and 5 share another, and any other value gets the fallback label.
     */
    public final String getStateText(int state) {
        if (state == 1 || state == 3 || state == 6) {
            return "回收成功";
        }
        if (state != 2) {
            return (state == 4 || state == 5) ? "已赎回" : "未知";
        }
        return "回收失败";
    }

    /**
     * Callback carried by RecycleRecordData and invoked from the redeem button with the record id,
     * app name and package name.
     */
    public interface RecordClickListener {
        void onRecordClick(long id, String appName, String pkgName);
    }
}
