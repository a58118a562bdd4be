package app.game.limit;

import android.text.TextUtils;
import android.webkit.WebView;

import app.common.jump.JsHandlerBase;

import kotlin.jvm.internal.Intrinsics;

public final class JsCommandBridge extends JsHandlerBase {

    // Static accessors used by the command dispatcher to reach the handlers of the base class.
    public static final void handleJumpToCoolplayIntroPage(JsCommandBridge bridge) {
        bridge.jumpToCoolplayIntroPage();
    }

    public static final void handleJumpToFeedback(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.jumpToFeedback(param, callback, webView);
    }

    public static final void handleJumpToGiftList(JsCommandBridge bridge, String param, String callback) {
        bridge.jumpToGiftList(param, callback);
    }

    public static final void handleJumpToHomePage(JsCommandBridge bridge) {
        bridge.jumpToHomePage();
    }

    public static final void handleJumpToLeaderBoard(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.jumpToLeaderBoard(param, callback, webView);
    }

    public static final void handleJumpToLogin(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.jumpToLogin(param, callback, webView);
    }

    public static final void handleJumpToMyAppPage(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.jumpToMyAppPage(param, callback, webView);
    }

    public static final void handleJumpToMyIncome(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.jumpToMyIncome(param, callback, webView);
    }

    public static final void handleJumpToMyInfo(JsCommandBridge bridge, String callback, WebView webView) {
        bridge.jumpToMyInfo(callback, webView);
    }

    public static final void handleJumpToMyQuestionAndAnswer(JsCommandBridge bridge, WebView webView, String callback) {
        bridge.jumpToMyQuestionAndAnswer(webView, callback);
    }

    public static final void handleJumpToPage(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.jumpToPage(param, callback, webView);
    }

    public static final void handleJumpToTaskList(JsCommandBridge bridge, String param) {
        bridge.jumpToTaskList(param);
    }

    public static final void handleJumpToVipWelfare(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.jumpToVipWelfare(param, callback, webView);
    }

    public static final void handleJumpToWithdraw(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.jumpToWithdraw(param, callback, webView);
    }

    public static final void handleJumpToZone(JsCommandBridge bridge, String param, String callback) {
        bridge.jumpToZone(param, callback);
    }

    public static final void handleLogout(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.logout(param, callback, webView);
    }

    public static final void handleMakeReservationSucc(JsCommandBridge bridge, String param) {
        bridge.makeReservationSucc(param);
    }

    public static final void handleNotifyNewUserGiftResult(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.notifyNewUserGiftResult(param, callback, webView);
    }

    public static final void handleNotifyOpenMonthlycardResult(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.notifyOpenMonthlycardResult(param, callback, webView);
    }

    public static final void handleOnNotifyScriptState(JsCommandBridge bridge, String param) {
        bridge.onNotifyScriptState(param);
    }

    public static final void handleOnPayFinish(JsCommandBridge bridge, String param) {
        bridge.onPayFinish(param);
    }

    public static final void handleOpenApplication(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.openApplication(param, callback, webView);
    }

    public static final void handleOpenBindPhoneView(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.openBindPhoneView(param, callback, webView);
    }

    public static final void handleOpenBrowser(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.openBrowser(param, callback, webView);
    }

    public static final void handleOpenScheme(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.openScheme(param, callback, webView);
    }

    public static final void handleTransferPayUrl(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.transferPayUrl(param, callback, webView);
    }

    public static final void handleOpenCharge(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.openCharge(param, callback, webView);
    }

    public static final void handleJumpAllReservationGameList(JsCommandBridge bridge) {
        bridge.jumpAllReservationGameList();
    }

    public static final void handleOpenCustomerService(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.openCustomerService(param, callback, webView);
    }

    public static final void handleAuthorize(JsCommandBridge bridge, WebView webView, String callback, String param) {
        bridge.authorize(webView, callback, param);
    }

    public static final void handleOpenWebView(JsCommandBridge bridge, String param) {
        bridge.openWebView(param);
    }

    public static final void handleWeChatAuthorize(JsCommandBridge bridge, String callback, WebView webView) {
        bridge.weChatAuthorize(callback, webView);
    }

    public static final void handleOpenRealPersonView(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.openRealPersonView(param, callback, webView);
    }

    public static final void handleBuyDuobaoMoney(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.buyDuobaoMoney(param, callback, webView);
    }

    public static final void handleOpenRootToolList(JsCommandBridge bridge) {
        bridge.openRootToolList();
    }

    public static final void handleCloseQrCodeWebView(JsCommandBridge bridge, String param) {
        bridge.closeQrCodeWebView(param);
    }

    public static final void handleUpdateGiftBagMessageCount(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.updateGiftBagMessageCount(param, callback, webView);
    }

    public static final void handleCloseWebView(JsCommandBridge bridge) {
        bridge.closeWebView();
    }

    public static final void handleOpenVoucherList(JsCommandBridge bridge) {
        bridge.openVoucherList();
    }

    public static final void handleCommunityDataOperation(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.communityDataOperation(param, callback, webView);
    }

    public static final void handleOpenWebViewV2(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.openWebViewV2(param, callback, webView);
    }

    public static final void handleCopyToClipboard(JsCommandBridge bridge, WebView webView, String callback, String param) {
        bridge.copyToClipboard(webView, callback, param);
    }

    public static final void handleQaOperation(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.qaOperation(param, callback, webView);
    }

    public static final void handleDoGameReservation(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.doGameReservation(param, callback, webView);
    }

    public static final void handleRechargeCallback(JsCommandBridge bridge, String param) {
        bridge.rechargeCallback(param);
    }

    public static final void handleBuqianDoTask(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.buqianDoTask(param, callback, webView);
    }

    public static final void handleRefreshHoney(JsCommandBridge bridge, String param) {
        bridge.refreshHoney(param);
    }

    public static final void handleDownloadPkg(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.downloadPkg(param, callback, webView);
    }

    public static final void handleRefreshLikeStrategy(JsCommandBridge bridge, String param) {
        bridge.refreshLikeStrategy(param);
    }

    public static final void handleExchangeBuqianCard(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.exchangeBuqianCard(param, callback, webView);
    }

    public static final void handleRefreshRebateNotice(JsCommandBridge bridge, String callback, WebView webView) {
        bridge.refreshRebateNotice(callback, webView);
    }

    public static final void handleExitH5Game(JsCommandBridge bridge) {
        bridge.exitH5Game();
    }

    public static final void handleRefreshUserData(JsCommandBridge bridge, WebView webView, String callback) {
        bridge.refreshUserData(webView, callback);
    }

    public static final void handleGameFavoriteOperation(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.gameFavoriteOperation(param, callback, webView);
    }

    public static final void handleSaveImageToLocal(JsCommandBridge bridge, String param) {
        bridge.saveImageToLocal(param);
    }

    public static final void handleGetAuthentication(JsCommandBridge bridge, WebView webView, String callback) {
        bridge.getAuthentication(webView, callback);
    }

    public static final void handleSetTitleStyle(JsCommandBridge bridge, String param) {
        bridge.setTitleStyle(param);
    }

    public static final void handleGiftDetailOperation(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.giftDetailOperation(param, callback, webView);
    }

    public static final void handleSetWebViewTitle(JsCommandBridge bridge, String param) {
        bridge.setWebViewTitle(param);
    }

    public static final void handleQuery(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.query(param, callback, webView);
    }

    public static final void handleShare(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.share(param, callback, webView);
    }

    public static final void handleInstallApp(JsCommandBridge bridge, String param) {
        bridge.installApp(param);
    }

    public static final void handleShowConfirm(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.showConfirm(param, callback, webView);
    }

    public static final void handleIsScriptTipped(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.isScriptTipped(param, callback, webView);
    }

    public static final void handleShowToast(JsCommandBridge bridge, String param) {
        bridge.showToast(param);
    }

    public static final void handleJumpToAccountRecycle(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.jumpToAccountRecycle(param, callback, webView);
    }

    public static final void handleSnapScreenToLocal(JsCommandBridge bridge) {
        bridge.snapScreenToLocal();
    }

    public static final void handleJumpMainTab(JsCommandBridge bridge, String param) {
        bridge.jumpMainTab(param);
    }

    public static final void handleStrategyOperation(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.strategyOperation(param, callback, webView);
    }

    public static final void handleJumpToAppDetailPage(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.jumpToAppDetailPage(param, callback, webView);
    }

    public static final void handleTipScript(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.tipScript(param, callback, webView);
    }

    public static final void handleJumpToBillRecord(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.jumpToBillRecord(param, callback, webView);
    }

    public static final void handleJumpToBindPhone(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.jumpToBindPhone(param, callback, webView);
    }

    public static final void handleJumpToCMoneyRecord(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.jumpToCMoneyRecord(param, callback, webView);
    }

    public static final void handleJumpToChoosePic(JsCommandBridge bridge, String param, String callback, WebView webView) {
        bridge.jumpToChoosePic(param, callback, webView);
    }

    public final void dispatchCommand(final String cmd, final String param, final String callback) {
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        this.handler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (Intrinsics.areEqual("query", cmd)) {
                    JsCommandBridge.handleQuery(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("setTitleStyle", cmd)) {
                    JsCommandBridge.handleSetTitleStyle(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("jumpToZone", cmd)) {
                    JsCommandBridge.handleJumpToZone(JsCommandBridge.this, param, callback);
                } else if (Intrinsics.areEqual("jumpToGiftList", cmd)) {
                    JsCommandBridge.handleJumpToGiftList(JsCommandBridge.this, param, callback);
                } else if (Intrinsics.areEqual("jumpToLogin", cmd)) {
                    JsCommandBridge.handleJumpToLogin(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpToBindPhone", cmd)) {
                    JsCommandBridge.handleJumpToBindPhone(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpToVipWelfare", cmd)) {
                    JsCommandBridge.handleJumpToVipWelfare(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("showToast", cmd)) {
                    JsCommandBridge.handleShowToast(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("copyToClipboard", cmd)) {
                    JsCommandBridge.handleCopyToClipboard(JsCommandBridge.this, null, callback, param);
                } else if (Intrinsics.areEqual("getAuthentication", cmd)) {
                    JsCommandBridge.handleGetAuthentication(JsCommandBridge.this, null, callback);
                } else if (Intrinsics.areEqual("setWebViewTitle", cmd)) {
                    JsCommandBridge.handleSetWebViewTitle(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("openWebView", cmd)) {
                    JsCommandBridge.handleOpenWebView(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("showConfirm", cmd)) {
                    JsCommandBridge.handleShowConfirm(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("saveImageToLocal", cmd)) {
                    JsCommandBridge.handleSaveImageToLocal(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("authorize", cmd)) {
                    JsCommandBridge.handleAuthorize(JsCommandBridge.this, null, callback, param);
                } else if (Intrinsics.areEqual("download_pkg", cmd)) {
                    JsCommandBridge.handleDownloadPkg(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("openCharge", cmd)) {
                    JsCommandBridge.handleOpenCharge(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("buqianDoTask", cmd)) {
                    JsCommandBridge.handleBuqianDoTask(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("exchangeBuqianCard", cmd)) {
                    JsCommandBridge.handleExchangeBuqianCard(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpToPage", cmd)) {
                    JsCommandBridge.handleJumpToPage(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("logout", cmd)) {
                    JsCommandBridge.handleLogout(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("openWebViewV2", cmd)) {
                    JsCommandBridge.handleOpenWebViewV2(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("openCustomerService", cmd)) {
                    JsCommandBridge.handleOpenCustomerService(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("updateGiftBagMessageCount", cmd)) {
                    JsCommandBridge.handleUpdateGiftBagMessageCount(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("openApplication", cmd)) {
                    JsCommandBridge.handleOpenApplication(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("buyDuobaoMoney", cmd)) {
                    JsCommandBridge.handleBuyDuobaoMoney(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("closeQrCodeWebView", cmd)) {
                    JsCommandBridge.handleCloseQrCodeWebView(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("closeWebView", cmd)) {
                    JsCommandBridge.handleCloseWebView(JsCommandBridge.this);
                } else if (Intrinsics.areEqual("openRootToolList", cmd)) {
                    JsCommandBridge.handleOpenRootToolList(JsCommandBridge.this);
                } else if (Intrinsics.areEqual("openVoucherList", cmd)) {
                    JsCommandBridge.handleOpenVoucherList(JsCommandBridge.this);
                } else if (Intrinsics.areEqual("refreshHoney", cmd)) {
                    JsCommandBridge.handleRefreshHoney(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("exitH5Game", cmd)) {
                    JsCommandBridge.handleExitH5Game(JsCommandBridge.this);
                } else if (Intrinsics.areEqual("share", cmd)) {
                    JsCommandBridge.handleShare(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpToTaskList", cmd)) {
                    JsCommandBridge.handleJumpToTaskList(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("makeReservationSucc", cmd)) {
                    JsCommandBridge.handleMakeReservationSucc(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("snapScreenToLocal", cmd)) {
                    JsCommandBridge.handleSnapScreenToLocal(JsCommandBridge.this);
                } else if (Intrinsics.areEqual("installApp", cmd)) {
                    JsCommandBridge.handleInstallApp(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("rechargeCallback", cmd)) {
                    JsCommandBridge.handleRechargeCallback(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("onPayFinish", cmd)) {
                    JsCommandBridge.handleOnPayFinish(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("onNotifyScriptState", cmd)) {
                    JsCommandBridge.handleOnNotifyScriptState(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("tipScript", cmd)) {
                    JsCommandBridge.handleTipScript(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("isScriptTipped", cmd)) {
                    JsCommandBridge.handleIsScriptTipped(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpToCoolplayIntroPage", cmd)) {
                    JsCommandBridge.handleJumpToCoolplayIntroPage(JsCommandBridge.this);
                } else if (Intrinsics.areEqual("openRealPersonView", cmd)) {
                    JsCommandBridge.handleOpenRealPersonView(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("openBindPhoneView", cmd)) {
                    JsCommandBridge.handleOpenBindPhoneView(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("openBrowser", cmd)) {
                    JsCommandBridge.handleOpenBrowser(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpToAppDetailPage", cmd)) {
                    JsCommandBridge.handleJumpToAppDetailPage(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpToMyAppPage", cmd)) {
                    JsCommandBridge.handleJumpToMyAppPage(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpToCMoneyRecord", cmd)) {
                    JsCommandBridge.handleJumpToCMoneyRecord(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpToHomePage", cmd)) {
                    JsCommandBridge.handleJumpToHomePage(JsCommandBridge.this);
                } else if (Intrinsics.areEqual("jumpToChoosePic", cmd)) {
                    JsCommandBridge.handleJumpToChoosePic(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("refreshUserData", cmd)) {
                    JsCommandBridge.handleRefreshUserData(JsCommandBridge.this, null, callback);
                } else if (Intrinsics.areEqual("jumpToMyQuestionAndAnswer", cmd)) {
                    JsCommandBridge.handleJumpToMyQuestionAndAnswer(JsCommandBridge.this, null, callback);
                } else if (Intrinsics.areEqual("jumpToMyIncome", cmd)) {
                    JsCommandBridge.handleJumpToMyIncome(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpToBillRecord", cmd)) {
                    JsCommandBridge.handleJumpToBillRecord(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpToWithdraw", cmd)) {
                    JsCommandBridge.handleJumpToWithdraw(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("doGameReservation", cmd)) {
                    JsCommandBridge.handleDoGameReservation(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("qaOperation", cmd)) {
                    JsCommandBridge.handleQaOperation(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpToFeedback", cmd)) {
                    JsCommandBridge.handleJumpToFeedback(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("notifyNewUserGiftResult", cmd)) {
                    JsCommandBridge.handleNotifyNewUserGiftResult(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpToAccountRecycle", cmd)) {
                    JsCommandBridge.handleJumpToAccountRecycle(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("refreshRebateNotice", cmd)) {
                    JsCommandBridge.handleRefreshRebateNotice(JsCommandBridge.this, callback, null);
                } else if (Intrinsics.areEqual("jumpToLeaderBoard", cmd)) {
                    JsCommandBridge.handleJumpToLeaderBoard(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("gameFavoriteOperation", cmd)) {
                    JsCommandBridge.handleGameFavoriteOperation(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpToMyInfo", cmd)) {
                    JsCommandBridge.handleJumpToMyInfo(JsCommandBridge.this, callback, null);
                } else if (Intrinsics.areEqual("notifyOpenMonthlycardResult", cmd)) {
                    JsCommandBridge.handleNotifyOpenMonthlycardResult(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("weChatAuthorize", cmd)) {
                    JsCommandBridge.handleWeChatAuthorize(JsCommandBridge.this, callback, null);
                } else if (Intrinsics.areEqual("jumpAllReservationGameList", cmd)) {
                    JsCommandBridge.handleJumpAllReservationGameList(JsCommandBridge.this);
                } else if (Intrinsics.areEqual("giftDetailOperation", cmd)) {
                    JsCommandBridge.handleGiftDetailOperation(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("jumpMainTab", cmd)) {
                    JsCommandBridge.handleJumpMainTab(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("transferPayUrl", cmd)) {
                    JsCommandBridge.handleTransferPayUrl(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("strategyOperation", cmd)) {
                    JsCommandBridge.handleStrategyOperation(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("refreshLikeStrategy", cmd)) {
                    JsCommandBridge.handleRefreshLikeStrategy(JsCommandBridge.this, param);
                } else if (Intrinsics.areEqual("communityDataOperation", cmd)) {
                    JsCommandBridge.handleCommunityDataOperation(JsCommandBridge.this, param, callback, null);
                } else if (Intrinsics.areEqual("openScheme", cmd)) {
                    JsCommandBridge.handleOpenScheme(JsCommandBridge.this, param, callback, null);
                }
            }
        });
    }

    @Override
    public void onAttach(WebView webView) {
    }

    @Override
    public void onJsString(String js, WebView webView) {
        if (!TextUtils.isEmpty(js)) {
            CallbackBroadcaster companion = CallbackBroadcaster.Companion.getInstance();
            Intrinsics.checkNotNull(js);
            companion.broadcastJs(js);
        }
    }
}
