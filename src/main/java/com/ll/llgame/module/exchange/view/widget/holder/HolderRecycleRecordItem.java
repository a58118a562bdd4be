package com.ll.llgame.module.exchange.view.widget.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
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

/**
 * Row for one recycle record: time, state, game, account, value and a redeem button that shows
 * only for some states.
 */
public final class HolderRecycleRecordItem extends BaseViewHolder<RecycleRecordData> {

    public final HolderRecycleRecordItemBinding binding;

    public HolderRecycleRecordItem(View itemView) {
        super(itemView);

        HolderRecycleRecordItemBinding bind = HolderRecycleRecordItemBinding.bind(itemView);
        binding = bind;

        // Set once per holder and reads mData at click time, so it always acts on the record most
        // recently bound.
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
                // Reported on every redeem tap, even when no click listener is set.
                Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
                String appName2 = mData.getRecycleLogItem().getSoftData().getBase().getAppName();
                builder.put("appName", appName2);
                String pkgName2 = mData.getRecycleLogItem().getSoftData().getBase().getPkgName();
                builder.put("pkgName", pkgName2);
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
        TextView textView = this.binding.recycleRecordTime;
        // The timestamp is multiplied up to milliseconds, e.g. 1700000000 becomes 1700000000000.
        // The long factor makes the product long, so an int timestamp cannot overflow.
        textView.setText(TimeFormatter.format(((long) 1000) * recycleRecordData.getRecycleLogItem().getTimestamp()));
        TextView textView2 = this.binding.recycleRecordState;
        textView2.setText(getStateText(recycleRecordData.getRecycleLogItem().getState()));
        // States 2 (recycle failed) and 4 (redeemed) are greyed; every other state, including
        // unknown ones, uses the exchange colour.
        if (recycleRecordData.getRecycleLogItem().getState() == 2 || recycleRecordData.getRecycleLogItem().getState() == 4) {
            TextView textView3 = this.binding.recycleRecordState;
            Context context = this.mContext;
            textView3.setTextColor(context.getResources().getColor(R.color.common_979ca5));
        } else {
            TextView textView4 = this.binding.recycleRecordState;
            Context context2 = this.mContext;
            textView4.setTextColor(context2.getResources().getColor(R.color.exchange_color));
        }
        CommonImageView commonImageView = this.binding.recycleRecordIcon;
        String url = recycleRecordData.getRecycleLogItem().getSoftData().getBase().getThumbnail().getUrl();
        commonImageView.displayImage(url, CommonHelper.getImageOptions());
        TextView textView5 = this.binding.recycleRecordGameName;
        AppInfo base = recycleRecordData.getRecycleLogItem().getSoftData().getBase();
        textView5.setText(base.getAppName());
        TextView textView6 = this.binding.recycleRecordAccountName;
        GameUin gameUin = recycleRecordData.getRecycleLogItem().getGameUin();
        GameUinInfo gameUinInfo = gameUin.getGameUinInfo();
        textView6.setText(gameUinInfo.getAccountName());
        LinearLayout linearLayout = this.binding.recordAccountInfo;
        // Limit the name widths to the screen once the row is about to be drawn
        linearLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Both names share the width left after 203dp of other content, e.g. a 1080px
                // screen at density 3 gives 1080 - 609 = 471px.
                int maxWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(HolderRecycleRecordItem.this.mContext, 203.0F);
                LinearLayout accountInfo = getBinding().recordAccountInfo;
                accountInfo.getViewTreeObserver().removeOnPreDrawListener(this);
                TextView accountName = getBinding().recycleRecordAccountName;
                accountName.setMaxWidth(maxWidth);
                // 0 is VISIBLE; the names are shown only once their width is capped.
                accountName.setVisibility(0);
                TextView gameName = getBinding().recycleRecordGameName;
                gameName.setMaxWidth(maxWidth);
                gameName.setVisibility(0);
                return true;
            }
        });
        GameUin gameUin2 = recycleRecordData.getRecycleLogItem().getGameUin();
        long voucherValue = gameUin2.getVoucherValue();
        GameUin gameUin3 = recycleRecordData.getRecycleLogItem().getGameUin();
        long convertCouponValue = gameUin3.getConvertCouponValue();
        GameUin gameUin4 = recycleRecordData.getRecycleLogItem().getGameUin();
        long coolVoucherValue = gameUin4.getCoolVoucherValue();
        // Reset to VISIBLE first, because a recycled row may still be GONE from an earlier bind.
        TextView textView7 = this.binding.recycleRecordValue;
        textView7.setVisibility(0);
        // A positive cool voucher value wins over the other two, which are then not shown.
        if (coolVoucherValue > 0) {
            TextView textView8 = this.binding.recycleRecordValue;
            textView8.setText(StringUtil.formatText(this.mContext.getString(R.string.recycle_record_only_cool_voucher_value, new Object[]{String.valueOf(coolVoucherValue)})));
        } else if (voucherValue > 0 && convertCouponValue > 0) {
            TextView textView9 = this.binding.recycleRecordValue;
            textView9.setText(StringUtil.formatText(this.mContext.getString(R.string.recycle_record_all_value, new Object[]{String.valueOf(voucherValue), String.valueOf(convertCouponValue)})));
        } else if (convertCouponValue <= 0 && voucherValue > 0) {
            TextView textView10 = this.binding.recycleRecordValue;
            textView10.setText(StringUtil.formatText(this.mContext.getString(R.string.recycle_record_only_voucher_value, new Object[]{String.valueOf(voucherValue)})));
        } else if (convertCouponValue <= 0 || voucherValue > 0) {
            TextView textView11 = this.binding.recycleRecordValue;
            textView11.setVisibility(8);
        } else {
            TextView textView12 = this.binding.recycleRecordValue;
            textView12.setText(StringUtil.formatText(this.mContext.getString(R.string.recycle_record_only_convert_coupon_value, new Object[]{String.valueOf(convertCouponValue)})));
        }
        // The redeem button is shown only for states 1 and 3; state 6 also reads as recycled but
        // gets no button.
        if (recycleRecordData.getRecycleLogItem().getState() == 1 || recycleRecordData.getRecycleLogItem().getState() == 3) {
            TextView textView13 = this.binding.recycleRecordRedeemButton;
            textView13.setVisibility(0);
            return;
        }
        TextView textView14 = this.binding.recycleRecordRedeemButton;
        textView14.setVisibility(8);
    }

    /**
     * 1, 3 and 6 map to recycle succeeded, 2 to recycle failed, 4 and 5 to redeemed, and any other
     * value to unknown.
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
     * Called from the redeem button with the record id and the game's name and package.
     */
    public interface RecordClickListener {
        void onRecordClick(long id, String appName, String pkgName);
    }
}
