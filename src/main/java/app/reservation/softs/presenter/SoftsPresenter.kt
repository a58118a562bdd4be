/*
 * Presenter that fetches a reservation list and a paged list of softs, then turns each reply into
 * view calls and list items. requestReservation sets the failed and empty flags, and loadSofts
 * reads them when its reply arrives, so their effect depends on whether the reservation reply came
 * in first. When reservations came back empty, the first soft is shown alone and left out of the
 * list. When reservations failed, an empty first page shows a network error. Every view call goes
 * through the inner ViewWrapper.
 */
package app.reservation.softs.presenter

import android.text.TextUtils
import core.list.adapter.base.paging.OnLoadDataCompleteCallback
import app.adapter.entity.BaseItemData
import app.frame.ReservationItem
import app.frame.ReservationReply
import app.frame.SoftInfo
import app.frame.net.ResponseCallback
import app.frame.net.NetRequest
import app.frame.net.Response
import app.frame.net.RequestParams
import app.smallgame.ipc.reservation.common.item.HeaderItem
import app.smallgame.ipc.reservation.softs.contract.SoftsContractPresenter
import app.smallgame.ipc.reservation.softs.contract.SoftsView
import app.smallgame.ipc.reservation.softs.item.SoftItem
import app.smallgame.ipc.reservation.softs.request.SoftsRequests

class SoftsPresenter(view: SoftsView) : SoftsContractPresenter {

    lateinit var viewWrapper: ViewWrapper

    // set when the reservation request failed
    private var failed = false
    // set when the reservation list came back empty; the first soft is then shown on its own
    private var empty = false

    init {
        attachView(view)
    }

    /**
     * Callbacks of requests still in flight can run after this; their calls reach only the
     * wrapper.
     */
    override fun onDestroy() {
        viewWrapper.detach()
    }

    /**
     * Callbacks read the viewWrapper property when they fire, so a later attachView redirects them
     * to the new wrapper.
     */
    override fun attachView(view: SoftsView) {
        viewWrapper = ViewWrapper()
        viewWrapper.attach(view)
    }

    override fun requestReservation() {
        // Reset per request so an earlier outcome does not steer the next softs load.
        failed = false
        empty = false

        // A false return shows only a network error: the flags stay cleared and hideProgress is
        // not called.
        val success = SoftsRequests.sendReservation(NetRequest(object : ResponseCallback {
            override fun onSuccess(result: Response?) {
                if (result?.data == null) {
                    onError(result)
                } else {
                    val reply = result.data as ReservationReply
                    // Any code other than 0 takes the same path as a missing reply and sets
                    // failed.
                    if (reply.code == 0) {
                        val list = reply.reservationList
                        if (list.size > 0) {
                            viewWrapper.showReservation(list)
                        } else {
                            viewWrapper.showReservation(null)
                            empty = true
                        }
                        viewWrapper.hideProgress()
                    } else {
                        onError(result)
                    }
                }
            }

            override fun onProgress(current: Int, total: Int) {
            }

            // Reached for a null reply, a null data field, or a non-zero code.
            override fun onError(result: Response?) {
                failed = true
                viewWrapper.showReservation(null)
                viewWrapper.hideProgress()
            }
        }, viewWrapper.requestParams))
        if (!success) {
            viewWrapper.showNetworkError()
        }
    }

    override fun loadSofts(pageIndex: Int, pageSize: Int, onLoadDataCompleteCallback: OnLoadDataCompleteCallback<BaseItemData>) {
        // Both callbacks and the failure branch below share this list. When onError is reached
        // from onSuccess, nothing has been added yet.
        val list = ArrayList<BaseItemData>()

        val success = SoftsRequests.sendSofts(pageIndex, pageSize, NetRequest(object : ResponseCallback {
            override fun onSuccess(result: Response?) {
                if (result?.data == null)
                    onError(result)
                else {
                    val reply = result.data as ReservationReply
                    if (reply.code == 0) {
                        var start = 0
                        val softs = reply.softs
                        val count = softs.softsCount
                        if (count > 0) {
                            // With empty set and count 3, soft 0 goes to showSoft, start becomes
                            // 1, and only indices 1 and 2 become items.
                            if (empty) {
                                viewWrapper.showSoft(softs.softsList[0])
                                empty = false
                                start = 1
                            }

                            // Requiring count > start keeps a header from appearing with no items
                            // under it, such as when a single soft was pulled out above.
                            if (!TextUtils.isEmpty(softs.title) && pageIndex == 0 && softs.softsCount > start) {
                                val headerItem = HeaderItem()
                                headerItem.setTitle(softs.title)
                                list.add(headerItem)
                            }
                            for (i in start until count) {
                                val item = SoftItem()
                                item.setData(softs.softsList[i])
                                list.add(item)
                            }
                        }

                        // If any softs arrived, empty was cleared above. So showEmpty fires only
                        // when both reservations and the first page of softs are empty, and in
                        // that case the paging callback is not called.
                        if (pageIndex == 0 && list.isEmpty()) {
                            if (empty) {
                                viewWrapper.showEmpty()
                            }
                            viewWrapper.showLoadingEnd()
                        } else {
                            viewWrapper.showContent()
                            onLoadDataCompleteCallback.onLoadDataComplete(list)
                        }

                    } else {
                        onError(result)
                    }
                }
            }

            override fun onProgress(current: Int, total: Int) {
            }

            override fun onError(result: Response?) {
                // A network error is shown only if the reservation request failed too. For later
                // pages the empty list is still passed to the callback, so paging can finish.
                if (pageIndex == 0 && list.isEmpty()) {
                    if (failed) {
                        viewWrapper.showNetworkError()
                    }
                    viewWrapper.showLoadingEnd()
                } else {
                    viewWrapper.showContent()
                    onLoadDataCompleteCallback.onLoadDataComplete(list)
                }
            }
        }, viewWrapper.requestParams))
        // A false return from sendSofts is handled like onError, except that no network error is
        // shown.
        if (!success) {
            if (pageIndex == 0 && list.isEmpty()) {
                viewWrapper.showLoadingEnd()
            } else {
                viewWrapper.showContent()
                onLoadDataCompleteCallback.onLoadDataComplete(list)
            }
        }
    }

    /**
     * Each call goes to the attached view. After detach() the calls do nothing, but reading
     * requestParams throws.
     */
    inner class ViewWrapper : SoftsView {

        /**
         * Null before attach and after detach; every forwarding call below is then a no-op.
         */
        private var view: SoftsView? = null

        fun attach(view: SoftsView) {
            this.view = view
        }

        fun detach() {
            if (view != null) {
                view = null
            }
        }

        override val requestParams: RequestParams
            get() = view!!.requestParams

        override fun showContent() {
            view?.showContent()
        }

        override fun showNetworkError() {
            view?.showNetworkError()
        }

        override fun showLoadingEnd() {
            view?.showLoadingEnd()
        }

        override fun showReservation(list: List<ReservationItem>?) {
            view?.showReservation(list)
        }

        override fun showSoft(data: SoftInfo) {
            view?.showSoft(data)
        }

        override fun hideProgress() {
            view?.hideProgress()
        }

        override fun showEmpty() {
            view?.showEmpty()
        }
    }
}
