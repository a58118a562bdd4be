/*
 * Supplies the host-side callbacks that the mini-app SDK resolves through the @ProxyService
 * annotation. They answer the SDK's questions about the host app, the signed-in user and the
 * device, and supply the UI it needs. Most overrides return fixed values or turn a feature down by
 * returning false or null. A few read live data from host singletons: QQMiniGameManager for
 * account and payment tokens, and HeadUserInfo for device identifiers. Shortcut creation is the
 * real flow: addShortcut checks launcher support, createShortcut builds a launch intent and loads
 * the icon asynchronously, and the image callback pins or broadcasts the shortcut, falling back to
 * a settings dialog. Nested classes carry the deferred work: a UI-thread login toast, a more-menu
 * analytics reporter, the legacy shortcut callback and the dialog click handler.
 */
package miniapp.proxy

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.location.Location
import android.os.Build
import android.os.ResultReceiver
import android.provider.Settings
import android.util.Log

import com.ll.llgame.module.qq_mini_game.QQMiniGameManager
import com.ll.llgame.module.qq_mini_game.view.ShortcutLauncherActivity
import com.tencent.qqmini.sdk.annotation.ProxyService
import com.tencent.qqmini.sdk.core.manager.HttpServer
import com.tencent.qqmini.sdk.launcher.AppLoaderFactory
import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext
import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniAppProxy
import com.tencent.qqmini.sdk.launcher.core.utils.AppBrandTask
import com.tencent.qqmini.sdk.launcher.model.AppState
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo
import com.tencent.qqmini.sdk.launcher.ui.MoreItem
import com.tencent.qqmini.sdk.launcher.ui.MoreItemList
import com.tencent.qqmini.sdk.launcher.ui.OnMoreItemSelectedListener
import com.tencent.qqmini.sdk.ui.BaseBrowserFragment
import com.tencent.qqmini.sdk.ui.DefaultMoreItemSelectedListener
import com.tencent.qqmini.sdk.ui.OnAppCloseAction
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R

import domain.image.BitmapCallback
import domain.image.ImageLoader
import app.lib.stat.report.Analytics
import app.common.jump.ViewJumpManager
import app.common.format.event.EventIds
import app.common.format.ShortcutSupportChecker
import app.widget.dialog.DialogConfig
import app.widget.dialog.DialogManager
import app.init.user.HeadUserInfo
import miniapp.drawable.SizedDrawable
import app.utils.ApplicationUtils
import base.utils.ToastUtil
import lib.utils.core.log.LogUtils

import java.io.Closeable
import java.util.ArrayList

import org.json.JSONObject

/**
 * Registers this class as the provider for MiniAppProxy; it holds no mutable state, only the log
 * tag below, so any instance behaves the same.
 */
@ProxyService(proxy = MiniAppProxy::class)
class MiniAppProxyImpl : MiniAppProxy() {

    private val logTag = "MiniAppProxyImpl"

    override fun addShortcut(context: Context, info: MiniAppInfo?, result: AsyncResult?): Boolean {
        val shortcutSupport = ShortcutSupportChecker.supportState(context)
        // Only a state known to be unsupported leads to the settings dialog; UNKNOWN is grouped
        // with SUPPORTED, so devices that cannot report their support still attempt creation.
        if (shortcutSupport != ShortcutSupportChecker.SUPPORTED && shortcutSupport != ShortcutSupportChecker.UNKNOWN) {
            showShortcutPermissionDialog()
        } else {
            createShortcut(context, info)
        }
        // Returns true on both branches, so the caller sees the request as handled even when only
        // the dialog was shown; the outcome reaches the user through toasts, and result is never
        // called.
        return true
    }


    /**
     * Accepts every file or URL without inspecting it, whatever the type.
     */
    override fun verifyFile(type: Int, pathOrUrl: String?): Boolean {
        return true
    }

    override fun needLogin(context: Context?, info: MiniAppInfo?, loginState: Int, ret: AsyncResult?): Boolean {
        // LoginHintTask shows toasts, so it is posted to the UI thread; true is returned at once,
        // without waiting for the task and without touching ret.
        AppBrandTask.runTaskOnUiThread(LoginHintTask(loginState))
        return true
    }

    override fun getLoginSig(): ByteArray? {
        // The uin and login key are read from QQMiniGameManager at call time, so every signature
        // reflects the current login.
        val loginSigJson = try {
            JSONObject().apply {
                put("uin", QQMiniGameManager.getInstance().readUin())
                put("login_key", QQMiniGameManager.getInstance().readLoginKey())
            }.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // A JSONObject never serializes to an empty string, so this fallback applies only when
        // building the object threw; it then sends a uin of 0 and a not_login key.
        val loginSig = loginSigJson.ifEmpty { "{\"uin\":0,\"login_key\":\"not_login\"}" }
        // Kotlin's toByteArray defaults to UTF-8, so the fallback literal becomes its plain ASCII
        // bytes.
        return loginSig.toByteArray()
    }

    override fun getPayMode(): Int {
        return 2
    }

    override fun enterQRCode(context: Context?, useClose: Boolean, result: AsyncResult?): Boolean {
        return false
    }

    override fun onAppClose(info: MiniAppInfo?, closeable: Closeable): OnAppCloseAction? {
        // Closes the handle here and swallows any failure, so no exception from closing reaches
        // the SDK; no OnAppCloseAction is returned.
        try {
            closeable.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onAppStateChange(context: Context?, info: MiniAppInfo?, @AppState appState: Int) {
        // State 0 and states 1 to 5 log at debug level and return early. Only other values fall
        // through the info log to the error log after the when, so an unrecognised state such as 9
        // is logged twice.
        when (appState) {
            0 -> {
                Log.d(logTag, "qq mini game start")
                return
            }
            1, 2, 3, 4, 5 -> {
                Log.d(logTag, "${info?.name},${info?.appId},onAppStateChange $appState")
                return
            }
            else -> {
                Log.i(logTag, "onAppStateChange unknow appState=$appState")

            }
        }
        Log.e(logTag, "${info?.name},${info?.appId},unknown AppState $appState")
    }

    override fun getLoginType(): Int {
      return 1
    }

    /**
     * Returns false for both capsule buttons, so this proxy takes no action of its own on these
     * clicks.
     */
    override fun onCapsuleButtonCloseClick(context: IMiniAppContext?): Boolean {
        return false
    }

    override fun onCapsuleButtonMoreClick(context: IMiniAppContext?): Boolean {
        return false
    }

    override fun sendData(bytes: ByteArray?, senderListener: SenderListener?) {
        // Sending is handed to the SDK's HttpServer, and the listener is passed through unchanged
        // to receive the outcome.
        HttpServer.sendData(bytes, senderListener)
    }

    override fun getSoPath(): String? {
        return null
    }

    /**
     * The app name, AMS id, app id and platform id below are constants returned exactly as
     * written, not read from configuration.
     */
    override fun getAppName(): String {
        return "hln"
    }

    override fun getAmsAppId(): String {
        return ""
    }

    override fun getAppId(): String {
        return "YOUR_APP_ID"
    }

    override fun getPlatformId(): String {
        return "2020"
    }

    override fun isDebugVersion(): Boolean {
        return false
    }

    override fun getPlatformQUA(): String? {
        return null
    }

    override fun startBrowserActivity(context: Context?, intent: Intent?): Boolean {
        // The context is cast to Activity, so a non-Activity context throws ClassCastException; a
        // null context passes the cast as null.
        BaseBrowserFragment.launchNormal(context as Activity?, intent)
        return true
    }

    override fun getNickName(): String {
        return ""
    }

    override fun getMoreItems(builder: MoreItemList.Builder?): ArrayList<MoreItem> {
        // builder is dereferenced with !!, so a null builder throws. Entries are added in the
        // order share, shortcut, restart, about, complaint, and their ids are what
        // MoreItemReporter matches.
        builder!!.addShareWxFriends("微信好友", R.drawable.mini_sdk_channel_wx_friend)
                .addShortcut("添加到桌面", R.drawable.mini_sdk_shortcut)
                .addRestart("重启小程序", R.drawable.mini_sdk_restart_miniapp)
                .addAbout("关于", R.drawable.mini_sdk_about)
                .addComplaint("举报", R.drawable.mini_sdk_browser_report)
        return builder.build()
    }

    override fun getMoreItemSelectedListener(): OnMoreItemSelectedListener {
        // A new reporter is created on each call; it keeps no state, so separate instances behave
        // the same.
        return MoreItemReporter()
    }

    override fun log(priority: Int, tag: String?, text: String?, tr: Throwable?) {
        // A null text becomes an empty string so the Log calls always get text; tag is passed
        // through as given.
        val text = text ?: ""
        // SDK priorities map to the matching android.util.Log level, and any unmatched value falls
        // to Log.v. The Throwable overload is used only when tr is non-null.
        when (priority) {
            MiniAppProxy.LOG_DEBUG -> {
                if (tr == null) {
                    Log.d(tag, text)
                } else {
                    Log.d(tag, text, tr)
                }
            }
            MiniAppProxy.LOG_INFO -> {
                if (tr == null) {
                    Log.i(tag, text)
                } else {
                    Log.i(tag, text, tr)
                }
            }
            MiniAppProxy.LOG_WARN -> {
                if (tr == null) {
                    Log.w(tag, text)
                } else {
                    Log.w(tag, text, tr)
                }
            }
            MiniAppProxy.LOG_ERROR -> {
                if (tr == null) {
                    Log.e(tag, text)
                } else {
                    Log.e(tag, text, tr)
                }
            }
            else -> {
                if (tr == null) {
                    Log.v(tag, text)
                } else {
                    Log.v(tag, text, tr)
                }
            }
        }
    }

    /**
     * Every identifier getter from here to getDeviceId returns the same HeadUserInfo.mIMEI value,
     * whatever the slot, except getAndroidId.
     */
    override fun getMeid(slotId: Int): String {
        return HeadUserInfo.mIMEI
    }

    override fun getMeid(): String {
        return HeadUserInfo.mIMEI
    }

    override fun getImei(slotId: Int): String {
        return HeadUserInfo.mIMEI
    }

    override fun getImei(): String {
        return HeadUserInfo.mIMEI
    }

    override fun getImsi(context: Context?): String {
        return HeadUserInfo.mIMEI
    }

    override fun getSSID(): String {
        return HeadUserInfo.mIMEI
    }

    override fun getAndroidId(): String {
        // Reads ANDROID_ID through the context held by AppLoaderFactory rather than a passed-in
        // one, so that factory must already have a context.
        val context =  AppLoaderFactory.g().getContext();
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID);
    }

    override fun getDeviceId(): String {
        return HeadUserInfo.mIMEI
    }

    override fun getDeviceId(slotId: Int): String {
        return HeadUserInfo.mIMEI
    }

    override fun getTbsVersion(): Int {
        return 1
    }

    /**
     * Location features are declined: this getter returns null, and the async, choose and open
     * variants return false without calling result.
     */
    override fun getLocation(context: Context?, needUpdate: Boolean): Location? {
        return null
    }

    override fun getLocation(context: Context?, scene: String?, needUpdate: Boolean, result: AsyncResult?): Boolean {
        return false;
    }

    override fun chooseLocation(context: Context?, result: AsyncResult?): Boolean {
        return false
    }

    override fun openLocation(context: Context?, longitude: Double, latitude: Double, scale: Int, name: String?, address: String?): Boolean {
        return false
    }

    /**
     * Does nothing; audio focus is left as it is.
     */
    override fun muteAudioFocus(context: Context?, bMute: Boolean) {

    }

    /**
     * Ignores every notification type and info.
     */
    override fun notifyMiniAppInfo(type: Int, info: MiniAppInfo?) {

    }

    override fun getAppVersion(): String {
        // The version name comes from the host app's package through ApplicationUtils.
        return ApplicationUtils.getVersionName(ApplicationUtils.getContext())
    }

    override fun openSchema(context: Context?, schema: String?, resultReceiver: ResultReceiver?): Boolean {
        return false;
    }

    override fun getBuildBrand(): String {
        return Build.BRAND
    }

    override fun getBuildModel(): String {
        return Build.MODEL
    }

    override fun getBuildManufacturer(): String {
        return Build.MANUFACTURER
    }

    override fun getBuildCpuABI(): String {
        return Build.CPU_ABI
    }

    override fun getBuildCpuABI2(): String {
        return Build.CPU_ABI2
    }

    override fun isABI64(): Boolean {
        // True only when the first supported ABI is arm64-v8a; a device whose primary ABI is, for
        // example, x86_64 reports false.
        return Build.SUPPORTED_ABIS[0] == "arm64-v8a"
    }

    override fun getPayAccessToken(): String {
        // The access token, open id and pay token are read live from QQMiniGameManager on each
        // call, so they follow whatever that manager currently holds.
        return QQMiniGameManager.getInstance().accessToken
    }

    override fun getPayOpenId(): String {
        // Logs the open id at error level on every call before returning it; getAccount returns
        // the same value.
        LogUtils.e(logTag, "payOpenId:${QQMiniGameManager.getInstance().openId}")
        return QQMiniGameManager.getInstance().openId
    }

    override fun getPayOpenKey(): String {
        return QQMiniGameManager.getInstance().payToken
    }

    /**
     * No A2 value is supplied, and the game user info and package list getters return null.
     */
    override fun getA2(): String {
        return ""
    }

    override fun getGameUserInfo(): MutableMap<String, String>? {
        return null
    }

    override fun getInstalledPackages(context: Context?, flags: Int): MutableList<PackageInfo>? {
        return null
    }

    /**
     * Does nothing and never invokes callBack.
     */
    override fun setDrawableCallback(pIconDrawable: Drawable?, callBack: IDrawableLoadedCallBack?) {

    }

    override fun getAccount(): String {
        LogUtils.e(logTag, "account:${QQMiniGameManager.getInstance().openId}")
        return QQMiniGameManager.getInstance().openId
    }

    override fun getDrawable(context: Context, iconUrl: String?, defaultWidthDp: Int, defaultHeightDp: Int, customDrawable: Drawable?): Drawable {
        // The drawable is built from the icon URL and the optional custom drawable, then sized
        // from the default width and height in dp using this context.
        val sizedDrawable = SizedDrawable(context, iconUrl, customDrawable)
        sizedDrawable.setSize(context, defaultWidthDp, defaultHeightDp)
        return sizedDrawable
    }

    override fun openImagePreview(context: Context?, index: Int, imgList: List<String>?): Boolean {
        return false;
    }

    override fun downloadApp(context: Context?, info: MiniAppInfo?, url: String?, md5: String?, secondaryChannel: String?, autoInstall: String?): Boolean {
        return false;
    }

    override fun openChoosePhotoActivity(context: Context?, maxCount: Int, listener: IChoosePhotoListner?): Boolean {
        return false;
    }

    private fun createShortcut(context: Context, info: MiniAppInfo?) {
        // 创建快捷方式
        val launchIntent = Intent(context, ShortcutLauncherActivity::class.java)
        // ShortcutLauncherActivity receives ACTION_MAIN plus the app id extra when the shortcut is
        // tapped; a null info leaves that extra null.
        launchIntent.action = Intent.ACTION_MAIN
        launchIntent.putExtra(ShortcutLauncherActivity.EXTRA_APP_ID, info?.appId)
        // API 26 and up pin through ShortcutManager; older versions use the launcher install
        // broadcast in ShortcutIconCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //兼容android O上创建快捷方式
            val shortcutManager = context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
            // The icon loads asynchronously, so the pin request and its toasts run later in the
            // callback. info must be non-null by then, because its name is read with !!. The app
            // id doubles as the shortcut id, so pinning the same app again reuses that id.
            if (shortcutManager.isRequestPinShortcutSupported) {

                //加载图标
                ImageLoader.getInstance().load(info?.iconUrl, BitmapCallback { input ->
                    //创建一个ShortcutInfo
                    val shortcutInfo = ShortcutInfo.Builder(context, info?.appId)
                            .setShortLabel(info!!.name) //设置短标签
                            .setLongLabel(info.name) //设置长标签
                            .setIcon(Icon.createWithBitmap(input)) //设置icon
                            .setIntent(launchIntent) //点击图标所执行的Intent
                            .build()

                    //请求固定快捷方式时的回调intent
                    val shortcutIntent = PendingIntent.getBroadcast(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)

                    //将快捷方式添加到桌面
                    val addSuccess = shortcutManager.requestPinShortcut(shortcutInfo, shortcutIntent.getIntentSender())
                    // On false the user gets the failure toast and then the settings dialog, as in
                    // the unsupported branch of addShortcut.
                    if (addSuccess) {
                        ToastUtil.show("已添加到桌面")
                    } else {
                        ToastUtil.show("添加失败")
                        showShortcutPermissionDialog()
                    }
                })
            } else {
                // A launcher that cannot pin gets only a failure toast, without the settings
                // dialog.
                ToastUtil.show("添加失败")
            }
        } else {
            //加载图标
            ImageLoader.getInstance().load(info?.iconUrl, ShortcutIconCallback(info, launchIntent, context))
        }
    }

    /**
     * The positive button goes to SettingsDialogCallback, which opens this app's permission
     * settings; the embedded newline splits the message over two lines.
     */
    private fun showShortcutPermissionDialog() {
        DialogManager.showConfirm("无法添加快捷方式",
                "若桌面未展示，请前往系统设置${"\n"}打开\"创建桌面快捷方式\"的权限",
                "去设置", "取消", SettingsDialogCallback())
    }

    /**
     * Runs on the UI thread through needLogin. State 1 or 2 first shows its own toast and every
     * state then shows the generic login-needed toast, so those two states produce two toasts in a
     * row.
     */
    private class LoginHintTask constructor(private val loginState: Int) : Runnable {
        override fun run() {
            when (loginState) {
                1 -> ToastUtil.show("QQ 小游戏未登录")
                2 -> ToastUtil.show("QQ小游戏登录态失效")
            }
            ToastUtil.show("需要登录后才能完成操作")
        }
    }

    private class MoreItemReporter : DefaultMoreItemSelectedListener() {
        override fun onMoreItemSelected(context: IMiniAppContext?, id: Int) {
            // super runs first so the SDK's default handling of the chosen item still happens;
            // this subclass only adds reporting.
            super.onMoreItemSelected(context, id)
            val eventId: Int
            // Only share, restart and shortcut map to event ids; about, complaint and any other id
            // become -1 and are not reported.
            when (id) {
                MoreItem.ID_SHARE_WX_FRIENDS -> eventId = EventIds.MORE_ITEM_SHARE_WX_FRIENDS
                MoreItem.ID_RESTART -> eventId = EventIds.MORE_ITEM_RESTART
                MoreItem.ID_SHORTCUT -> eventId = EventIds.MORE_ITEM_SHORTCUT
                else -> eventId = -1
            }
            if (eventId != -1) {
                Analytics.getInstance().newBuilder().apply {
                    // The game id is attached only when a context is present; the event is
                    // reported even without it.
                    if (context != null) {
                        put("gameID", context.miniAppInfo.appId)
                    }
                }.report(eventId)
            }
        }
    }

    /**
     * 快捷方式回调
     */
    private class ShortcutIconCallback(
            private val info: MiniAppInfo?,
            private val launchIntent: Intent,
            private val appContext: Context
    ) : BitmapCallback {
        override fun onBitmapLoaded(input: Bitmap?) {
            val intent = Intent(Intent.ACTION_CREATE_SHORTCUT)
            // The first action is replaced here, so only the launcher INSTALL_SHORTCUT action is
            // broadcast, carrying the name, the loaded bitmap as icon, and the launch intent to
            // fire on tap.
            intent.action = "com.android.launcher.action.INSTALL_SHORTCUT"
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, info?.name)
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, input)
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent)
            appContext.sendBroadcast(intent)
            // The broadcast returns no result, so this success toast is shown on every call,
            // whether or not a launcher acted on it.
            ToastUtil.show("已添加到桌面")
        }
    }

    private class SettingsDialogCallback : DialogConfig.OnDialogClickListener {
        override fun onPositiveClick(dialog: Dialog, context: Context?) {
            dialog.dismiss()
            // context is dereferenced with !!, so it must be non-null here; the settings page
            // opened is the one for this app's package name.
            ViewJumpManager.openPermissionSettings(context!!.packageName)
        }

        override fun onNegativeClick(dialog: Dialog, context: Context?) {
            dialog.dismiss()
        }
    }
}
