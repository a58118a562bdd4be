/*
 * Loads a game's vouchers grouped by type and flattens them into one adapter list, with a section
 * title before each group. fetchVouchers requests voucher types 1, 2 and 3 for the game. On
 * success, each group yields an anchor pointing at its title's position, a SectionTitleData row,
 * and one VoucherData(1, ...) row per voucher, carrying the soft data from setSoftData. Anchors go
 * to the view before the rows go to the callback. Missing data, a nonzero code or an unsent
 * request all end in onFailed.
 */
package app.voucher.presenter

import app.frame.AppInfoWrapper
import app.frame.VoucherResponse
import app.frame.net.ResponseCallback
import app.frame.net.CallbackRequest
import app.frame.net.Response
import app.game.model.SectionTitleData
import app.init.VoucherApi
import app.voucher.contract.VoucherListContract
import app.voucher.contract.VoucherListView
import app.utils.ApplicationUtils
import app.basic.util.DensityUtil
import com.ll.llgame.module.voucher.model.VoucherData
import com.ll.llgame.view.widget.AnchorIndicator
import app.lib.stat.report.Analytics
import recycler.adapter.OnLoadDataCallback
import recycler.adapter.item.BaseItem

class VoucherListPresenter(private val view: VoucherListView) : VoucherListContract {

    /**
     * Set through setSoftData before fetchVouchers, so that the voucher rows built later can carry
     * it. It is read again whenever an anchor is clicked.
     */
    private var softData: AppInfoWrapper? = null

    override fun setSoftData(softData: AppInfoWrapper) {
        this.softData = softData
    }

    override fun fetchVouchers(gameId: Long, callback: OnLoadDataCallback<BaseItem>) {
        val voucherCallback = object : ResponseCallback {
            override fun onProgress(page: Int, beginIndex: Int) {

            }

            override fun onSuccess(result: Response?) {
                if (result?.data == null) {
                    onError(result)
                    return
                }
                val response = result.data as VoucherResponse
                if (response.code == 0) {
                    val res = response.groupList
                    val list = arrayListOf<BaseItem>()
                    // position counts the rows already added, so each anchor's index is the list
                    // position of its group's title. For example, groups of 2 and 3 vouchers give
                    // anchors at 0 and 3, since the first title and its two vouchers fill
                    // positions 0 to 2.
                    var position = 0
                    val anchorList = arrayListOf<AnchorIndicator.Item>()
                    res.groupsList.forEach { data ->
                        AnchorIndicator.Item()
                            .apply {
                                index = position
                                title = data.name
                                text = getTypeName(data.type)
                                // On a click the view scrolls to the position the indicator passes
                                // in. The event uses the softData held at click time, not at load
                                // time.
                                listener = object : AnchorIndicator.Listener {
                                    override fun onAnchorClick(position: Int) {
                                        view.moveToPosition(position)
                                        reportVoucherEvent(1826, getTypeName(data.type))
                                    }
                                }
                                anchorList.add(this)
                            }

                        SectionTitleData()
                            .apply {
                                setShowTopLine(false)
                                setShowBottomLine(false)
                                type = 0
                                marginTop = 0
                                // The 15dp horizontal padding is converted to pixels for the
                                // current density. The top padding and top margin become zero.
                                setPaddingStart(DensityUtil.dip2px(ApplicationUtils.getContext(), 15f))
                                setPaddingEnd(DensityUtil.dip2px(ApplicationUtils.getContext(), 15f))
                                setPaddingTop(DensityUtil.dip2px(ApplicationUtils.getContext(), 0f))
                                marginTop = DensityUtil.dip2px(ApplicationUtils.getContext(), 0f)
                                title = getTypeName(data.type)
                                list.add(this)
                            }
                        position++
                        data.itemsList.forEach { voucherInfo ->
                            VoucherData(1, voucherInfo)
                                .apply {
                                    // This refers to the presenter's field. Only a non-null value
                                    // overwrites the row's own softData.
                                    this@VoucherListPresenter.softData?.let {
                                        this.softData = it
                                    }
                                    list.add(this)
                                }
                            position++
                        }
                    }
                    // Anchors reach the view before the callback receives the rows.
                    view.setAnchorList(anchorList)

                    callback.onSuccess(list)
                    return
                }
                onError(result)
            }

            override fun onError(result: Response?) {
                callback.onFailed()
            }
        }

        // The request asks for types 1, 2 and 3, matching the names in getTypeName. A false return
        // means nothing was sent, so the load fails at once.
        if (!VoucherApi.requestGameVoucherList(0, arrayListOf(1, 2, 3), gameId, CallbackRequest(voucherCallback, view.getState()))) {
            callback.onFailed()
        }
    }

    private fun getTypeName(type: Int) : String {
        // Each known group type maps to its display name. Any other value gets the unknown label.
        return when (type) {
            2 -> "无限代金券"
            1 -> "普通代金券"
            3 -> "VIP专属券"
            else -> "未知代金券"
        }
    }

    /**
     * Missing soft data, or missing base info, is reported as empty appName and pkgName instead of
     * being skipped.
     */
    private fun reportVoucherEvent(eventId: Int, type: String) {
        Analytics.getInstance().newBuilder()
            .apply {
                put("appName", softData?.base?.appName ?: "")
                put("pkgName", softData?.base?.pkgName ?: "")
                put("VoucherType", type)
                report(eventId)
            }
    }
}
