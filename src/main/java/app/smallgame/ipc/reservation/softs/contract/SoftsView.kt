package app.smallgame.ipc.reservation.softs.contract

import app.frame.ReservationItem
import app.frame.SoftInfo
import app.frame.net.RequestParams

/**
 * A reservation page as its presenter drives it: the player's reservations on top, one game shown
 * on its own when there are none, the soft list below, and the page's loading, empty and error
 * states.
 */
interface SoftsView {

    val requestParams: RequestParams

    fun showContent()

    fun showNetworkError()

    fun showLoadingEnd()

    fun showReservation(list: List<ReservationItem>?)

    fun showSoft(data: SoftInfo)

    fun hideProgress()

    fun showEmpty()
}
