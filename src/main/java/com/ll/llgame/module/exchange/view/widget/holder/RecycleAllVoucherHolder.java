/*
 * Binds the voucher section of a recycle page. It has two tabs, universal and cool, each with its
 * own grid adapter and tip text, plus an optional consignment checkbox that gates the recycle
 * button. Tab and button clicks are not handled locally; they are forwarded to the Kotlin
 * callbacks carried by RecycleVoucherData, together with analytics reports. setData builds the
 * tips and adapters once per holder, restores the button look from the checkbox, applies the
 * selected tab through switchVoucherTab and requests a guide overlay. Only after that does it
 * register this holder as click listener, so the tabs and the button get their listener on the
 * first bind.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.databinding.HolderRecycleAllVoucherBinding;
import com.ll.llgame.module.exchange.adapter.RecycleVoucherAdapter;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.jump.ActivityStack;
import app.common.jump.ViewJumpManager;
import app.frame.VoucherType;
import lib.game.app.model.exchange.data.RecycleVoucherData;
import com.ll.llgame.view.widget.guide.GuideHelper;
import com.ll.llgame.view.widget.guide.model.GuideOverlay;
import app.lib.stat.report.Analytics;
import base.utils.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressLint("UseCompatLoadingForDrawables")
public final class RecycleAllVoucherHolder extends BaseViewHolder<RecycleVoucherData> implements View.OnClickListener {
    public final HolderRecycleAllVoucherBinding binding;
    /**
     * The tip texts and adapters stay null until the first setData and are then reused for every
     * later bind of this holder.
     */
    public SpannableStringBuilder coolTips;
    public RecycleVoucherAdapter coolAdapter;
    public RecycleVoucherAdapter universalAdapter;
    public SpannableStringBuilder universalTips;

    public RecycleAllVoucherHolder(View itemView) {
        super(itemView);

        this.binding = HolderRecycleAllVoucherBinding.bind(itemView);
        // Three columns, not reversed.
        binding.recycleVoucherContent.setLayoutManager(new GridLayoutManager(this.mContext, 3, RecyclerView.VERTICAL, false));
        // The recycle button only looks clickable while the consignment box is checked
        binding.checkboxCheese.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the background changes here; unchecked consignment clicks are actually
                // refused in onClick.
                RecycleAllVoucherHolder.this.binding.recycleBtn.setBackground(RecycleAllVoucherHolder.this.mContext.getDrawable(isChecked ? R.drawable.bg_recycle_btn : R.drawable.bg_recycle_btn_cannot_click));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Tab clicks only notify the data's callback. The shown tab changes when switchVoucherTab
        // runs again, which in this holder happens on the next setData.
        if (view == this.binding.recycleTabUniversal) {
            Function1<VoucherType, Unit> onVoucherTabSwitch = this.mData.getOnVoucherTabSwitch();
            if (onVoucherTabSwitch != null) {
                onVoucherTabSwitch.invoke(VoucherType.LLXAccountExchangeConsignmentVoucherType_Universal);
            }
        } else if (view == this.binding.recycleTabCool) {
            Function1<VoucherType, Unit> onVoucherTabSwitch = this.mData.getOnVoucherTabSwitch();
            if (onVoucherTabSwitch != null) {
                onVoucherTabSwitch.invoke(VoucherType.LLXAccountExchangeConsignmentVoucherType_Cool);
            }
        } else if (view == this.binding.recycleBtn) {
            // The source label follows the selected tab: the cool label for the cool tab, the
            // universal label for any other value.
            String source = this.mData.getSelectedVoucherTab() == VoucherType.LLXAccountExchangeConsignmentVoucherType_Cool ? "爽玩券" : "通用券";
            Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
            builder.put("appName", this.mData.getAppName());
            builder.put("pkgName", this.mData.getPkgName());
            builder.put("source", source);
            builder.report(2963);
            // With consignment the box must be checked. When it is checked, a second event is
            // reported and the confirm callback runs; when it is unchecked, a toast is shown and
            // nothing is forwarded.
            if (this.mData.isConsignment()) {
                if (this.binding.checkboxCheese.isChecked()) {
                    Analytics.getInstance().newBuilder().report(2965);
                    Function2<Boolean, VoucherType, Unit> onConsignmentConfirm = this.mData.getOnConsignmentConfirm();
                    if (onConsignmentConfirm != null) {
                        // isConsignment() is always true on this path.
                        onConsignmentConfirm.invoke(this.mData.isConsignment(), this.mData.getSelectedVoucherTab());
                        return;
                    }
                    return;
                }
                ToastUtil.showRes(R.string.recycle_must_consignment);
                return;
            }
            // Without consignment the checkbox is ignored and the confirm callback runs directly.
            Function2<Boolean, VoucherType, Unit> onConsignmentConfirm = this.mData.getOnConsignmentConfirm();
            if (onConsignmentConfirm != null) {
                onConsignmentConfirm.invoke(this.mData.isConsignment(), this.mData.getSelectedVoucherTab());
            }
        }
    }

    @Override
    public void setData(RecycleVoucherData recycleVoucherData) {
        super.setData(recycleVoucherData);
        // Tips end with a clickable link to the games each voucher can be used in
        if (this.universalTips == null || this.coolTips == null) {
            String universalTip = this.mContext.getString(R.string.recycle_tips_common_voucher);
            String coolTip = this.mContext.getString(R.string.recycle_tips_cool_voucher);
            String linkText = this.mContext.getString(R.string.recycle_tips_view_available_games);
            this.universalTips = new SpannableStringBuilder(universalTip + linkText);
            this.coolTips = new SpannableStringBuilder(coolTip + linkText);
            // The span covers only the appended link text, e.g. a 20-char tip plus a 6-char link
            // spans 20 to 26.
            this.universalTips.setSpan(new UrlClickableSpan(this.mContext, this.mData.getUniversalTipsUrl(), "通用券"), universalTip.length(), universalTip.length() + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.coolTips.setSpan(new UrlClickableSpan(this.mContext, this.mData.getCoolTipsUrl(), "爽玩券"), coolTip.length(), coolTip.length() + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is needed so that the ClickableSpan receives taps on the tip
            // text.
            this.binding.tips.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Each adapter is created once, from the first non-null list; a later bind with different
        // lists keeps the old adapter.
        if (this.universalAdapter == null && recycleVoucherData.getUniversalVouchers() != null) {
            this.universalAdapter = new RecycleVoucherAdapter(recycleVoucherData.getUniversalVouchers());
        }
        if (this.coolAdapter == null && recycleVoucherData.getCoolVouchers() != null) {
            this.coolAdapter = new RecycleVoucherAdapter(recycleVoucherData.getCoolVouchers());
        }
        this.binding.recycleIsConsignment.setVisibility(recycleVoucherData.isConsignment() ? View.VISIBLE : View.GONE);
        int background = R.drawable.bg_recycle_btn;
        // Mirrors the checkbox listener, so a rebind shows the same button look that the current
        // checkbox state implies.
        if (recycleVoucherData.isConsignment() && !this.binding.checkboxCheese.isChecked()) {
            background = R.drawable.bg_recycle_btn_cannot_click;
        }
        this.binding.recycleBtn.setBackground(this.mContext.getDrawable(background));
        // This must come after the tips and adapters are set up above, because the tab switch
        // installs those objects into the views.
        switchVoucherTab(this.mData.getSelectedVoucherTab());
        // The guide overlay is requested on every bind, always with the same tag.
        showCoolVoucherGuide();
        this.binding.recycleTabCool.setOnClickListener(this);
        this.binding.recycleTabUniversal.setOnClickListener(this);
        this.binding.recycleBtn.setOnClickListener(this);
    }

    /**
     * Attaches a cancelable overlay using the cool-voucher guide layout to the activity currently
     * on top of ActivityStack, under a fixed tag.
     */
    public final void showCoolVoucherGuide() {
        Activity currentActivity = ActivityStack.Companion.getInstance().getTopActivity();
        GuideHelper guide = GuideHelper.with(currentActivity);
        guide.setTag("recycle_cool_voucher");
        GuideOverlay overlay = GuideOverlay.create();
        overlay.setCancelable(true);
        overlay.setLayoutResId(R.layout.recycle_cool_voucher_guide);
        guide.setOverlay(overlay);
        guide.show();
    }

    /**
     * Installs the chosen tab's adapter and tips, points the tab background at the matching side
     * and reports a per-tab event; any other VoucherType leaves everything as it was. If that
     * tab's list was null when the adapters were built, its adapter is null and the grid is left
     * with no adapter.
     */
    public final void switchVoucherTab(VoucherType voucherType) {
        switch (voucherType) {
            case LLXAccountExchangeConsignmentVoucherType_Universal: {
                this.binding.recycleVoucherContent.setAdapter(this.universalAdapter);
                this.binding.tips.setText(this.universalTips);
                this.binding.recycleTabBg.setImageResource(R.drawable.bg_recycle_tab_right);
                Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
                builder.put("appName", this.mData.getAppName());
                builder.put("pkgName", this.mData.getPkgName());
                builder.report(2993);
                break;
            }
            case LLXAccountExchangeConsignmentVoucherType_Cool: {
                this.binding.recycleVoucherContent.setAdapter(this.coolAdapter);
                this.binding.tips.setText(this.coolTips);
                this.binding.recycleTabBg.setImageResource(R.drawable.bg_recycle_tab_left);
                Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
                builder.put("appName", this.mData.getAppName());
                builder.put("pkgName", this.mData.getPkgName());
                builder.report(2992);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Link span for the tip text: a tap opens the stored URL through ViewJumpManager and reports
     * which voucher label the link belongs to.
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
            ViewJumpManager.showWebViewSimple(this.context, "", this.url);
            Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
            builder.put("source", this.source);
            builder.report(2994);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            // Draws the link in a fixed blue with no underline, replacing the colour and underline
            // that super applied.
            textPaint.setColor(Color.parseColor("#41A1ED"));
            textPaint.setUnderlineText(false);
        }
    }
}
