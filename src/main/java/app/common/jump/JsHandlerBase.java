/*
 * Each public method maps one page command to a screen jump, a dialog, a system service or an
 * EventBus post, and most finish by calling answer, which sends the result to the subclass's
 * onJsString. Arguments are read through json and arg, so a param that is not JSON acts as the
 * value of whatever key is asked for. Targets come from context, which prefers the WebView's
 * context, then the top activity from ActivityStack, then the application context. Commands that
 * need a signed-in user go through withLogin, which runs the action at once or after LoginManager
 * reports code 0.
 */
package app.common.jump;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ll.llgame.model.UserInfo;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.common.login.LoginManager;
import app.config.UrlConfig;
import app.module.home.view.tab.MainTabManager;
import app.module.pay.center.GPPayCenter;
import app.game.limit.CallbackBroadcaster;
import app.module.pay.channel.PayChannelBaseParam;
import app.util.base.prefs.PrefsStore;
import app.util.net.NetworkUtil;
import app.utils.ApplicationUtils;
import app.widget.dialog.DialogConfig;
import app.widget.dialog.DialogManager;
import base.utils.ToastUtil;
import core.sdk.share.model.ShareInfo;
import core.sdk.share.model.ShareResult;
import lib.utils.core.BrowserUtils;
import lib.utils.core.log.LogUtils;
import ui.share.ShareDialogs;

/**
 * The app's side of the H5 JS commands: one method per command, run on the main thread
 * ({@link #handler}). A param is the page's JSON argument, or a plain string for one value; a
 * callback names the page function that gets the answer, a JSON object with "code" (0 done,
 * otherwise failed or cancelled) sent through {@link #onJsString} as
 * {@code javascript:callback({...})}. The WebView may be null; pages are then opened from the top
 * activity. Commands that report a change the app's own pages show are posted on EventBus as a
 * {@link JsDataEvent}. Sign-in, pay and share go through LoginManager, billing
 * (ViewJumpManager.rechargeWithLogin) and ShareDialogs.
 */
public abstract class JsHandlerBase {

    private static final String TAG = "JsHandlerBase";

    /**
     * Preference key written by tipScript and read by isScriptTipped, which treats it as false
     * until the first tip is shown.
     */
    private static final String KEY_SCRIPT_TIPPED = "js_script_tipped";

    /**
     * Preference key that holds the raw param of the last onNotifyScriptState call.
     */
    private static final String KEY_SCRIPT_STATE = "js_script_state";

    /**
     * Bound to the main looper, so work posted to it runs on the UI thread whatever thread
     * delivers the page command.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void onAttach(WebView webView);

    /**
     * Receives each javascript: string built by answer; the webView passed in may be null when the
     * command came without one.
     */
    public abstract void onJsString(String js, WebView webView);

    /**
     * Posted on EventBus by notifyData, refreshUserData and onNotifyScriptState. command is the JS
     * method name and param is the page's raw argument, left unparsed, so subscribers read any
     * JSON themselves.
     */
    public static final class JsDataEvent {
        public final String command;
        public final String param;

        public JsDataEvent(String command, String param) {
            this.command = command;
            this.param = param;
        }
    }

    /**
     * Posts the same finish broadcast as exitH5Game; nothing here checks which screen is showing.
     */
    public void closeWebView() {
        CallbackBroadcaster.Companion.getInstance().broadcastFinish();
    }

    public void exitH5Game() {
        CallbackBroadcaster.Companion.getInstance().broadcastFinish();
    }

    /**
     * Finishes the top activity only when it is a SimpleWebViewActivity; any other top activity,
     * or none, is left alone, and param is not read.
     */
    public void closeQrCodeWebView(String param) {
        Activity top = activity();
        if (top instanceof SimpleWebViewActivity) {
            top.finish();
        }
    }

    public void jumpAllReservationGameList() {
        ViewJumpManager.openMyReservations();
    }

    /**
     * Passes the top activity's class name as the second argument, or null when no activity is
     * tracked.
     */
    public void jumpToCoolplayIntroPage() {
        Activity top = activity();
        ViewJumpManager.openSmallGame(context(null), top != null ? top.getClass().getName() : null);
    }

    public void jumpToHomePage() {
        ViewJumpManager.openHome(activity());
    }

    /**
     * Opens the home screen on tab index 2.
     */
    public void openRootToolList() {
        ViewJumpManager.openHomeTab(context(null), 2);
    }

    public void openVoucherList() {
        ViewJumpManager.openVoucherPageDefault();
    }

    /**
     * arg returns the whole param when it is not JSON, so both "3" and {"tab":"3"} open tab 3. An
     * empty, missing or non-numeric value falls back to HOME_TAB through toInt.
     */
    public void jumpMainTab(String param) {
        ViewJumpManager.openHomeTab(context(null), toInt(arg(param, "tab"), MainTabManager.HOME_TAB));
    }

    /**
     * param is not read; the command always opens the small-game task list.
     */
    public void jumpToTaskList(String param) {
        ViewJumpManager.INSTANCE.openSmallGameTasks();
    }

    /**
     * For a plain URL param the title is empty and the URL is the param itself; for a JSON param
     * both come from "title" and "url".
     */
    public void openWebView(String param) {
        ViewJumpManager.showWebViewSimple(context(null), json(param).optString("title"), arg(param, "url"));
    }

    /**
     * Answers 0 right after starting the jump; this command has no failure code.
     */
    public void jumpToGiftList(String param, String callback) {
        ViewJumpManager.openMyGift(context(null));
        answer(callback, null, 0);
    }

    /**
     * A missing "tab" passes -1 and a missing "gameId" passes 0, following JSONObject's opt
     * defaults.
     */
    public void jumpToZone(String param, String callback) {
        JSONObject p = json(param);
        ViewJumpManager.openGameDetail(context(null), p.optString("appName"), p.optString("pkgName"),
                p.optLong("gameId"), p.optInt("tab", -1));
        answer(callback, null, 0);
    }

    /**
     * The arguments here come in the order callback, then webView, unlike the param, callback,
     * webView order that most commands use.
     */
    public void jumpToMyInfo(String callback, WebView webView) {
        ViewJumpManager.openMyInfo();
        answer(callback, webView, 0);
    }

    public void jumpToMyQuestionAndAnswer(WebView webView, String callback) {
        ViewJumpManager.openMyQuestions();
        answer(callback, webView, 0);
    }

    public void jumpToAccountRecycle(String param, String callback, WebView webView) {
        ViewJumpManager.openAccountRecycle(false);
        answer(callback, webView, 0);
    }

    public void jumpToAppDetailPage(String param, String callback, WebView webView) {
        JSONObject p = json(param);
        ViewJumpManager.openGameDetail(context(webView), p.optString("appName"), p.optString("pkgName"),
                p.optLong("gameId"));
        answer(callback, webView, 0);
    }

    public void jumpToBillRecord(String param, String callback, WebView webView) {
        ViewJumpManager.openBill(context(webView));
        answer(callback, webView, 0);
    }

    /**
     * Opens the user info page, the same target as openRealPersonView and jumpToMyInfo.
     */
    public void jumpToBindPhone(String param, String callback, WebView webView) {
        ViewJumpManager.openMyInfo();
        answer(callback, webView, 0);
    }

    public void openBindPhoneView(String param, String callback, WebView webView) {
        jumpToBindPhone(param, callback, webView);
    }

    public void openRealPersonView(String param, String callback, WebView webView) {
        ViewJumpManager.openMyInfo();
        answer(callback, webView, 0);
    }

    public void jumpToCMoneyRecord(String param, String callback, WebView webView) {
        ViewJumpManager.INSTANCE.openRechargeRecord();
        answer(callback, webView, 0);
    }

    public void jumpToFeedback(String param, String callback, WebView webView) {
        ViewJumpManager.openFeedback(context(webView), json(param).optString("gameName"));
        answer(callback, webView, 0);
    }

    /**
     * An empty or absent "url" falls back to UrlConfig's game rank page.
     */
    public void jumpToLeaderBoard(String param, String callback, WebView webView) {
        String url = arg(param, "url");
        ViewJumpManager.showWebViewSimple(context(webView), "排行榜",
                TextUtils.isEmpty(url) ? UrlConfig.INSTANCE.getGameRankUrl() : url);
        answer(callback, webView, 0);
    }

    /**
     * "tab" defaults to 0, and "H5" is passed as the last argument.
     */
    public void jumpToMyAppPage(String param, String callback, WebView webView) {
        ViewJumpManager.openDownloadMain(context(webView), json(param).optInt("tab", 0), "H5");
        answer(callback, webView, 0);
    }

    public void jumpToMyIncome(String param, String callback, WebView webView) {
        ViewJumpManager.INSTANCE.openMyIncome();
        answer(callback, webView, 0);
    }

    public void jumpToWithdraw(String param, String callback, WebView webView) {
        ViewJumpManager.INSTANCE.openWithdraw();
        answer(callback, webView, 0);
    }

    /**
     * Opens UrlConfig.vipUrl with an empty title through the web view opener that requires
     * sign-in, then answers 0 at once.
     */
    public void jumpToVipWelfare(String param, String callback, WebView webView) {
        ViewJumpManager.openWebViewWithLogin$default(context(webView), "", UrlConfig.vipUrl, false, null, 24, null);
        answer(callback, webView, 0);
    }

    /**
     * param is not read; the command opens the same task list as jumpToTaskList.
     */
    public void buqianDoTask(String param, String callback, WebView webView) {
        ViewJumpManager.INSTANCE.openSmallGameTasks();
        answer(callback, webView, 0);
    }

    public void jumpToPage(String param, String callback, WebView webView) {
        openScheme(param, callback, webView);
    }

    /**
     * When no activity handles the URI, the ActivityNotFoundException is caught and the page gets
     * code 1 instead of the app crashing; other exceptions from openUri are not caught here.
     */
    public void openScheme(String param, String callback, WebView webView) {
        try {
            ViewJumpManager.openUri(context(webView), arg(param, "url"));
            answer(callback, webView, 0);
        } catch (ActivityNotFoundException e) {
            answer(callback, webView, 1);
        }
    }

    /**
     * Answers 0 whatever BrowserUtils does with the URL.
     */
    public void openBrowser(String param, String callback, WebView webView) {
        BrowserUtils.openUrl(context(webView), arg(param, "url"));
        answer(callback, webView, 0);
    }

    /**
     * optString with a null fallback passes null rather than an empty string when "gamePkg" is
     * absent; "needShowShare" defaults to false.
     */
    public void openWebViewV2(String param, String callback, WebView webView) {
        JSONObject p = json(param);
        ViewJumpManager.openWebView(context(webView), p.optString("title"), arg(param, "url"), false,
                p.optString("gamePkg", null), p.optBoolean("needShowShare"), 1000, p.optString("shareUrl"));
        answer(callback, webView, 0);
    }

    /**
     * A non-empty "qq" field opens a chat, with "type" defaulting to 1. Otherwise the page at
     * InitManager's wpaUrl opens, and that value is null until start-up sets it.
     */
    public void openCustomerService(String param, String callback, WebView webView) {
        JSONObject p = json(param);
        if (!TextUtils.isEmpty(p.optString("qq"))) {
            ViewJumpManager.openQqChat(p.optString("qq"), p.optInt("type", 1));
        } else {
            ViewJumpManager.showWebViewSimple(context(webView), "", InitManager.instance.getWpaUrl());
        }
        answer(callback, webView, 0);
    }

    /**
     * Code 1 means no app could show the chooser. Code 0 only means the chooser started, because
     * the picked image is not returned to the page here.
     */
    public void jumpToChoosePic(String param, String callback, WebView webView) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        answer(callback, webView, start(context(webView), Intent.createChooser(pick, null)) ? 0 : 1);
    }

    /**
     * Code 0 needs both a launch intent for "pkgName" and a successful start. A package with no
     * launch intent, such as one that is not installed, gives code 1.
     */
    public void openApplication(String param, String callback, WebView webView) {
        Context context = context(webView);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(arg(param, "pkgName"));
        answer(callback, webView, launch != null && start(context, launch) ? 0 : 1);
    }

    /**
     * Answers at once with the current user fields, whether or not the user is signed in.
     */
    public void getAuthentication(WebView webView, String callback) {
        answer(callback, webView, userJson());
    }

    /**
     * Signs in first if needed, then sends the user fields; a failed login sends only its code.
     * param is not read.
     */
    public void authorize(WebView webView, String callback, String param) {
        withLogin(context(webView), callback, webView, () -> answer(callback, webView, userJson()));
    }

    /**
     * Tells the app pages to reload user data, then answers with the fields as they stand now, not
     * after any reload.
     */
    public void refreshUserData(WebView webView, String callback) {
        EventBus.getDefault().post(new JsDataEvent("refreshUserData", ""));
        answer(callback, webView, userJson());
    }

    /**
     * On login code 0 the page gets the user fields, which include code 0; any other code is
     * passed back alone.
     */
    public void jumpToLogin(String param, String callback, WebView webView) {
        LoginManager.getInstance().login(context(webView),
                code -> answer(callback, webView, code == 0 ? userJson() : result(code)));
    }

    /**
     * Clears the stored user and answers 0; unlike refreshUserData, no event is posted.
     */
    public void logout(String param, String callback, WebView webView) {
        UserInfoManager.clearUserInfo();
        answer(callback, webView, 0);
    }

    /**
     * Answers 1 when the checked package is not installed. Otherwise it opens UrlConfig.wxBindUrl
     * through the sign-in opener and answers 0 at once.
     */
    public void weChatAuthorize(String callback, WebView webView) {
        if (!PackageChecker.Companion.getInstance().isInstalled("com.tencent.mm")) {
            answer(callback, webView, 1);
            return;
        }
        ViewJumpManager.openWebViewWithLogin$default(context(webView), "", UrlConfig.wxBindUrl, false, null, 24, null);
        answer(callback, webView, 0);
    }

    /**
     * Extends the user fields with the app version, the package name and a network flag, for
     * example {"code":0,"isLogin":true,...,"network":false} when offline.
     */
    public void query(String param, String callback, WebView webView) {
        Context context = context(webView);
        JSONObject info = userJson();
        put(info, "versionName", ApplicationUtils.getVersionName(context));
        put(info, "packageName", context.getPackageName());
        put(info, "network", NetworkUtil.isNetworkAvailable(context));
        answer(callback, webView, info);
    }

    /**
     * The billing result's mErrCode is sent to the page as code without being mapped.
     */
    public void openCharge(String param, String callback, WebView webView) {
        ViewJumpManager.rechargeWithLogin(context(webView), result -> answer(callback, webView, result.mErrCode));
    }

    public void buyDuobaoMoney(String param, String callback, WebView webView) {
        openCharge(param, callback, webView);
    }

    /**
     * Opens the pay URL with an empty PayChannelBaseParam; "jumpToSystemBrowser" defaults to
     * false. Answers 0 once the page is opened, not when payment ends.
     */
    public void transferPayUrl(String param, String callback, WebView webView) {
        ViewJumpManager.openPayWebView(context(webView), arg(param, "url"), new PayChannelBaseParam(),
                json(param).optBoolean("jumpToSystemBrowser"));
        answer(callback, webView, 0);
    }

    /**
     * param is not read; the command only tells GPPayCenter that the pay flow is finished.
     */
    public void onPayFinish(String param) {
        GPPayCenter.getSingleton().finishPay();
    }

    /**
     * A missing "code" reads as -1, so only an explicit 0 shows the success screen, and nothing is
     * shown when no activity is on top.
     */
    public void rechargeCallback(String param) {
        Activity top = activity();
        if (top != null && json(param).optInt("code", -1) == 0) {
            ViewJumpManager.INSTANCE.showRechargeSuccess(top);
        }
    }

    /**
     * The share dialog needs an activity, so with none on top the page gets 1 at once. A success
     * status becomes 0, and any other status is sent back as its raw value.
     */
    public void share(String param, String callback, WebView webView) {
        Activity top = activity();
        if (top == null) {
            answer(callback, webView, 1);
            return;
        }
        JSONObject p = json(param);
        ShareInfo info = new ShareInfo();
        info.setTitle(p.optString("title"));
        info.setSummary(p.optString("content"));
        info.setImageUrl(p.optString("imageUrl"));
        info.setUrl(p.optString("url"));
        info.setShareCallback(shared -> answer(callback, webView,
                shared.getStatus() == ShareResult.STATUS_SUCCESS ? 0 : shared.getStatus()));
        ShareDialogs.createShareDialog(top, info).show();
    }

    /**
     * A plain string param is shown as it is; a JSON param shows its "msg" value.
     */
    public void showToast(String param) {
        ToastUtil.show(arg(param, "msg"));
    }

    /**
     * A missing title, confirm text or cancel text falls back to a string resource. Confirm
     * answers 0 and cancel answers 1, and each button closes the dialog before answering.
     */
    public void showConfirm(String param, String callback, WebView webView) {
        JSONObject p = json(param);
        Context context = ApplicationUtils.getContext();
        DialogManager.showConfirm(p.optString("title", context.getString(R.string.tips)), p.optString("content"),
                p.optString("confirmText", context.getString(R.string.js_confirm)),
                p.optString("cancelText", context.getString(R.string.dialog_cancel)),
                new DialogConfig.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog, Context context) {
                        dialog.dismiss();
                        answer(callback, webView, 0);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog, Context context) {
                        dialog.dismiss();
                        answer(callback, webView, 1);
                    }
                });
    }

    /**
     * Marks the tip as shown as soon as the dialog opens, not when the user confirms, so
     * isScriptTipped reports true even if the dialog is closed another way.
     */
    public void tipScript(String param, String callback, WebView webView) {
        DialogConfig config = new DialogConfig();
        config.setTitle(ApplicationUtils.getContext().getString(R.string.tips));
        config.setContent(arg(param, "content"));
        config.setPositiveText(ApplicationUtils.getContext().getString(R.string.js_confirm));
        config.setHideNegative(true);
        DialogManager.show(config);
        PrefsStore.putBoolean(KEY_SCRIPT_TIPPED, true);
        answer(callback, webView, 0);
    }

    /**
     * Answers {"code":0,"tipped":...}, where tipped is false until tipScript has run.
     */
    public void isScriptTipped(String param, String callback, WebView webView) {
        answer(callback, webView, put(result(0), "tipped", PrefsStore.getBoolean(KEY_SCRIPT_TIPPED, false)));
    }

    /**
     * Stores the raw state string and posts it as an event; no answer is sent, because the command
     * takes no callback.
     */
    public void onNotifyScriptState(String param) {
        PrefsStore.putString(KEY_SCRIPT_STATE, param);
        EventBus.getDefault().post(new JsDataEvent("onNotifyScriptState", param));
    }

    /**
     * Copies the "text" value, or the whole param when it is not JSON, as plain text.
     */
    public void copyToClipboard(WebView webView, String callback, String param) {
        ClipboardManager clipboard = (ClipboardManager) context(webView).getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", arg(param, "text")));
        answer(callback, webView, 0);
    }

    /**
     * A SimpleWebViewActivity shows the title in its own titleView; any other activity gets the
     * window title.
     */
    public void setWebViewTitle(String param) {
        Activity top = activity();
        if (top instanceof SimpleWebViewActivity) {
            ((SimpleWebViewActivity) top).titleView.setText(arg(param, "title"));
        } else if (top != null) {
            top.setTitle(arg(param, "title"));
        }
    }

    /**
     * Only a SimpleWebViewActivity on top is styled. Color.parseColor throws
     * IllegalArgumentException on a bad value, and "color" is applied before "bgColor", so a bad
     * bgColor still leaves a good text color in place.
     */
    public void setTitleStyle(String param) {
        Activity top = activity();
        JSONObject p = json(param);
        if (!(top instanceof SimpleWebViewActivity)) {
            return;
        }
        try {
            TextView title = ((SimpleWebViewActivity) top).titleView;
            if (p.has("color")) {
                title.setTextColor(Color.parseColor(p.optString("color")));
            }
            if (p.has("bgColor")) {
                title.setBackgroundColor(Color.parseColor(p.optString("bgColor")));
            }
        } catch (IllegalArgumentException e) {
            LogUtils.warn(TAG, "bad title color in " + param);
        }
    }

    /**
     * Runs on a new thread because download blocks on the network. A data: URL is decoded from the
     * Base64 after its first comma; with no comma, indexOf gives -1 and the whole string is
     * decoded. Bytes that are not an image decode to a null bitmap and report failure.
     */
    public void saveImageToLocal(String param) {
        String src = arg(param, "url");
        new Thread(() -> {
            try {
                byte[] bytes = src.startsWith("data:")
                        ? Base64.decode(src.substring(src.indexOf(',') + 1), Base64.DEFAULT) : download(src);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                toastSaved(bitmap != null ? savePicture(bitmap) : null);
            } catch (IOException | IllegalArgumentException e) {
                LogUtils.e(TAG, "image not saved: " + e);
                toastSaved(null);
            }
        }).start();
    }

    /**
     * Draws the top window's decor view into a bitmap of the same size. A view not yet laid out
     * has zero width or height and is skipped, because createBitmap rejects zero sizes, so the
     * failure toast shows.
     */
    public void snapScreenToLocal() {
        Activity top = activity();
        View root = top != null ? top.getWindow().getDecorView() : null;
        File file = null;
        if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try {
                file = savePicture(bitmap);
            } catch (IOException e) {
                LogUtils.e(TAG, "screen not saved: " + e);
            }
        }
        toastSaved(file);
    }

    /**
     * The APK goes to the app's external downloads folder, named by the current milliseconds plus
     * ".apk", and the title defaults to the URL's last path segment. The answer carries the
     * DownloadManager id, which installApp accepts as "downloadId".
     */
    public void downloadPkg(String param, String callback, WebView webView) {
        Context context = context(webView);
        String url = arg(param, "url");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(json(param).optString("appName", Uri.parse(url).getLastPathSegment()))
                .setMimeType("application/vnd.android.package-archive")
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                        System.currentTimeMillis() + ".apk");
        long id = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        answer(callback, webView, put(result(0), "downloadId", id));
    }

    /**
     * A "downloadId" takes precedence over "path". getUriForDownloadedFile gives null for an
     * unfinished or unknown download, and then nothing is started. The read-grant flag lets the
     * installer open a content URI.
     */
    public void installApp(String param) {
        Context context = context(null);
        JSONObject p = json(param);
        Uri apk = p.has("downloadId")
                ? ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE))
                .getUriForDownloadedFile(p.optLong("downloadId"))
                : Uri.fromFile(new File(arg(param, "path")));
        if (apk != null) {
            start(context, new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(apk, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }

    /**
     * These commands only post a JsDataEvent; the ones that take a callback also answer 0 at once.
     */
    public void refreshHoney(String param) {
        notifyData("refreshHoney", param, "", null);
    }

    public void refreshLikeStrategy(String param) {
        notifyData("refreshLikeStrategy", param, "", null);
    }

    public void makeReservationSucc(String param) {
        notifyData("makeReservationSucc", param, "", null);
    }

    public void refreshRebateNotice(String callback, WebView webView) {
        notifyData("refreshRebateNotice", "", callback, webView);
    }

    public void updateGiftBagMessageCount(String param, String callback, WebView webView) {
        notifyData("updateGiftBagMessageCount", param, callback, webView);
    }

    public void notifyNewUserGiftResult(String param, String callback, WebView webView) {
        notifyData("notifyNewUserGiftResult", param, callback, webView);
    }

    public void notifyOpenMonthlycardResult(String param, String callback, WebView webView) {
        notifyData("notifyOpenMonthlycardResult", param, callback, webView);
    }

    public void communityDataOperation(String param, String callback, WebView webView) {
        notifyData("communityDataOperation", param, callback, webView);
    }

    public void gameFavoriteOperation(String param, String callback, WebView webView) {
        notifyData("gameFavoriteOperation", param, callback, webView);
    }

    public void giftDetailOperation(String param, String callback, WebView webView) {
        notifyData("giftDetailOperation", param, callback, webView);
    }

    public void qaOperation(String param, String callback, WebView webView) {
        notifyData("qaOperation", param, callback, webView);
    }

    public void strategyOperation(String param, String callback, WebView webView) {
        notifyData("strategyOperation", param, callback, webView);
    }

    /**
     * Posts the event only after sign-in succeeds; a failed login answers with its code and posts
     * nothing.
     */
    public void exchangeBuqianCard(String param, String callback, WebView webView) {
        withLogin(context(webView), callback, webView,
                () -> notifyData("exchangeBuqianCard", param, callback, webView));
    }

    public void doGameReservation(String param, String callback, WebView webView) {
        withLogin(context(webView), callback, webView,
                () -> notifyData("doGameReservation", param, callback, webView));
    }

    /**
     * With an empty or null callback nothing is sent to the page. Otherwise the JSON text becomes
     * the call's argument; for example, callback "cb" with code 1 gives javascript:cb({"code":1}).
     */
    protected final void answer(String callback, WebView webView, JSONObject result) {
        if (!TextUtils.isEmpty(callback)) {
            onJsString("javascript:" + callback + "(" + result + ")", webView);
        }
    }

    protected final void answer(String callback, WebView webView, int code) {
        answer(callback, webView, result(code));
    }

    private void notifyData(String command, String param, String callback, WebView webView) {
        EventBus.getDefault().post(new JsDataEvent(command, param));
        answer(callback, webView, 0);
    }

    /**
     * Runs action synchronously when the user is signed in, and otherwise only on login code 0.
     * The action has to answer by itself, because withLogin answers only on failure.
     */
    private void withLogin(Context context, String callback, WebView webView, Runnable action) {
        if (UserInfoManager.getUserInfo().isLogined()) {
            action.run();
            return;
        }
        LoginManager.getInstance().login(context, code -> {
            if (code == 0) {
                action.run();
            } else {
                answer(callback, webView, code);
            }
        });
    }

    /**
     * Starts from {"code":0} and adds the sign-in flag, uin, login key and nickname, whatever the
     * sign-in state.
     */
    private static JSONObject userJson() {
        UserInfo user = UserInfoManager.getUserInfo();
        JSONObject json = result(0);
        put(json, "isLogin", user.isLogined());
        put(json, "uin", user.getUin());
        put(json, "loginKey", user.getLoginKey());
        put(json, "nickName", user.getNickName());
        return json;
    }

    private static JSONObject result(int code) {
        return put(new JSONObject(), "code", code);
    }

    /**
     * A JSONException from put is logged and swallowed, so the caller gets the same object back,
     * possibly without the key.
     */
    private static JSONObject put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LogUtils.warn(TAG, "not put " + key + ": " + e);
        }
        return json;
    }

    /**
     * Only text that starts with "{" after trimming is parsed. Null, any other text, or broken
     * JSON gives an empty object, so opt lookups return their defaults.
     */
    private static JSONObject json(String param) {
        if (param != null && param.trim().startsWith("{")) {
            try {
                return new JSONObject(param);
            } catch (JSONException e) {
                LogUtils.warn(TAG, "param is not JSON: " + param);
            }
        }
        return new JSONObject();
    }

    /**
     * A param that is not JSON is returned for every key, so single-value commands can send a bare
     * string; null gives an empty string.
     */
    private static String arg(String param, String key) {
        if (param == null) {
            return "";
        }
        return param.trim().startsWith("{") ? json(param).optString(key) : param;
    }

    /**
     * Trims before parsing, so " 5 " gives 5, while empty or non-numeric text gives defValue.
     */
    private static int toInt(String value, int defValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    private static Activity activity() {
        return ActivityStack.Companion.getInstance().getTopActivity();
    }

    /**
     * Prefers the WebView's context, then the top activity, then the application context.
     */
    private static Context context(WebView webView) {
        if (webView != null) {
            return webView.getContext();
        }
        Activity top = activity();
        return top != null ? top : ApplicationUtils.getContext();
    }

    /**
     * Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
     * Returns false instead of throwing when nothing handles the intent.
     */
    private static boolean start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtils.warn(TAG, "no activity for " + intent);
            return false;
        }
    }

    /**
     * Reads the whole response into memory in 8 KB chunks, and disconnects the connection even
     * when reading throws.
     */
    private static byte[] download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Falls back to an internal Pictures folder when getExternalFilesDir returns null, and names
     * the file by the current milliseconds. PNG is lossless, so the quality value of 100 has no
     * effect.
     */
    private static File savePicture(Bitmap bitmap) throws IOException {
        Context context = ApplicationUtils.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * A null file, from any failed step, shows the failure text.
     */
    private static void toastSaved(File file) {
        ToastUtil.showRes(file != null ? R.string.js_image_saved : R.string.js_image_save_failed);
    }
}
