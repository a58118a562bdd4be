/*
 * Keeps a per-id action from succeeding twice within one day, as judged by TimeUtils.isSameDay.
 * requestAction first asks shouldProceed and returns silently when it is refused. Otherwise it
 * sends the request, and a code 0 reply reports status 2 and records the id in succeededIds.
 * shouldProceed reads that list and clears it when the day changes. All callers share the state
 * through the lazy singleton.
 */
package app.game.limit

import app.frame.GameProto
import app.frame.net.Response
import app.frame.net.ResponseCallback
import app.smallgame.ipc.request.GameRequests
import app.utils.ApplicationUtils
import app.utils.TimeUtils
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R

class ActionLimiter {
    companion object {
        val instance by lazy { ActionLimiter() }
    }

    var timeoutMillis = 0L
    /**
     * Only moves forward when a day change is seen, so it marks the start of the current window
     * rather than the last call.
     */
    private var lastCheckTime = System.currentTimeMillis()
    private val succeededIds = ArrayList<Int>()

    // An id that already succeeded is blocked until the time window changes
    fun shouldProceed(id: Int): Boolean {
        // On a new day the list is emptied and true is returned even for an id recorded yesterday.
        // On the same day only ids absent from the list pass.
        return if (TimeUtils.isSameDay(lastCheckTime, System.currentTimeMillis())) {
            !succeededIds.contains(id)
        } else {
            lastCheckTime = System.currentTimeMillis()
            succeededIds.clear()
            true
        }
    }

    fun clear() {
        succeededIds.clear()
    }

    fun requestAction(id: Int, callback: Callback?) {
        if (!shouldProceed(id)) return

        // A false return means the request was not sent. The no-network string goes to the
        // callback only when one exists, and no id is recorded.
        if (!GameRequests.requestAction(id, object : ResponseCallback {
                override fun onSuccess(res: Response?) {
                    val resp = res?.data as GameProto? ?: return onError(res)
                    if (resp.code == 0) {
                        callback?.onStatus(2)
                        // The id is recorded only after onStatus(2), and only for code 0. Failed
                        // attempts leave it free to retry.
                        succeededIds.add(id)
                    } else {
                        onError(res)
                    }
                }

                override fun onError(res: Response?) {
                    // An empty string is used when the data or its message is missing.
                    val errMsg = (res?.data as GameProto?)?.errMsg ?: ""
                    callback?.onFailure(errMsg)
                }

                override fun onProgress(progress: Int, total: Int) {
                }
            }) && callback != null) {
            val errMsg = ApplicationUtils.getContext().resources.getString(R.string.gp_game_no_net)
            callback.onFailure(errMsg)
        }
    }

    interface Callback {
        fun onStatus(status: Int)
        fun onFailure(errMsg: String)
    }
}
