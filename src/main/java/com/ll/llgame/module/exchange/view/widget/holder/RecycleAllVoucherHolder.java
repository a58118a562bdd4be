package com.ll.llgame.module.exchange.view.widget.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderRecycleAllVoucherBinding;
import com.ll.llgame.module.exchange.adapter.RecycleVoucherAdapter;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.jump.ActivityStack;
import app.common.jump.ViewJumpManager;
import app.frame.VoucherItem;
import app.frame.VoucherType;
import lib.game.app.model.exchange.data.RecycleVoucherData;
import com.ll.llgame.view.widget.guide.GuideHelper;
import com.ll.llgame.view.widget.guide.model.GuideOverlay;
import app.lib.stat.report.Analytics;
import base.utils.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Voucher picker with universal and cool tabs, a tips line ending in a link, and a consignment
 * checkbox that gates the recycle button.
 */
@SuppressLint("UseCompatLoadingForDrawables")
public final class RecycleAllVoucherHolder extends BaseViewHolder<RecycleVoucherData> implements View.OnClickListener {
    public final HolderRecycleAllVoucherBinding binding;
    public SpannableStringBuilder coolTips;
    public RecycleVoucherAdapter coolAdapter;
    public RecycleVoucherAdapter universalAdapter;
    public SpannableStringBuilder universalTips;

    public RecycleAllVoucherHolder(View itemView) {
        super(itemView);

        HolderRecycleAllVoucherBinding bind = HolderRecycleAllVoucherBinding.bind(itemView);
        this.binding = bind;
        RecyclerView recyclerView = bind.recycleVoucherContent;
        // Three columns, vertical (1), not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 3, 1, false));
        // The recycle button only looks clickable while the consignment box is checked
        bind.checkboxCheese.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                TextView textView = RecycleAllVoucherHolder.this.binding.recycleBtn;
                textView.setBackground(RecycleAllVoucherHolder.this.mContext.getDrawable(isChecked ? R.drawable.bg_recycle_btn : R.drawable.bg_recycle_btn_cannot_click));
            }
        });
    }

    /**
     * Tab taps only report the wanted type to the callback. The tab is switched on the next bind
     * with the data's selected tab.
     */
    @Override
    public void onClick(View view) {
        if (view == this.binding.recycleTabUniversal) {
            Function1<VoucherType, Unit> onVoucherTabSwitch = this.mData.getOnVoucherTabSwitch();
            if (onVoucherTabSwitch != null) {
                onVoucherTabSwitch.invoke(VoucherType.LLXAccountExchangeConsignmentVoucherType_Universal);
            }
        } else if (view == this.binding.recycleTabCool) {
            Function1<VoucherType, Unit> onVoucherTabSwitch2 = this.mData.getOnVoucherTabSwitch();
            if (onVoucherTabSwitch2 != null) {
                onVoucherTabSwitch2.invoke(VoucherType.LLXAccountExchangeConsignmentVoucherType_Cool);
            }
        } else if (view == this.binding.recycleBtn) {
            // Analytics label for the active tab: cool voucher or universal voucher.
            String str = this.mData.getSelectedVoucherTab() == VoucherType.LLXAccountExchangeConsignmentVoucherType_Cool ? "爽玩券" : "通用券";
            Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
            builder.put("appName", this.mData.getAppName());
            builder.put("pkgName", this.mData.getPkgName());
            builder.put("source", str);
            builder.report(2963);
            // With consignment on, the callback runs only if the box is checked. Otherwise a toast
            // is shown and event 2965 is not reported.
            if (this.mData.isConsignment()) {
                CheckBox checkBox = this.binding.checkboxCheese;
                if (checkBox.isChecked()) {
                    Analytics.getInstance().newBuilder().report(2965);
                    Function2<Boolean, VoucherType, Unit> onConsignmentConfirm = this.mData.getOnConsignmentConfirm();
                    if (onConsignmentConfirm != null) {
                        onConsignmentConfirm.invoke(Boolean.valueOf(this.mData.isConsignment()), this.mData.getSelectedVoucherTab());
                        return;
                    }
                    return;
                }
                ToastUtil.showRes(R.string.recycle_must_consignment);
                return;
            }
            // Without consignment the callback runs directly, passing false.
            Function2<Boolean, VoucherType, Unit> onConsignmentConfirm2 = this.mData.getOnConsignmentConfirm();
            if (onConsignmentConfirm2 != null) {
                onConsignmentConfirm2.invoke(Boolean.valueOf(this.mData.isConsignment()), this.mData.getSelectedVoucherTab());
            }
        }
    }

    @Override
    public void setData(RecycleVoucherData recycleVoucherData) {
        super.setData(recycleVoucherData);
        // Tips end with a clickable link to the games each voucher can be used in
        if (this.universalTips == null || this.coolTips == null) {
            String string = this.mContext.getString(R.string.recycle_tips_common_voucher);
            String string2 = this.mContext.getString(R.string.recycle_tips_cool_voucher);
            String string3 = this.mContext.getString(R.string.recycle_tips_view_available_games);
            this.universalTips = new SpannableStringBuilder(string + string3);
            this.coolTips = new SpannableStringBuilder(string2 + string3);
            SpannableStringBuilder spannableStringBuilder = this.universalTips;
            int length = string.length();
            int length2 = string.length();
            Context context = this.mContext;
            // The span covers only the appended link text, e.g. a 20-char tip plus a 6-char link
            // spans 20 to 26. 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            spannableStringBuilder.setSpan(new UrlClickableSpan(context, this.mData.getUniversalTipsUrl(), "通用券"), length, length2 + string3.length(), 33);
            SpannableStringBuilder spannableStringBuilder2 = this.coolTips;
            int length3 = string2.length();
            int length4 = string2.length();
            Context context2 = this.mContext;
            spannableStringBuilder2.setSpan(new UrlClickableSpan(context2, this.mData.getCoolTipsUrl(), "爽玩券"), length3, length4 + string3.length(), 33);
            TextView textView = this.binding.tips;
            // Without LinkMovementMethod the ClickableSpans get no taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Each adapter is created once, from the first non-null list. Later binds with new lists
        // do not replace it.
        if (this.universalAdapter == null && recycleVoucherData.getUniversalVouchers() != null) {
            List<VoucherItem> universalVouchers = recycleVoucherData.getUniversalVouchers();
            this.universalAdapter = new RecycleVoucherAdapter(universalVouchers);
        }
        if (this.coolAdapter == null && recycleVoucherData.getCoolVouchers() != null) {
            List<VoucherItem> coolVouchers = recycleVoucherData.getCoolVouchers();
            this.coolAdapter = new RecycleVoucherAdapter(coolVouchers);
        }
        ViewGroup viewGroup = this.binding.recycleIsConsignment;
        // 0 is VISIBLE, 8 is GONE.
        viewGroup.setVisibility(recycleVoucherData.isConsignment() ? 0 : 8);
        TextView textView2 = this.binding.recycleBtn;
        Context context3 = this.mContext;
        int i2 = R.drawable.bg_recycle_btn;
        // Restores the same rule as the checkbox listener on rebind: greyed only while consignment
        // is on and the box is unchecked.
        if (recycleVoucherData.isConsignment() && !this.binding.checkboxCheese.isChecked()) {
            i2 = R.drawable.bg_recycle_btn_cannot_click;
        }
        textView2.setBackground(context3.getDrawable(i2));
        // Reports a tab-view event on every bind, not just on tab changes.
        switchVoucherTab(this.mData.getSelectedVoucherTab());
        // Runs on every bind and attaches to the tracked current activity rather than the holder's
        // context.
        showCoolVoucherGuide();
        // Listeners are set after the adapters and tips exist, so a tap cannot reach a half-bound
        // holder.
        this.binding.recycleTabCool.setOnClickListener(this);
        this.binding.recycleTabUniversal.setOnClickListener(this);
        this.binding.recycleBtn.setOnClickListener(this);
    }

    public final void showCoolVoucherGuide() {
        Activity currentActivity = ActivityStack.Companion.getInstance().getTopActivity();
        GuideHelper with = GuideHelper.with(currentActivity);
        with.setTag("recycle_cool_voucher");
        GuideOverlay create = GuideOverlay.create();
        create.setCancelable(true);
        create.setLayoutResId(R.layout.recycle_cool_voucher_guide);
        with.setOverlay(create);
        with.show();
    }

    /**
     * A null adapter (list was null at first bind) leaves the grid empty. Any other type leaves
     * the views unchanged and reports nothing.
     */
    public final void switchVoucherTab(VoucherType voucherType) {
        switch (voucherType) {
            case LLXAccountExchangeConsignmentVoucherType_Universal: {
                RecyclerView recyclerView = this.binding.recycleVoucherContent;
                recyclerView.setAdapter(this.universalAdapter);
                TextView textView = this.binding.tips;
                textView.setText(this.universalTips);
                this.binding.recycleTabBg.setImageResource(R.drawable.bg_recycle_tab_right);
                Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
                builder.put("appName", this.mData.getAppName());
                builder.put("pkgName", this.mData.getPkgName());
                builder.report(2993);
                break;
            }
            case LLXAccountExchangeConsignmentVoucherType_Cool: {
                RecyclerView recyclerView2 = this.binding.recycleVoucherContent;
                recyclerView2.setAdapter(this.coolAdapter);
                TextView textView2 = this.binding.tips;
                textView2.setText(this.coolTips);
                this.binding.recycleTabBg.setImageResource(R.drawable.bg_recycle_tab_left);
                Analytics.AnalyticsBuilder builder2 = Analytics.getInstance().newBuilder();
                builder2.put("appName", this.mData.getAppName());
                builder2.put("pkgName", this.mData.getPkgName());
                builder2.report(2992);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens its URL in a web view and reports event 2994 with the tab label as source.
     */
    public static final class UrlClickableSpan extends ClickableSpan {
        public Context context;
        public String source;
        public String url;

        public UrlClickableSpan(Context context, String url, String source) {
            this.context = context;
            this.url = url;
            this.source = source;
        }

        @Override
        public void onClick(View view) {
            ViewJumpManager.openWebView$default(this.context, "", this.url, false, null, false, 0, null, 248, null);
            Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
            builder.put("source", this.source);
            builder.report(2994);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            // Must come after super, which sets the default link colour and underline that these
            // override.
            textPaint.setColor(Color.parseColor("#41A1ED"));
            textPaint.setUnderlineText(false);
        }
    }
}
