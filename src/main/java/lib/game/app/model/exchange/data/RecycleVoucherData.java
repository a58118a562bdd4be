/*
 * Holds the voucher picker row's state as plain fields filled through setters, with no checks. Any
 * list, URL or callback stays null until set. The two callbacks are Kotlin function types, so Java
 * code implements invoke and returns Unit.INSTANCE.
 */
package lib.game.app.model.exchange.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import app.frame.VoucherItem;
import app.frame.VoucherType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The voucher picker row of an account's recycle page: the vouchers each kind gives, the tab
 * shown, the pages listing where each kind can be used, whether the recycle is on consignment,
 * and the page's callbacks for a tab tap and for the recycle button (consignment agreed, kind).
 */
public class RecycleVoucherData implements MultiItemEntity {

    /**
     * Returned by getItemType; it differs from RecycleBaseData.TYPE, which is 1.
     */
    public static final int TYPE = 2;

    private String appName;
    private String pkgName;
    /**
     * Passed as-is and only read back through isConsignment; nothing here derives it.
     */
    private boolean consignment;
    /**
     * Each voucher kind has its own tips page, universal here and cool below.
     */
    private String universalTipsUrl;
    private String coolTipsUrl;
    /**
     * The vouchers of the universal kind; the cool kind has its own list.
     */
    private List<VoucherItem> universalVouchers;
    private List<VoucherItem> coolVouchers;
    /**
     * The universal tab is selected until setSelectedVoucherTab changes it.
     */
    private VoucherType selectedVoucherTab = VoucherType.LLXAccountExchangeConsignmentVoucherType_Universal;
    /**
     * Takes the kind of the tapped tab.
     */
    private Function1<VoucherType, Unit> onVoucherTabSwitch;
    /**
     * Takes whether consignment was agreed, then the voucher kind.
     */
    private Function2<Boolean, VoucherType, Unit> onConsignmentConfirm;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public boolean isConsignment() {
        return consignment;
    }

    public void setConsignment(boolean consignment) {
        this.consignment = consignment;
    }

    public String getUniversalTipsUrl() {
        return universalTipsUrl;
    }

    public void setUniversalTipsUrl(String universalTipsUrl) {
        this.universalTipsUrl = universalTipsUrl;
    }

    public String getCoolTipsUrl() {
        return coolTipsUrl;
    }

    public void setCoolTipsUrl(String coolTipsUrl) {
        this.coolTipsUrl = coolTipsUrl;
    }

    public List<VoucherItem> getUniversalVouchers() {
        return universalVouchers;
    }

    public void setUniversalVouchers(List<VoucherItem> universalVouchers) {
        this.universalVouchers = universalVouchers;
    }

    public List<VoucherItem> getCoolVouchers() {
        return coolVouchers;
    }

    public void setCoolVouchers(List<VoucherItem> coolVouchers) {
        this.coolVouchers = coolVouchers;
    }

    public VoucherType getSelectedVoucherTab() {
        return selectedVoucherTab;
    }

    /**
     * Only records the tab; it does not call onVoucherTabSwitch.
     */
    public void setSelectedVoucherTab(VoucherType selectedVoucherTab) {
        this.selectedVoucherTab = selectedVoucherTab;
    }

    public Function1<VoucherType, Unit> getOnVoucherTabSwitch() {
        return onVoucherTabSwitch;
    }

    public void setOnVoucherTabSwitch(Function1<VoucherType, Unit> onVoucherTabSwitch) {
        this.onVoucherTabSwitch = onVoucherTabSwitch;
    }

    public Function2<Boolean, VoucherType, Unit> getOnConsignmentConfirm() {
        return onConsignmentConfirm;
    }

    public void setOnConsignmentConfirm(Function2<Boolean, VoucherType, Unit> onConsignmentConfirm) {
        this.onConsignmentConfirm = onConsignmentConfirm;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
