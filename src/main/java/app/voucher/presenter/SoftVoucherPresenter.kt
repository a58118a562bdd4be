/*
 * Loads one page of software entries tied to a voucher and hands them to a list adapter callback.
 * loadSoftData forwards to fetchSoftData, which wraps the caller's callback and list index in a
 * SoftVoucherCallback and sends the request through VoucherApi. A successful reply with code 0
 * becomes GameListItem rows, while missing data or a nonzero code ends in onFailed. attachView
 * must run before any load, because the request reads view.getState().
 */
package app.voucher.presenter

import app.frame.VoucherResponse
import app.frame.net.ResponseCallback
import app.frame.net.CallbackRequest
import app.frame.net.Response
import shared.client.app.ui.list.data.GameListItem
import app.init.VoucherApi
import app.voucher.contract.SoftVoucherContract
import app.voucher.contract.SoftVoucherView
import recycler.adapter.OnLoadDataCallback
import recycler.adapter.item.BaseItem

class SoftVoucherPresenter : SoftVoucherContract {

    private lateinit var view: SoftVoucherView

    override fun attachView(view: SoftVoucherView) {
        this.view = view
    }

    override fun loadSoftData(type: Int, voucherId: Long, listIndex: Int, packId: Int, callback: OnLoadDataCallback<BaseItem>) {
        fetchSoftData(type, voucherId, listIndex, packId, callback)
    }

    override fun onDestroy() {

    }

    /**
     * 获取代金券软件
     * @param listIndex 列表的当前index
     */
    private fun fetchSoftData(type: Int, voucherId: Long, listIndex: Int, packId: Int, callback: OnLoadDataCallback<BaseItem>) {
        val voucherCallback = SoftVoucherCallback(listIndex, callback)
        // A false return means the request was not sent, so the callback fails here and
        // SoftVoucherCallback never runs.
        if (!VoucherApi.requestSoftList(type, listIndex, packId,
                voucherId, CallbackRequest(voucherCallback, view.getState()))) {
            callback.onFailed()
        }
    }

    private class SoftVoucherCallback internal constructor(private val listIndex: Int,
                                                           private val callback: OnLoadDataCallback<BaseItem>) : ResponseCallback {

        override fun onProgress(page: Int, beginIndex: Int) {

        }

        override fun onSuccess(result: Response?) {
            if (result?.data == null) {
                onError(result)
                return
            }
            val response = result.data as VoucherResponse
            if (response.code == 0) {
                val res = response.softList
                val list = arrayListOf<GameListItem>()
                // An empty first page (count 0, listIndex 0) returns an empty list at once. On
                // later pages the loop below runs and returns whatever itemsList holds.
                if (res.count == 0 && listIndex == 0) {
                    callback.onSuccess(list)
                    return
                }
                res.itemsList.forEach { gameSoftData ->
                    list.add(GameListItem(gameSoftData))
                }
                callback.onSuccess(list)
                return
            }
            onError(result)
        }

        override fun onError(result: Response?) {
            callback.onFailed()
        }
    }
}
