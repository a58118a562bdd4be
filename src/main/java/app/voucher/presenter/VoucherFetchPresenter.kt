/*
 * Fetches the user's voucher list and, when flag is 0, adds fund information before handing the
 * rows to the adapter callback. fetchList sends the list request, and its success handler wraps
 * each voucher in VoucherData(2, ...). It then either returns those rows or passes the same list
 * to fetchFunds. fetchFunds sends a second request whose handler, built by createCallback, may put
 * a VoucherFundData row first. Errors on the list request toast or show the login dialog and fail
 * the callback, while fund errors still deliver the vouchers already collected.
 */
package app.voucher.presenter

import android.text.TextUtils

import com.ll.llgame.module.voucher.model.VoucherData
import com.ll.llgame.module.voucher.view.adapter.VoucherListAdapter
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R

import app.common.jump.ActivityStack
import app.frame.VoucherResponse
import app.frame.net.ResponseCallback
import app.frame.net.Response
import app.init.VoucherApi
import app.voucher.contract.VoucherFetchContract
import app.voucher.contract.VoucherFetchView
import app.voucher.model.VoucherFundData
import app.utils.ApplicationUtils
import base.utils.ToastUtil
import app.lib.stat.report.Analytics
import recycler.adapter.OnLoadDataCallback
import recycler.adapter.item.BaseItem
import app.widget.dialog.DialogManager
import ui.nodata.model.SubNoDataModel

class VoucherFetchPresenter : VoucherFetchContract {

    private var view: VoucherFetchView? = null

    override fun attachView(view: VoucherFetchView) {
        this.view = view
    }

    override fun fetchList(type: Int, flag: Int, listIndex: Int, callback: OnLoadDataCallback<*>) {
        val voucherCallback = object : ResponseCallback {
            override fun onProgress(page: Int, beginIndex: Int) {

            }

            override fun onSuccess(result: Response) {
                if (result.data == null) {
                    onError(result)
                    return
                }
                val response = result.data as VoucherResponse
                if (response.code == 0) {
                    val list = arrayListOf<BaseItem>()
                    val res = response.voucherList
                    val count = res.size
                    var index = 0
                    // Entries are converted in server order. An empty voucherList yields an empty
                    // list, which still reaches the fund step when flag is 0.
                    while (index < count) {
                        VoucherData(2, res.get(index))
                            .run {
                                list.add(this)
                            }
                        index++
                    }
                    //flag 为 0 时额外获取基金信息
                    if (flag == 0) {
                        // The callback is not completed here. The fund request's handler completes
                        // it with this same list, possibly with a fund row in front.
                        fetchFunds(list, callback)
                    } else {
                        // OnLoadDataCallback<*> only accepts List<Nothing> at compile time, so the
                        // list is cast. Generics are erased, so the rows reach the adapter
                        // unchanged.
                        callback.onSuccess(list as List<Nothing>)
                    }
                    return
                }
                onError(result)
            }

            override fun onError(result: Response) {
                // Code 1001 reports onError(ERROR_NEED_LOGIN, "") and shows the login dialog with no toast.
                if (result.code == 1001) {
                    callback.onError(VoucherListAdapter.ERROR_NEED_LOGIN, "")
                    DialogManager.showLoginDialog(ActivityStack.instance.getTopActivity())
                } else {
                    // For codes other than 1001, the body's errorMsg is toasted when present. A
                    // blank message or no body falls back to the no-network string, and the
                    // callback then fails.
                    result.data?.apply {
                        val response = this as VoucherResponse
                        if (!TextUtils.isEmpty(response.errorMsg)) {
                            ToastUtil.show(response.errorMsg)
                        } else {
                            ToastUtil.showRes(R.string.gp_game_no_net)
                        }
                    } ?: let {
                        ToastUtil.showRes(R.string.gp_game_no_net)
                    }
                    callback.onFailed()
                }
            }
        }
        // A false return means nothing was sent. The user sees the no-network toast and the
        // callback fails without any response handler running.
        if (!VoucherApi.requestVoucherList(type, flag, listIndex, voucherCallback)) {
            ToastUtil.showRes(R.string.gp_game_no_net)
            callback.onFailed()
        }
    }

    /**
     * The handler mutates the voucher list from fetchList in place. Every path through it, errors
     * included, ends with callback.onSuccess and never with onFailed.
     */
    private fun createCallback(list: MutableList<BaseItem>, callback: OnLoadDataCallback<*>, noDataTips: String) : ResponseCallback {
        return object : ResponseCallback {
            override fun onProgress(page: Int, beginIndex: Int) {

            }

            override fun onSuccess(result: Response) {
                if (result.data == null) {
                    onError(result)
                    return
                }
                val proto = result.data as VoucherResponse
                if (proto.code == 0) {
                    val fundInfo = proto.voucherFundInfoRes
                    // A fund row is added only when the response marks a fund to show or to close.
                    // Otherwise the vouchers are returned untouched.
                    if (fundInfo.hasShowFund() || fundInfo.hasCloseFund()) {
                        val firstFund = fundInfo.firstFund
                        val secondFund = fundInfo.secondFund
                        val fundData = VoucherFundData()
                            .apply {
                                setFirstFund(firstFund)
                                setSecondFund(secondFund)
                                setShowListener(FundShowReporter)
                                setCloseListener(FundCloseReporter)
                            }
                        if (fundInfo.hasShowFund()) {
                            Analytics.getInstance().newBuilder().report(2178)
                        }
                        // Each flag reports its own event, so both events are sent when both flags
                        // are set.
                        if (fundInfo.hasCloseFund()) {
                            Analytics.getInstance().newBuilder().report(2192)
                        }

                        // With no vouchers, a tip row is added so the fund row is followed by the
                        // empty-state message. For example, an empty list becomes [fund, tip],
                        // while two vouchers become [fund, v1, v2].
                        if (list.isEmpty()) {
                            val item = SubNoDataModel().setNoDataTips(noDataTips)
                            list.add(item)
                        }
                        list.add(0, fundData)
                    }
                    callback.onSuccess(list as List<Nothing>)
                    return
                }
                onError(result)
            }

            override fun onError(result: Response) {
                // Code 1001 shows the login dialog and discards the vouchers by returning an empty
                // list. Any other error returns the vouchers without a fund row.
                if (result.code == 1001) {
                    DialogManager.showLoginDialog(ActivityStack.instance.getTopActivity())
                    callback.onSuccess(arrayListOf<Nothing>())
                } else {
                    callback.onSuccess(list as List<Nothing>)
                }
            }
        }
    }

    private fun fetchFunds(list: MutableList<BaseItem>, callback: OnLoadDataCallback<*>) {
        // The tip text is the no-data format string filled with the voucher name string.
        val noDataTips = ApplicationUtils.getApplication().getString(R.string.my_voucher_no_data_tips,
            ApplicationUtils.getApplication().getString(R.string.voucher_name))
        if (!VoucherApi.requestFundInfo(createCallback(list, callback, noDataTips))) {
            callback.onFailed()
        }
    }

    /**
     * Passed to VoucherFundData as its show listener. Each run reports an event separate from the
     * one sent when the fund info arrives.
     */
    private object FundShowReporter : Runnable {
        override fun run() {
            Analytics.getInstance().newBuilder().report(2179)
        }
    }

    private object FundCloseReporter : Runnable {
        override fun run() {
            Analytics.getInstance().newBuilder().report(2193)
        }
    }
}
