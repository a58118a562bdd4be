/*
 * Gets a WeChat login for a QQ mini game and then starts the game through MiniSDK, as one shared
 * instance. login stores the activity, game id and source page. When WeChat is missing it only
 * shows a notice. Otherwise it either logs in at once or offers to install a bundled plugin APK,
 * and resumes login once the install result and a GameDetailActivity resume arrive.
 * loginWithPrompt tries a stored unexpired access token, then a refresh-token exchange, then a new
 * WeChat authorisation whose code reaches handleAuthCode by callback or by broadcast. Tokens,
 * openid, expiry and login time are kept in PrefsStore and in the public fields, and login must
 * run first because it sets activity.
 */
package com.ll.llgame.module.qq_mini_game

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log

import androidx.core.content.FileProvider

import com.ll.llgame.model.UserInfo
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity
import com.ll.llgame.module.qq_mini_game.broadcast.LLWeChatAuthReceiver
import com.tencent.qqmini.sdk.MiniSDK

import app.base.account.stats.LoginStats
import app.lib.stat.report.Analytics
import app.base.share.wechat.WeChatAuthManager
import app.base.ui.install.PluginInstaller
import app.loading.LoadingManager
import app.utils.ApplicationUtils
import app.common.util.PackageUtils
import app.utils.TimeUtils
import base.utils.ToastUtil
import app.common.util.file.FileUtils
import common.base.util.net.HttpUtils
import lib.utils.core.log.LogUtils
import app.util.base.prefs.PrefsStore
import app.config.AppConfig
import app.smallgame.core.module.minigame.event.MiniGameLoginEvent
import app.smallgame.core.plugin.manager.PluginManager
import app.common.format.event.EventIds
import app.smallgame.storage.StoragePaths
import app.widget.dialog.DialogConfig
import app.widget.dialog.DialogManager

import kotlin.concurrent.thread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream

import org.json.JSONObject

/**
 * Implements PluginManager.ResultListener so that PluginManager can report install results here;
 * login registers this instance just before it starts the plugin install.
 */
class QQMiniGameManager : PluginManager.ResultListener {

    /**
     * Set only by login; launchMiniApp, registerAuthReceiver and onAuthResult read it, so calling
     * them before login throws Kotlin's uninitialized-property exception.
     */
    lateinit var activity: Activity
    /**
     * Created on first use by registerAuthReceiver and reused; onAuthResult unregisters it and
     * sets it and the filter back to null.
     */
    private var wechatAuthReceiver: BroadcastReceiver? = null
    private var authIntentFilter: IntentFilter? = null
    /**
     * Raised by onPluginResult and consumed by the resume callback in login, which clears it so
     * that one install result triggers only one login retry.
     */
    private var jiaoyiAuthGranted = false

    /**
     * Only a REQUEST_INSTALL result for the "com.ll.jiaoyi" package raises the flag; every other
     * package or request code is ignored.
     */
    override fun onPluginResult(packageName: String, requestCode: Int) {
        if (requestCode == PluginInstaller.REQUEST_INSTALL && packageName == "com.ll.jiaoyi") {
            jiaoyiAuthGranted = true
        }
    }

    var gameId: String = ""
        private set
    var sourcePage: String = ""
        private set
    /**
     * These three start from PrefsStore when the singleton is created and are overwritten by both
     * the refresh path and the new-authorisation path; payToken always receives the same value as
     * accessToken.
     */
    var openId: String = PrefsStore.getString("qq_mini_game_openid", "")
    var accessToken: String = PrefsStore.getString("qq_mini_game_accessToken", "")
    var payToken: String = PrefsStore.getString("qq_mini_game_payToken", "")
    /**
     * handleAuthCode appends the app id to this template and then replaces "%authCode" with the
     * code WeChat returned.
     */
    private val wxAuthUrlTemplate =
        "https://qqminigame.api.example/qqmini_game/api/get_weixin_access.php?code=%authCode&appid="
    /**
     * Comparing the running package with this name picks the flow: the host app skips the plugin
     * dialog and gets the auth code through a direct callback instead of a broadcast.
     */
    private val hostPackageName = "com.ll.llgame"

    /**
     * Recomputed on every access; it uses the external files directory when getExternalFilesDir
     * returns non-null and the internal files directory otherwise.
     */
    private val userInfoPath get() = if (ApplicationUtils.getContext()
            .getExternalFilesDir(null) != null
    ) ApplicationUtils.getContext().getExternalFilesDir(null)!!.path + "/userInfo.config" else
        ApplicationUtils.getContext().filesDir.path + "/userInfo.config"

    /**
     * Every successful login path ends here; it hides the loading view and then opens the game.
     */
    private fun launchMiniApp() {
        // "first_login_wx" is set on the first launch only, so LoginStats is cleared once;
        // loginWithPrompt later reads the same flag to choose "expired" wording for its dialog.
        if (!PrefsStore.getBoolean("first_login_wx", false)) {
            LoginStats.Holder.getInstance().clear()
            PrefsStore.putBoolean("first_login_wx", true)
        }
        // 关闭loadingView
        LoadingManager.getInstance().dismiss()
        //上报游戏启动
        Analytics.getInstance()
            .newBuilder()
            .report(EventIds.LAUNCH_MINI_GAME)

        // The result receiver is bound to the main looper, so any result posts MiniGameLoginEvent
        // and reports the game id and source on the main thread.
        MiniSDK.startMiniApp(
            activity,
            gameId,
            1001,
            object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    EventBus.getDefault().post(MiniGameLoginEvent())
                    //打点
                    val builder = Analytics.getInstance().newBuilder()
                    builder.put("gameID", gameId)
                    builder.put("source", sourcePage)
                    builder.report(EventIds.MINI_GAME_RESULT)
                }
            })
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so every caller on every thread gets the same
         * single instance.
         */
        private val managerDelegate = lazy { QQMiniGameManager() }

        fun getInstance(): QQMiniGameManager {
            return managerDelegate.value
        }
    }

    /**
     * Succeeds, and launches the game as a side effect, only while the stored lifetime has not run
     * out. expires_in is stored in seconds and multiplied to milliseconds: 7200 gives 7,200,000
     * ms, so a login one hour ago is still valid. A zero lifetime or a missing login time always
     * fails.
     */
    private fun isAccessTokenValid(): Boolean {
        val maxExpiresTime: Long = PrefsStore.getInt("expires_in", 0) * 1000L
        val lastLoginTime = PrefsStore.getLong("last_login_time", 0)
        if (maxExpiresTime > 0 && lastLoginTime > 0 &&
            TimeUtils.currentTimeMillis() - lastLoginTime < maxExpiresTime
        ) {
            Log.i("QQMiniGameManager", "access_token 有效")
            launchMiniApp()
            return true
        }
        return false
    }

    /**
     * Tries the refresh token only when the access token has expired but the last login is under
     * 30 days old (2,592,000,000 ms). For example, with expires_in 7200 a login made three hours
     * ago qualifies. runBlocking holds the calling thread until the IO request returns.
     */
    private fun checkWXRefreshTokenAvailable(): Boolean {
        val maxExpiresTime: Long = PrefsStore.getInt("expires_in", 0) * 1000L
        val lastLoginTime = PrefsStore.getLong("last_login_time", 0)
        if (TimeUtils.currentTimeMillis() - lastLoginTime > maxExpiresTime &&
            TimeUtils.currentTimeMillis() - lastLoginTime < (30 * 24 * 60 * 60 * 1000L)
        ) {
            Log.i("QQMiniGameManager", "access_token失效，refresh_token有效")
            try {
                var result = ""
                runBlocking {
                    result = getWXRefreshToken()
                    Log.i("QQMiniGameManager", "refresh token result received")
                }
                LogUtils.logDebug("QQMiniGameManager", "after refresh token")
                // An empty response, a missing access_token or a JSON exception all end in the
                // false return, so the caller moves on to a new authorisation.
                if (result.isNotEmpty()) {
                    val json = JSONObject(result)
                    val token = json.optString("access_token")
                    val expiresIn = json.optInt("expires_in")
                    val openId = json.optString("openid")
                    val refresh_token = json.optString("refresh_token")
                    if (token.isNotEmpty()) {
                        // The new token, openid, lifetime and refresh token are saved together so
                        // that a later isAccessTokenValid or refresh call sees a consistent set.
                        PrefsStore.putString("qq_mini_game_accessToken", token)
                        PrefsStore.putString("qq_mini_game_payToken", token)
                        PrefsStore.putString("qq_mini_game_openid", openId)
                        PrefsStore.putInt("expires_in", expiresIn)
                        PrefsStore.putString("qq_mini_game_wechat_refreshToken", refresh_token)
                        accessToken = token; payToken = token; this.openId = openId
                        // Resetting last_login_time restarts the expiry window from now for the
                        // next isAccessTokenValid check.
                        PrefsStore.putLong("last_login_time", TimeUtils.currentTimeMillis())
                        launchMiniApp()
                        return true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Log.i("QQMiniGameManager", "access_token失效，refresh_token也无效")
        return false
    }


    /**
     * Deserialises the stored UserInfo from userInfoPath. It returns "not_login" when the file is
     * missing or empty, or when reading or casting throws.
     */
    fun readLoginKey(): String {
        var loginKey = "not_login"
        try {
            val fis = FileInputStream(userInfoPath)
            if (fis.available() > 0) {
                val objIs = ObjectInputStream(fis)
                val localUser: UserInfo = objIs.readObject() as UserInfo
                objIs.close()
                loginKey = localUser.loginKey
            }
            fis.close()
        } catch (e: java.lang.Exception) {
            LogUtils.e("QQMiniGameManager","read loginkey from local fail........")
            e.printStackTrace()
        }
        return loginKey
    }


    /**
     * Uses the same deserialisation as readLoginKey and returns 0 for a missing, empty or
     * unreadable file.
     */
    fun readUin(): Long {
        var uin: Long = 0
        try {
            val fis = FileInputStream(userInfoPath)
            if (fis.available() > 0) {
                val objIs = ObjectInputStream(fis)
                val localUser: UserInfo = objIs.readObject() as UserInfo
                objIs.close()
                uin = localUser.uin
            }
            fis.close()
        } catch (e: java.lang.Exception) {
            LogUtils.e("QQMiniGameManager","read uin from local fail........")
            e.printStackTrace()
        }
        return uin
    }

    /**
     * Runs the WeChat refresh_token request on the IO dispatcher with the stored refresh token,
     * which is empty if none was ever saved, and returns the raw response body.
     */
    private suspend fun getWXRefreshToken(): String {
        return withContext(Dispatchers.IO) {

            val refreshUrl =
                "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=" + AppConfig.wxAppId + "&grant_type=refresh_token&refresh_token=" + PrefsStore.getString(
                    "qq_mini_game_wechat_refreshToken", ""
                )
            HttpUtils.get(refreshUrl)
        }

    }

    /**
     * Entry point; the activity, game id and source page stored here are used by every later step,
     * including the asynchronous ones.
     */
    fun login(activity: Activity, gameId: String, sourcePage: String) {
        this.activity = activity
        this.gameId = gameId
        this.sourcePage = sourcePage
        // Without WeChat only a notice dialog appears and no login starts, but the click is still
        // reported at the end.
        if (!PackageUtils.isPackageInstalled(activity, WeChatAuthManager.WECHAT_PACKAGE)) {
            val config = DialogConfig().apply {
                this.cancelable = false
                this.content = "抱歉，您暂未安装微信，无法获取登录信息"
                this.hideNegative = true
                this.positiveText = "确定"
                this.listener = object : DialogConfig.OnDialogClickListener {
                    override fun onPositiveClick(dialog: Dialog, context: Context) {
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: Dialog, context: Context) {
                    }
                }
            }
            DialogManager.show(activity, config)
        } else {
            // The host app, or a "com.ll.jiaoyi" install at least this version, logs in directly;
            // otherwise the user is asked to install the bundled plugin.
            if (activity.getPackageName().equals(hostPackageName) || PackageUtils.isPackageVersionAtLeast(
                    activity,
                    "com.ll.jiaoyi",
                    "999.999.999"
                )) {
                loginWithPrompt()
            } else {
                val config = DialogConfig().apply {
                    this.cancelable = true
                    this.title = "微信授权"
                    this.content =
                        "应游戏方要求，需安装授权《微信安全登录插件》后体验游戏。"
                    this.positiveText = "去安装"
                    this.negativeText = "取消"
                    this.listener = object : DialogConfig.OnDialogClickListener {
                        override fun onPositiveClick(dialog: Dialog, context: Context) {
                            dialog.dismiss()
                            // This resume watcher stays registered until GameDetailActivity
                            // resumes after a granted install. It then retries login without the
                            // confirm dialog and unregisters itself.
                            ApplicationUtils.getApplication().registerActivityLifecycleCallbacks(object :
                                Application.ActivityLifecycleCallbacks {
                                override fun onActivityPaused(activity: Activity) {
                                }

                                override fun onActivityStarted(activity: Activity) {
                                }

                                override fun onActivityDestroyed(activity: Activity) {
                                }

                                override fun onActivitySaveInstanceState(
                                    activity: Activity,
                                    outState: Bundle
                                ) {
                                }

                                override fun onActivityStopped(activity: Activity) {
                                }

                                override fun onActivityCreated(
                                    activity: Activity,
                                    savedInstanceState: Bundle?
                                ) {
                                }

                                override fun onActivityResumed(activity: Activity) {
                                    if (activity is GameDetailActivity && jiaoyiAuthGranted) {
                                        jiaoyiAuthGranted = false
                                        loginWithPrompt(false)
                                        ApplicationUtils.getApplication()
                                            .unregisterActivityLifecycleCallbacks(this)
                                    }
                                }
                            })
                            // The listener is added before the install starts so that
                            // onPluginResult can see the install result.
                            PluginManager.getInstance().addResultListener(this@QQMiniGameManager)
                            // The bundled APK is copied into the download directory first; if the
                            // file is not there afterwards, the install is skipped and a failure
                            // toast is shown.
                            val tempFileLocalPath: String =
                                StoragePaths.DOWNLOAD_DIR + "wx_plugin.apk"
                            FileUtils.copyAsset(activity, "wx_plugin.apk", tempFileLocalPath)
                            val targetFile = File(tempFileLocalPath)
                            if (targetFile.exists()) {
                                PluginInstaller.install(
                                    ApplicationUtils.getApplication(),
                                    targetFile,
                                    object : PluginInstaller.UriProvider {
                                        // FileProvider resolves this authority only if the app
                                        // declares a provider with the name built from the package
                                        // name plus ".fileProvider".
                                        override fun getUriForFile(apkFile: File): Uri {
                                            return FileProvider.getUriForFile(
                                                activity,
                                                activity.packageName + ".fileProvider",
                                                apkFile
                                            )
                                        }
                                    })
                            } else {
                                ToastUtil.show("安装失败，请重试")
                            }
                        }

                        override fun onNegativeClick(dialog: Dialog, context: Context) {
                            dialog.dismiss()
                        }
                    }
                }
                DialogManager.show(activity, config)
            }
        }
        //打点
        val builder = Analytics.getInstance().newBuilder()
        builder.put("gameID", gameId)
        builder.put("source", sourcePage)
        builder.report(EventIds.WECHAT_LOGIN_CLICK)
    }

    /**
     * prompt is false only when called from the plugin resume callback, because the user has
     * already agreed there; then authorisation starts with no confirm dialog.
     */
    private fun loginWithPrompt(prompt: Boolean = true) {
        // The loading view shown here is dismissed by launchMiniApp on success or by each failure
        // and cancel path.
        LoadingManager.getInstance().show("正在登录")
        if (isAccessTokenValid()) return
        if (checkWXRefreshTokenAvailable()) return
        // 开始微信授权
        if (prompt) {
            // A true flag means a game was launched before, so the dialog says the authorisation
            // has expired instead of asking for it for the first time.
            val hasShownAuth = PrefsStore.getBoolean("first_login_wx", false)
            DialogManager.showConfirm(
                if (hasShownAuth) "微信授权已过期" else "微信授权",
                if (hasShownAuth) "重新授权即可体验精彩游戏" else "应游戏方要求，授权微信后即可体验精彩游戏",
                "确定",
                "取消",
                object : DialogConfig.OnDialogClickListener {
                    override fun onPositiveClick(dialog: Dialog, context: Context) {
                        dialog.dismiss()
                        startWeChatAuth()
                    }

                    override fun onNegativeClick(dialog: Dialog, context: Context) {
                        dialog.dismiss()
                        // 主动取消登录，关闭loadingView
                        LoadingManager.getInstance().dismiss()
                    }
                })
        } else {
            startWeChatAuth()
        }
    }

    /**
     * Receives the WeChat auth code by either delivery path. An empty code fails at once;
     * otherwise the exchange request runs on a new background thread.
     */
    private fun handleAuthCode(authCode: String) {
        if (TextUtils.isEmpty(authCode)) {
            ToastUtil.show("授权失败")
            // 登录失败，关闭loadingView
            LoadingManager.getInstance().dismiss()
            return
        }
        LogUtils.logDebug("QQMiniGameManager", "wx login auth code received")
        thread {
            try {
                val result =
                    HttpUtils.get((wxAuthUrlTemplate + AppConfig.wxAppId).replace("%authCode", authCode))
                LogUtils.logDebug("QQMiniGameManager", "wx login result received")
                if (result.isNotEmpty()) {
                    val jsonObject: JSONObject = JSONObject(result)
                    // A missing code field defaults to -1, so it fails like any other non-zero
                    // code and the number is shown in the toast.
                    val code = jsonObject.optInt("code", -1)
                    val dataObject = jsonObject.optJSONObject("data")
                    if (code == 0 && dataObject != null) {
                        val accessTokenLocal = dataObject.optString("access_token")
                        // openId is written straight into the shared field before the tokens, so
                        // it changes even if a later step throws.
                        openId = dataObject.optString("openid")
                        val refreshToken = dataObject.optString("refresh_token")
                        LogUtils.logDebug(
                            "QQMiniGameManager",
                            "wx login accessToken received"
                        )
                        LogUtils.logDebug("QQMiniGameManager", "wx login openId:" + openId)
                        LogUtils.logDebug(
                            "QQMiniGameManager",
                            "wx login refresh_token received"
                        )
                        accessToken = accessTokenLocal
                        payToken = accessTokenLocal
                        PrefsStore.putLong("last_login_time", TimeUtils.currentTimeMillis())
                        PrefsStore.putString("qq_mini_game_accessToken", accessTokenLocal)
                        PrefsStore.putString("qq_mini_game_payToken", accessTokenLocal)
                        PrefsStore.putString("qq_mini_game_openid", openId)
                        PrefsStore.putString("qq_mini_game_wechat_refreshToken", refreshToken)
                        PrefsStore.putInt("expires_in", dataObject.optInt("expires_in"))
                        launchMiniApp()
                    } else {
                        LoadingManager.getInstance().dismiss()
                        ToastUtil.show("微信登录失败:$code")
                    }
                } else {
                    LoadingManager.getInstance().dismiss()
                    ToastUtil.show("微信登录失败，返回数据为空")
                }
            } catch (e: java.lang.Exception) {
                LoadingManager.getInstance().dismiss()
                e.printStackTrace()
                ToastUtil.show("微信登录失败")
            }
        }
    }

    /**
     * Handles the broadcast path. The receiver is unregistered and cleared first so that the next
     * registerAuthReceiver call creates a new registration; a non-zero result code or a null code
     * then fails.
     */
    fun onAuthResult(resultCode: Int, authCode: String?) {
        wechatAuthReceiver?.let { activity.unregisterReceiver(it) }
        wechatAuthReceiver = null
        authIntentFilter = null

        if (resultCode != 0) {
            ToastUtil.show("授权失败")
            LoadingManager.getInstance().dismiss()
            return
        }
        if (authCode != null) {
            handleAuthCode(authCode)
        } else {
            LoadingManager.getInstance().dismiss()
            ToastUtil.show("授权失败")
        }
    }

    /**
     * Host-app path: WeChatAuthManager passes the code straight to handleAuthCode, with no
     * receiver involved.
     */
    private fun registerAuthCallback() {
        WeChatAuthManager.setAuthCallback(object : WeChatAuthManager.AuthCallback {
            override fun onAuthCode(authCode: String) {
                handleAuthCode(authCode)
            }
        })
    }

    /**
     * Builds the filter and receiver once and registers them on the current activity. It then
     * clears the WeChatAuthManager callback so that only the broadcast path delivers the code.
     */
    private fun registerAuthReceiver() {
        if (null == authIntentFilter) {
            authIntentFilter = IntentFilter(WeChatAuthManager.ACTION_AUTH_RESULT)
        }
        if (wechatAuthReceiver == null) {
            wechatAuthReceiver = LLWeChatAuthReceiver()
        }
        activity.registerReceiver(wechatAuthReceiver, authIntentFilter)
        WeChatAuthManager.setAuthCallback(null)
    }

    /**
     * Sets up the delivery path that fits the running package before sending the request, so the
     * code has somewhere to arrive.
     */
    private fun startWeChatAuth() {
        if (activity.packageName.equals(hostPackageName)) {
            registerAuthCallback()
        } else {
            registerAuthReceiver()
        }
        WeChatAuthManager.sendAuthRequest(activity)
    }
}
