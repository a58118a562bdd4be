/*
 * Receives named commands from a page and routes each to the matching handler inherited from
 * JsHandlerBase, and forwards JavaScript strings from that base class to every client of the
 * shared CallbackBroadcaster. dispatchCommand rejects null arguments at once, ignores an empty
 * command, and runs the lookup later through the inherited handler rather than inside the caller.
 * The lookup is a chain of exact, case-sensitive string matches tried in order; the first match
 * runs and the rest are skipped. A command that matches none of the names is dropped without a
 * reply, so a new command needs both a branch here and a handler in the base class.
 */
package app.game.limit;

import android.text.TextUtils;
import android.webkit.WebView;

import app.common.jump.JsHandlerBase;

import kotlin.jvm.internal.Intrinsics;

public final class JsCommandBridge extends JsHandlerBase {

    /**
     * All three arguments must be non-null, or the Kotlin checks below throw NullPointerException
     * before anything is posted; an empty param or callback is still passed on as is.
     */
    public final void dispatchCommand(final String cmd, final String param, final String callback) {
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // An empty command would match no branch, so it returns before any work is posted.
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        // The command, param and callback are captured as final values, so the posted work sees
        // what was passed even if the caller keeps going.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                // Most handlers take the param first, the callback name second and null third; the
                // branches below that differ from this pattern are noted where they appear.
                if (Intrinsics.areEqual("query", cmd)) {
                    query(param, callback, null);
                } else if (Intrinsics.areEqual("setTitleStyle", cmd)) {
                    // Handlers such as this one get only the param, so any callback name the page
                    // sent is not used.
                    setTitleStyle(param);
                } else if (Intrinsics.areEqual("jumpToZone", cmd)) {
                    jumpToZone(param, callback);
                } else if (Intrinsics.areEqual("jumpToGiftList", cmd)) {
                    jumpToGiftList(param, callback);
                } else if (Intrinsics.areEqual("jumpToLogin", cmd)) {
                    jumpToLogin(param, callback, null);
                } else if (Intrinsics.areEqual("jumpToBindPhone", cmd)) {
                    jumpToBindPhone(param, callback, null);
                } else if (Intrinsics.areEqual("jumpToVipWelfare", cmd)) {
                    jumpToVipWelfare(param, callback, null);
                } else if (Intrinsics.areEqual("showToast", cmd)) {
                    showToast(param);
                } else if (Intrinsics.areEqual("copyToClipboard", cmd)) {
                    // Argument order is reversed here: null goes first and the param last, behind
                    // the callback name.
                    copyToClipboard(null, callback, param);
                } else if (Intrinsics.areEqual("getAuthentication", cmd)) {
                    // The param is not used; the handler gets only null and the callback name.
                    getAuthentication(null, callback);
                } else if (Intrinsics.areEqual("setWebViewTitle", cmd)) {
                    setWebViewTitle(param);
                } else if (Intrinsics.areEqual("openWebView", cmd)) {
                    openWebView(param);
                } else if (Intrinsics.areEqual("showConfirm", cmd)) {
                    showConfirm(param, callback, null);
                } else if (Intrinsics.areEqual("saveImageToLocal", cmd)) {
                    saveImageToLocal(param);
                } else if (Intrinsics.areEqual("authorize", cmd)) {
                    // Same reversed order as copyToClipboard, with the param in the last position.
                    authorize(null, callback, param);
                } else if (Intrinsics.areEqual("download_pkg", cmd)) {
                    downloadPkg(param, callback, null);
                } else if (Intrinsics.areEqual("openCharge", cmd)) {
                    openCharge(param, callback, null);
                } else if (Intrinsics.areEqual("buqianDoTask", cmd)) {
                    buqianDoTask(param, callback, null);
                } else if (Intrinsics.areEqual("exchangeBuqianCard", cmd)) {
                    exchangeBuqianCard(param, callback, null);
                } else if (Intrinsics.areEqual("jumpToPage", cmd)) {
                    jumpToPage(param, callback, null);
                } else if (Intrinsics.areEqual("logout", cmd)) {
                    logout(param, callback, null);
                } else if (Intrinsics.areEqual("openWebViewV2", cmd)) {
                    openWebViewV2(param, callback, null);
                } else if (Intrinsics.areEqual("openCustomerService", cmd)) {
                    openCustomerService(param, callback, null);
                } else if (Intrinsics.areEqual("updateGiftBagMessageCount", cmd)) {
                    updateGiftBagMessageCount(param, callback, null);
                } else if (Intrinsics.areEqual("openApplication", cmd)) {
                    openApplication(param, callback, null);
                } else if (Intrinsics.areEqual("buyDuobaoMoney", cmd)) {
                    buyDuobaoMoney(param, callback, null);
                } else if (Intrinsics.areEqual("closeQrCodeWebView", cmd)) {
                    closeQrCodeWebView(param);
                } else if (Intrinsics.areEqual("closeWebView", cmd)) {
                    // No-argument handlers like this one ignore both param and callback.
                    closeWebView();
                } else if (Intrinsics.areEqual("openRootToolList", cmd)) {
                    openRootToolList();
                } else if (Intrinsics.areEqual("openVoucherList", cmd)) {
                    openVoucherList();
                } else if (Intrinsics.areEqual("refreshHoney", cmd)) {
                    refreshHoney(param);
                } else if (Intrinsics.areEqual("exitH5Game", cmd)) {
                    exitH5Game();
                } else if (Intrinsics.areEqual("share", cmd)) {
                    share(param, callback, null);
                } else if (Intrinsics.areEqual("jumpToTaskList", cmd)) {
                    jumpToTaskList(param);
                } else if (Intrinsics.areEqual("makeReservationSucc", cmd)) {
                    makeReservationSucc(param);
                } else if (Intrinsics.areEqual("snapScreenToLocal", cmd)) {
                    snapScreenToLocal();
                } else if (Intrinsics.areEqual("installApp", cmd)) {
                    installApp(param);
                } else if (Intrinsics.areEqual("rechargeCallback", cmd)) {
                    rechargeCallback(param);
                } else if (Intrinsics.areEqual("onPayFinish", cmd)) {
                    onPayFinish(param);
                } else if (Intrinsics.areEqual("onNotifyScriptState", cmd)) {
                    onNotifyScriptState(param);
                } else if (Intrinsics.areEqual("tipScript", cmd)) {
                    tipScript(param, callback, null);
                } else if (Intrinsics.areEqual("isScriptTipped", cmd)) {
                    isScriptTipped(param, callback, null);
                } else if (Intrinsics.areEqual("jumpToCoolplayIntroPage", cmd)) {
                    jumpToCoolplayIntroPage();
                } else if (Intrinsics.areEqual("openRealPersonView", cmd)) {
                    openRealPersonView(param, callback, null);
                } else if (Intrinsics.areEqual("openBindPhoneView", cmd)) {
                    openBindPhoneView(param, callback, null);
                } else if (Intrinsics.areEqual("openBrowser", cmd)) {
                    openBrowser(param, callback, null);
                } else if (Intrinsics.areEqual("jumpToAppDetailPage", cmd)) {
                    jumpToAppDetailPage(param, callback, null);
                } else if (Intrinsics.areEqual("jumpToMyAppPage", cmd)) {
                    jumpToMyAppPage(param, callback, null);
                } else if (Intrinsics.areEqual("jumpToCMoneyRecord", cmd)) {
                    jumpToCMoneyRecord(param, callback, null);
                } else if (Intrinsics.areEqual("jumpToHomePage", cmd)) {
                    jumpToHomePage();
                } else if (Intrinsics.areEqual("jumpToChoosePic", cmd)) {
                    jumpToChoosePic(param, callback, null);
                } else if (Intrinsics.areEqual("refreshUserData", cmd)) {
                    // The param is dropped here too; only the callback name reaches the handler.
                    refreshUserData(null, callback);
                } else if (Intrinsics.areEqual("jumpToMyQuestionAndAnswer", cmd)) {
                    jumpToMyQuestionAndAnswer(null, callback);
                } else if (Intrinsics.areEqual("jumpToMyIncome", cmd)) {
                    jumpToMyIncome(param, callback, null);
                } else if (Intrinsics.areEqual("jumpToBillRecord", cmd)) {
                    jumpToBillRecord(param, callback, null);
                } else if (Intrinsics.areEqual("jumpToWithdraw", cmd)) {
                    jumpToWithdraw(param, callback, null);
                } else if (Intrinsics.areEqual("doGameReservation", cmd)) {
                    doGameReservation(param, callback, null);
                } else if (Intrinsics.areEqual("qaOperation", cmd)) {
                    qaOperation(param, callback, null);
                } else if (Intrinsics.areEqual("jumpToFeedback", cmd)) {
                    jumpToFeedback(param, callback, null);
                } else if (Intrinsics.areEqual("notifyNewUserGiftResult", cmd)) {
                    notifyNewUserGiftResult(param, callback, null);
                } else if (Intrinsics.areEqual("jumpToAccountRecycle", cmd)) {
                    jumpToAccountRecycle(param, callback, null);
                } else if (Intrinsics.areEqual("refreshRebateNotice", cmd)) {
                    // Only the callback name and null are passed, so whatever param the page sent
                    // is ignored.
                    refreshRebateNotice(callback, null);
                } else if (Intrinsics.areEqual("jumpToLeaderBoard", cmd)) {
                    jumpToLeaderBoard(param, callback, null);
                } else if (Intrinsics.areEqual("gameFavoriteOperation", cmd)) {
                    gameFavoriteOperation(param, callback, null);
                } else if (Intrinsics.areEqual("jumpToMyInfo", cmd)) {
                    // Gets the callback name and null, with no param.
                    jumpToMyInfo(callback, null);
                } else if (Intrinsics.areEqual("notifyOpenMonthlycardResult", cmd)) {
                    notifyOpenMonthlycardResult(param, callback, null);
                } else if (Intrinsics.areEqual("weChatAuthorize", cmd)) {
                    // Gets the callback name and null; the param is not used.
                    weChatAuthorize(callback, null);
                } else if (Intrinsics.areEqual("jumpAllReservationGameList", cmd)) {
                    jumpAllReservationGameList();
                } else if (Intrinsics.areEqual("giftDetailOperation", cmd)) {
                    giftDetailOperation(param, callback, null);
                } else if (Intrinsics.areEqual("jumpMainTab", cmd)) {
                    jumpMainTab(param);
                } else if (Intrinsics.areEqual("transferPayUrl", cmd)) {
                    transferPayUrl(param, callback, null);
                } else if (Intrinsics.areEqual("strategyOperation", cmd)) {
                    strategyOperation(param, callback, null);
                } else if (Intrinsics.areEqual("refreshLikeStrategy", cmd)) {
                    refreshLikeStrategy(param);
                } else if (Intrinsics.areEqual("communityDataOperation", cmd)) {
                    communityDataOperation(param, callback, null);
                } else if (Intrinsics.areEqual("openScheme", cmd)) {
                    // Last branch; there is no final else, so an unknown command ends here with no
                    // effect and no reply to the page.
                    openScheme(param, callback, null);
                }
            }
        });
    }

    /**
     * Left empty, so attaching a WebView to this bridge sets up nothing.
     */
    @Override
    public void onAttach(WebView webView) {
    }

    /**
     * Non-empty strings go to every registered callback through the shared broadcaster; empty ones
     * are dropped so that clients never receive an empty message.
     */
    @Override
    public void onJsString(String js, WebView webView) {
        if (!TextUtils.isEmpty(js)) {
            CallbackBroadcaster.Companion.getInstance().broadcastJs(js);
        }
    }
}
