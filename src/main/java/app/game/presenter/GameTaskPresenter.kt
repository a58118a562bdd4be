/*
 * Runs three game requests for an attached TaskView: fetching the talent URL, loading the game
 * state and URL, and starting the game. Each method sends through GameRequests, and a false return
 * means the request was not sent, which leads to the no-network message. A reply counts as success
 * only with a GameProto of code 0, plus the fields that call needs. Everything else goes to
 * onError, where Response code 1001 opens the login dialog and other failures surface the proto's
 * errMsg. The view is held between attachView and onDestroy, and every use goes through a safe
 * call, so replies after onDestroy do not reach it.
 */
package app.game.presenter

import android.text.TextUtils
import app.common.jump.ActivityStack
import app.frame.GameProto
import app.frame.net.CallbackRequest
import app.frame.net.Response
import app.frame.net.ResponseCallback
import app.loading.LoadingManager
import app.smallgame.ipc.contract.TaskPresenter
import app.smallgame.ipc.contract.TaskView
import app.widget.dialog.DialogManager
import app.smallgame.ipc.request.GameRequests
import app.utils.ApplicationUtils
import app.widget.base.core.view.status.BaseStatusHelper
import base.utils.ToastUtil
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R

class GameTaskPresenter : TaskPresenter {
    private var view: TaskView? = null

    override fun attachView(view: TaskView) {
        this.view = view
    }

    override fun onDestroy() {
        this.view = null
    }

    override fun checkTalent() {
        if (!GameRequests.requestMyTalent(object : ResponseCallback {
                override fun onSuccess(response: Response?) {
                    val proto = response?.data as GameProto? ?: return onError(response)
                    // Code 0 alone is not enough: both myTalentRes and its URL must be present, or
                    // the view gets an error.
                    if (proto.code == 0 && proto.hasMyTalentRes() && proto.myTalentRes.hasMyTalentUrl()) {
                        view?.setTalentUrl(proto.myTalentRes.myTalentUrl)
                    } else {
                        onError(response)
                    }
                }

                override fun onError(res: Response?) {
                    // Stays empty on the 1001 path and when errMsg is empty, so showError may
                    // receive an empty string.
                    var errMsg = ""
                    // 1001: the user has to log in
                    if (res?.code == 1001) {
                        DialogManager.showLoginDialog(ActivityStack.instance.getTopActivity())
                    } else {
                        (res?.data as GameProto?)?.let { resp ->
                            if (!TextUtils.isEmpty(resp.errMsg)) {
                                errMsg = resp.errMsg
                            }
                        }
                    }
                    view?.showError(errMsg)
                }

                override fun onProgress(progress: Int, total: Int) {
                }
            })) {
            view?.showError(ApplicationUtils.getApplication().resources.getString(R.string.gp_game_no_net))
        }
    }

    override fun loadGameState() {
        // The view's request owner is passed with the request. It is null when no view is
        // attached.
        if (!GameRequests.requestGameUrl(CallbackRequest(object : ResponseCallback {
                override fun onSuccess(res: Response?) {
                    val resp = res?.data as GameProto? ?: return onError(res)
                    // Called before the code is checked, so the view gets the code, and the detail
                    // when present or null when not, even on failure.
                    view?.onInfoLoaded(if (resp.hasDetail()) resp.detail else null, resp.code)
                    if (resp.code == 0) {
                        if (resp.canEnter) {
                            // The content state carries the URL; errors give the error state and an
                            // unsent request the no-network state, both without a URL.
                            view?.showGameState(resp.gameUrl, BaseStatusHelper.STATUS_CONTENT)
                        } else {
                            // Code 0 with canEnter false is treated as an error: errMsg is toasted
                            // if present and the error state is shown.
                            onError(res)
                        }
                    } else {
                        onError(res)
                    }
                }

                override fun onError(res: Response?) {
                    (res?.data as GameProto?)?.let { resp ->
                        if (!TextUtils.isEmpty(resp.errMsg)) {
                            ToastUtil.show(resp.errMsg)
                        }
                    }
                    // Reached for missing data, a non-zero code or canEnter false.
                    view?.showGameState(null, BaseStatusHelper.STATUS_ERROR)
                }

                override fun onProgress(progress: Int, total: Int) {
                }
            }, view?.getRequestOwner()))) {
            ToastUtil.showRes(R.string.gp_game_no_net)
            view?.showGameState(null, BaseStatusHelper.STATUS_NO_NET)
        }
    }

    override fun startGame() {
        // The loading indicator is dismissed in onSuccess on code 0, in onError, or when the
        // request cannot be sent.
        LoadingManager.getInstance().show("进入中...")
        // Login code 1001 is read from the Response, while season end 1012 is read from the
        // GameProto.
        if (!GameRequests.requestStartGame(CallbackRequest(object : ResponseCallback {
                override fun onSuccess(res: Response?) {
                    val resp = res?.data as GameProto? ?: return onError(res)
                    if (resp.code == 0) {
                        LoadingManager.getInstance().dismiss()
                        view?.onStartSuccess()
                    } else {
                        onError(res)
                    }
                }

                override fun onError(res: Response?) {
                    LoadingManager.getInstance().dismiss()
                    when (res?.code) {
                        // 1001: the user has to log in
                        1001 -> {
                            DialogManager.showLoginDialog(ActivityStack.instance.getTopActivity())
                        }

                        else -> {
                            (res?.data as GameProto?)?.let { resp ->
                                // 1012: the season has ended
                                if (resp.code == 1012) {
                                    var tip = ApplicationUtils.getContext().resources.getString(R.string.small_game_season_end_tip)
                                    // The default season-end text is replaced by the server tip
                                    // only when that tip is non-empty.
                                    resp.startGameRes.let {
                                        if (!TextUtils.isEmpty(it.tip)) {
                                            tip = it.tip
                                        }
                                    }
                                    // A 1012 reply shows the tip instead of toasting errMsg.
                                    view?.showSeasonEndTip(tip)
                                } else {
                                    if (!TextUtils.isEmpty(resp.errMsg)) {
                                        ToastUtil.show(resp.errMsg)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onProgress(progress: Int, total: Int) {
                }
            }, view?.getRequestOwner()))) {
            // The loading indicator shown above would otherwise stay up, since no callback will
            // arrive.
            LoadingManager.getInstance().dismiss()
            ToastUtil.showRes(R.string.gp_game_no_net)
        }
    }
}
