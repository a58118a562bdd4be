package app.share.page

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.common.jump.ViewJumpManager
import app.frame.ShareInfo
import app.frame.ShareResult
import app.frame.request.BoolChecker
import app.smallgame.ipc.contract.TaskPresenter
import app.smallgame.ipc.contract.TaskView
import app.game.presenter.GameTaskPresenter
import app.smallgame.storage.StoragePaths
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R
import base.utils.ToastUtil
import app.lib.stat.report.Analytics
import app.loading.LoadingManager
import core.sdk.share.ShareManager
import core.sdk.share.model.ShareCallback
import share.image.ShareParams
import core.sdk.share.model.ShareResult as ShareResponse
import share.image.ShareParam
import share.image.SmallGameShareImage
import ui.share.ShareDialogs

/**
 * Serves as the TaskView for one GameTaskPresenter. showShare, showError and setTalentUrl each hide
 * the loading indicator and call release(), so an instance handles a single request.
 */
class SharePresenter(private var context: Context?, private val source: Int) : TaskView {

    private var pageName = ""
    private var taskPresenter: TaskPresenter? = null

    private fun buildShareParams(shareInfo: ShareInfo): ShareParams {
        val shareParam = ShareParam()
        val image = SmallGameShareImage(context!!)
        // The file name includes the current time in milliseconds, so each call writes a new cache
        // file.
        image.prepare(shareInfo.title, shareInfo.content, StoragePaths.IMAGE_CACHE_DIR + System.currentTimeMillis() + ".png")
        shareParam.smallGameImage = image

        return ShareParams.createCustom(shareInfo.imageUrl, "躲避挑战", "", shareInfo.url, NoopShareCallback, shareParam)
    }

    fun attachView() {
        taskPresenter = GameTaskPresenter()
        taskPresenter!!.attachView(this)
        // Source 1000 calls checkTalent instead of loading the game state.
        if (source == 1000) {
            taskPresenter!!.checkTalent()
        } else {
            taskPresenter!!.loadGameState()
        }
    }

    fun start(pageName: String) {
        LoadingManager.getInstance().show("")
        this.attachView()
        // pageName is set only after attachView. A result delivered before this line would report
        // the earlier value in setTalentUrl.
        this.pageName = pageName
    }

    override fun getRequestOwner(): BoolChecker {
        return object : BoolChecker {
            override fun isValid(): Boolean {
                // This returns false once release() has cleared context.
                return context != null
            }
        }
    }

    fun showShare(result: ShareResult?, type: Int) {
        LoadingManager.getInstance().dismiss()
        result?.apply {
            val channelList = arrayListOf(ShareManager.CHANNEL_WECHAT, ShareManager.CHANNEL_MOMENTS, ShareManager.CHANNEL_QQ, ShareManager.CHANNEL_CHAT)

            // The constructor's Context must be an Activity that has not been released. Any other
            // Context, or null, makes this cast throw.
            ShareDialogs.createMiniGameDialogWithChannels(
                    context as Activity,
                    buildShareParams(shareInfo),
                    "小游戏首页分享",
                    channelList
            ).show()

            Analytics.getInstance().newBuilder().report(5045)
        }
        // release() also runs when result is null, so a null result just closes the loading
        // indicator.
        release()
    }

    override fun showGameState(gameUrl: String?, state: Int) {
        // The task share (1001) shares the game: state 6 brings its link; 3 and 4 carry none, so
        // showShare only closes the loading indicator.
        val ctx = context
        showShare(if (state == 6 && !TextUtils.isEmpty(gameUrl) && ctx != null) ShareResult.newBuilder()
            .setShareInfo(ShareInfo.newBuilder().setTitle(ctx.getString(R.string.small_game_share_title))
                .setContent(ctx.getString(R.string.small_game_share_content)).setUrl(gameUrl))
            .build() else null, state)
    }

    override fun showSeasonEndTip(tip: String) {}

    override fun onStartSuccess() {}

    override fun showError(errorMsg: String) {
        LoadingManager.getInstance().dismiss()
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.show(errorMsg)
        }
        release()
    }

    override fun setTalentUrl(myTalentUrl: String) {
        LoadingManager.getInstance().dismiss()
        if (!TextUtils.isEmpty(myTalentUrl)) {
            ViewJumpManager.openWebViewWithPkg(context, "", myTalentUrl, false, null, false)

            Analytics.getInstance().newBuilder()
                .apply {
                    put("page", pageName)
                    report(1409)
                }
        }
        release()
    }

    object NoopShareCallback : ShareCallback {
        override fun onResult(result: ShareResponse?) {}
    }

    /**
     * After this, getRequestOwner() is invalid and a later showShare would fail at the Activity cast.
     */
    private fun release() {
        taskPresenter?.onDestroy()
        taskPresenter = null
        context = null
    }
}
