/*
 * Builds and starts intents for app pages, web views, system settings screens and popups, and
 * gates many of them on login. Signed-in pages go through startActivityWithLogin or call
 * LoginManager directly, usually with a callback that opens the page once the login result is 0.
 * Each $default method replaces the arguments picked by bits in a mask with defaults, then calls
 * the full method. Several entry points also report an Analytics event. Recharge links
 * rechargeLoggedIn, PayObserverWrapper, showRechargeSuccess and RechargeDialogListener into one
 * flow.
 */
package app.common.jump;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.galrirex.module.contact.view.ContactActivity;
import com.veltevio.basic_lib.view.activity.LargeViewActivity;
import com.ll.llgame.model.UserInfo;
import com.ll.llgame.module.account.view.activity.AccountLoginActivity;
import com.ll.llgame.module.account.view.activity.AccountRegisterActivity;
import com.ll.llgame.module.account.view.activity.ForgetPasswordActivity;
import com.ll.llgame.module.account.view.activity.MyInfoActivity;
import com.ll.llgame.module.account.view.activity.PhoneVerifyCodeLoginActivity;
import com.ll.llgame.module.account.view.activity.ResetPassWordActivity;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.comment.CommentActivity;
import com.ll.llgame.module.exchange.view.activity.AccountCommentActivity;
import com.ll.llgame.module.exchange.view.activity.AccountCommitSuccessActivity;
import com.ll.llgame.module.exchange.view.activity.AccountDetailActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeSearchMainActivity;
import com.ll.llgame.module.exchange.view.activity.AccountExchangeVerifyCodeActivity;
import com.ll.llgame.module.exchange.view.activity.AccountForSaleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountInfoActivity;
import com.ll.llgame.module.exchange.view.activity.AccountPurchaseActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecycleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecycleDetailActivity;
import com.ll.llgame.module.exchange.view.activity.AccountSaleActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeIncomeActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;
import com.ll.llgame.module.exchange.view.activity.OrderFormDetailActivity;
import com.ll.llgame.module.exchange.view.activity.PayAccountActivity;
import com.ll.llgame.module.exchange.view.activity.PayResultActivity;
import com.ll.llgame.module.exchange.view.activity.RecycleRecordActivity;
import com.ll.llgame.module.favorite.view.activity.MyFavoriteActivity;
import com.ll.llgame.module.game_detail.view.activity.GameAccountExchangeActivity;
import com.ll.llgame.module.game_detail.view.activity.GameActivityActivity;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.gift.view.activity.GameGiftAnchorActivity;
import com.ll.llgame.module.gift.view.widget.GiftDetailPopUp;
import com.ll.llgame.module.gp_pay.ui.RechargeActivity;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.message.view.activity.MyLikeMsgActivity;
import com.ll.llgame.module.message.view.activity.MyMessageActivity;
import com.ll.llgame.module.message.view.activity.MyPostActivity;
import com.ll.llgame.module.message.view.activity.MyQuestionAndAnswerActivity;
import com.ll.llgame.module.message.view.activity.TextAndPictureActivity;
import com.ll.llgame.module.my_income.view.activity.MyIncomeActivity;
import com.ll.llgame.module.my_income.view.activity.WithdrawActivity;
import com.ll.llgame.module.my_strategy.view.activity.MyStrategyActivity;
import com.ll.llgame.module.open.view.activity.OpenGameNotificationActivity;
import com.ll.llgame.module.pay.api.IGPPayObsv;
import com.ll.llgame.module.pay.view.activity.PayWebViewActivity;
import com.ll.llgame.module.recharge_welfare.view.RechargeWelfareActivity;
import com.ll.llgame.module.report.view.activity.MyReportActivity;
import com.ll.llgame.module.report.view.activity.MyReportDetailActivity;
import com.ll.llgame.module.report.view.activity.ReportDiscountActivity;
import com.ll.llgame.module.reservation.view.activity.MyReservationGameList;
import com.ll.llgame.module.reservation.view.activity.TestAndReservationGameList;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.llgame.module.settings.view.activity.FeedbackActivity;
import com.ll.llgame.module.settings.view.activity.SettingActivity;
import com.ll.llgame.module.small_game.view.activity.SmallGameActivity;
import com.ll.llgame.module.small_game.view.activity.SmallGameContainer;
import com.ll.llgame.module.small_game.view.activity.SmallGameTaskListActivity;
import com.ll.llgame.module.small_game.view.activity.SmallGameV2Activity;
import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;
import com.ll.llgame.module.voucher.model.VoucherData;
import com.ll.llgame.module.voucher.view.activity.GameVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.MyVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.voucher_detail.VoucherSupportGameActivity;
import com.ll.llgame.module.voucher.view.widget.VoucherDetailView;
import com.ll.llgame.view.activity.DownloadMainActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.common.login.LoginListener;
import app.common.login.LoginManager;
import app.config.AppConfig;
import app.config.UrlConfig;
import app.frame.AccountUinData;
import app.frame.AppInfo;
import app.frame.AppInfoWrapper;
import app.frame.BuyItem;
import app.frame.GameUin;
import app.frame.GiftData;
import app.frame.model.ProductId;
import app.frame.SaleItem;
import app.module.gift.data.GiftDetailData;
import app.module.home.view.tab.MainTabJumpHelper;
import app.module.home.view.tab.MainTabManager;
import app.module.main.event.MainTabEvent;
import app.module.main.event.MainTabRefreshEvent;
import app.module.pay.center.GPPayCenter;
import app.module.pay.channel.PayChannelBaseParam;
import app.module.report.data.ReportData;
import app.share.page.SharePresenter;
import app.widget.dialog.DialogConfig;
import app.widget.dialog.DialogManager;
import app.widget.game.voucher.VoucherStatusHelper;

import app.lib.stat.report.Analytics;
import dialog.BottomSheetHelper;
import lib.base.ui.qq.QQHelper;
import app.utils.ApplicationUtils;
import lib.utils.core.BrowserUtils;
import lib.utils.core.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Single entry point for opening app pages, web pages and dialogs. Calls without a Context start
 * from the application context, so those intents carry FLAG_ACTIVITY_NEW_TASK.
 */
public final class ViewJumpManager {

    /**
     * Shared instance through which the static methods reach instance methods such as
     * startActivityWithLogin. The class holds no other field.
     */
    public static final ViewJumpManager INSTANCE = new ViewJumpManager();

    /**
     * A set mask bit replaces an argument with -1: bit 1 for tab, bit 2 for statId.
     * openVoucherPageDefault passes mask 3, so both become -1, which skips the stat report and the
     * tab extra.
     */
    public static void openMyVoucher$default(int tab, int statId, int mask, Object marker) {
        ViewJumpManager.openMyVoucher(((mask & 1) == 0 ? tab : -1), ((mask & 2) == 0 ? statId : -1));
    }

    /**
     * Opens the order page keyed only by order number. openOrderFormDetailWithItem opens the same
     * page and also sends the serialized BuyItem.
     */
    public static final void openOrderFormDetail(String orderNum) {
        Intent intent = new Intent(ApplicationUtils.getContext(), OrderFormDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_ORDER_NUM", orderNum);
        ApplicationUtils.getContext().startActivity(intent);
    }

    /**
     * -1 tells openAccountSale(long) that no account is preselected, so the sale page opens with
     * no id extra.
     */
    public static final void openAccountSale() {
        ViewJumpManager.INSTANCE.openAccountSale(-1L);
    }

    public static final void openOrderFormDetailWithItem(String orderNum, BuyItem buyItem) {
        Intent intent = new Intent(ApplicationUtils.getContext(), OrderFormDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // buyItem must be non-null, because it is serialized with toByteArray. The page receives
        // bytes, not the object.
        intent.putExtra("INTENT_KEY_BUY_ITEM", buyItem.toByteArray());
        intent.putExtra("INTENT_KEY_ORDER_NUM", orderNum);
        ApplicationUtils.getContext().startActivity(intent);
    }

    /**
     * Empty or null uri does nothing. Anything starting with "http" (https too) goes to the
     * browser helper; every other scheme is sent as a plain ACTION_VIEW intent, which throws
     * ActivityNotFoundException when no app handles it.
     */
    public static final void openUri(Context context, String uri) {
        if(!TextUtils.isEmpty(uri)) {
            if(uri.startsWith("http")) {
                BrowserUtils.openUrl(context, uri);
                return;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Starting an activity from a non-Activity context fails without NEW_TASK, so the flag
            // is added only for such contexts. The same check recurs in the other context-taking
            // methods here.
            if(!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        }
    }

    public static final void openTestReservationList() {
        Context context = ApplicationUtils.getContext();
        Intent intent = new Intent(context, TestAndReservationGameList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The game id is always sent. The board id is sent only when positive, and each text only when
     * non-empty, so the page sees a missing key rather than 0 or an empty string. The page opens
     * after login if needed.
     */
    public static final void openGameComment(long gameId, long boardId, String boardTitle, String gameName, String gameIcon) {
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_KEY_OF_GAME_ID", gameId);
        if(boardId > 0L) {
            bundle.putLong("INTENT_KEY_OF_BOARD_ID", boardId);
        }

        if(!TextUtils.isEmpty(boardTitle)) {
            bundle.putString("INTENT_KEY_OF_BOARD_TITLE", boardTitle);
        }

        if(!TextUtils.isEmpty(gameName)) {
            bundle.putString("INTENT_KEY_OF_GAME_NAME", gameName);
        }

        if(!TextUtils.isEmpty(gameIcon)) {
            bundle.putString("INTENT_KEY_OF_GAME_ICON", gameIcon);
        }

        ViewJumpManager.INSTANCE.startActivityWithLogin(ApplicationUtils.getContext(), CommentActivity.class, bundle);
    }

    /**
     * Bit 4 replaces bundle with null. Every caller here passes mask 4, which opens a page with no
     * extras.
     */
    public static void startActivityWithLogin$default(ViewJumpManager manager, Context context, Class cls, Bundle bundle, int mask, Object marker) {
        if((mask & 4) != 0) {
            bundle = null;
        }

        manager.startActivityWithLogin(context, cls, bundle);
    }

    /**
     * A null context does nothing. NEW_TASK is added even from an Activity. The slide animation is
     * applied only for an Activity, because overridePendingTransition is an Activity method.
     */
    public static final void openDownloadMain(Context context, int tab, String reportPageName) {
        if(context != null) {
            Intent intent = new Intent(context, DownloadMainActivity.class);
            intent.putExtra("DOWNLOAD_MAIN_TAB", tab);
            intent.putExtra("REPORT_PAGE_NAME", reportPageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if(context instanceof Activity) {
                ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }

    /**
     * buyItem must be non-null, because it is serialized into a byte array extra.
     */
    public static final void openPayAccount(BuyItem buyItem) {
        Intent intent = new Intent(ApplicationUtils.getContext(), PayAccountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_BUY_ITEM", buyItem.toByteArray());
        ApplicationUtils.getContext().startActivity(intent);
    }

    public static final void openExchangeIncome() {
        Intent intent = new Intent(ApplicationUtils.getContext(), ExchangeIncomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationUtils.getContext().startActivity(intent);
    }

    /**
     * CLEAR_TOP replaces an existing result page and everything above it in its task.
     */
    public static final void openPayResult(String orderNumber, String orderReward) {
        Intent intent = new Intent(ApplicationUtils.getContext(), PayResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTENT_KEY_ORDER_NUMBER", orderNumber);
        intent.putExtra("INTENT_KEY_ORDER_REWARD", orderReward);
        ApplicationUtils.getContext().startActivity(intent);
    }

    /**
     * tabPosition is passed unchecked. When the user is logged out, the record page opens after
     * login.
     */
    public static final void openExchangeRecord(int tabPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("TAB_POSITION", tabPosition);
        ViewJumpManager.INSTANCE.startActivityWithLogin(ApplicationUtils.getContext(), ExchangeRecordActivity.class, bundle);
    }

    /**
     * Opens the pay page with an empty title and with both the previous-title option and the share
     * button off. payParam and jumpToSystemBrowser are forwarded as extras.
     */
    public static final void openPayWebView(Context context, String url, PayChannelBaseParam payParam, boolean jumpToSystemBrowser) {
        Intent intent = new Intent(context, PayWebViewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", "");
        intent.putExtra("webview_use_pre_title", false);
        intent.putExtra("WEBVIEW_NEED_SHOW_SHARE", false);
        intent.putExtra("pay_channel_base_param", payParam);
        intent.putExtra("IS_JUMP_TO_SYSTEM_BROWSER", jumpToSystemBrowser);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * CLEAR_TOP brings back an existing login page instead of stacking a second one.
     */
    public static final void openPhoneVerifyLogin(boolean fromAuth) {
        Intent intent = new Intent(ApplicationUtils.getContext(), PhoneVerifyCodeLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("IS_FROM_AUTH", fromAuth);
        ApplicationUtils.getContext().startActivity(intent);
    }

    /**
     * The keyword extra is set only for a non-empty keyword, so an empty search opens with no
     * preset text. Event 2954 with the page name is reported after the start call, and only when
     * pageName is non-empty.
     */
    public static final void openAccountSearch(String keyword, String pageName) {
        Context context = ApplicationUtils.getContext();
        Intent intent = new Intent(context, AccountExchangeSearchMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(keyword != null && !TextUtils.isEmpty(keyword)) {
            intent.putExtra("EXCHANGE_SEARCH_KEYWORD", keyword);
        }

        context.startActivity(intent);
        if(!TextUtils.isEmpty(pageName)) {
            Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
            builder.put("page", pageName);
            builder.report(2954);
        }
    }

    /**
     * The key is stored on MainTabJumpHelper and notifyJump runs before the main activity is
     * launched, so the key is already set when anything notified reads it. MainTabManager maps tab
     * constant 3 to its position.
     */
    public static final void openHomeWithKey(String key) {
        MainTabJumpHelper.Companion jumpHelper = MainTabJumpHelper.Companion;
        jumpHelper.getInstance().setJumpKey(key);
        jumpHelper.getInstance().notifyJump();
        Intent intent = new Intent(ApplicationUtils.getApplication(), LLMainActivity.class);
        intent.putExtra(LLMainActivity.EXTRA_TAB_POS, MainTabManager.Companion.getInstance().getTabPosition(3));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationUtils.getApplication().startActivity(intent);
    }

    public static final void openQqChat(String qqNum, int type) {
        // An empty qqNum only logs a warning and opens nothing.
        if(TextUtils.isEmpty(qqNum)) {
            LogUtils.warn("ViewJumpManager", "qqNum IS EMPTY");
            return;
        }

        // The top activity from ActivityStack hosts whatever opens next: chat, group, browser or
        // dialog.
        Activity activity = ActivityStack.Companion.getInstance().getTopActivity();
        // When the package named here is installed, type 1 opens a chat, type 2 a group, and type
        // 3 treats qqNum as a URL for the browser. Any other type does nothing.
        if(PackageChecker.Companion.getInstance().isInstalled("com.tencent.mobileqq")) {
            switch(type) {
                case 1: {
                    QQHelper.openChat(activity, qqNum);
                    return;
                }
                case 2: {
                    QQHelper.openGroup(activity, qqNum);
                    return;
                }
                case 3: {
                    BrowserUtils.openUrl(activity, qqNum);
                    return;
                }
                default: {
                    return;
                }
            }
        }

        // QQ is not installed: show the in-app dialog instead
        switch(type) {
            // Types 1 and 2 now show the in-app dialog with the same number and type. Type 3 still
            // opens the browser, so it behaves the same either way.
            case 1: {
                DialogManager.showQQDialog(activity, qqNum, 1);
                return;
            }
            case 2: {
                DialogManager.showQQDialog(activity, qqNum, 2);
                return;
            }
            case 3: {
                BrowserUtils.openUrl(activity, qqNum);
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * A logged-out user logs in first, and the recharge starts only when the result is 0. A
     * logged-in user starts it at once. Both paths go through rechargeLoggedIn, so the caller's
     * observer is always wrapped.
     */
    public static final void rechargeWithLogin(Context context, IGPPayObsv obsv) {
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if(!userInfo.isLogined()) {
            LoginManager.getInstance().login(context, errCode -> {
                if(errCode == 0) {
                    ViewJumpManager.INSTANCE.rechargeLoggedIn(context, obsv);
                }
            });
            return;
        }

        ViewJumpManager.INSTANCE.rechargeLoggedIn(context, obsv);
    }

    /**
     * gameName is added only when non-empty. openFeedback$default and openFeedbackDefault pass
     * null to open without it.
     */
    public static final void openFeedback(Context context, String gameName) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        if(!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if(!TextUtils.isEmpty(gameName)) {
            intent.putExtra("INTENT_KEY_FEEDBACK_GAME_NAME", gameName);
        }

        context.startActivity(intent);
    }

    public static final void openRechargeWelfare(Context context, AppInfoWrapper gameData) {
        if(!UserInfoManager.getUserInfo().isLogined()) {
            // Login is started from the application context, but the welfare page opens with the
            // caller's context, which the lambda captures.
            LoginManager.getInstance().login(ApplicationUtils.getContext(), errCode -> {
                if(errCode == 0) {
                    RechargeWelfareActivity.start(context, gameData);
                }
            });
            return;
        }

        RechargeWelfareActivity.start(context, gameData);
    }

    public static void openFeedback$default(Context context, String gameName, int mask, Object marker) {
        // Bit 2 sets gameName to null, so no game name extra is sent.
        if((mask & 2) != 0) {
            gameName = null;
        }

        ViewJumpManager.openFeedback(context, gameName);
    }

    public static final void openRecycleRecord() {
        ViewJumpManager.startActivityWithLogin$default(ViewJumpManager.INSTANCE, ApplicationUtils.getContext(), RecycleRecordActivity.class, null, 4, null);
    }

    public static final void openReportDiscount(String gameName) {
        Bundle bundle = new Bundle();
        bundle.putString("GMAE_NAME", gameName);
        ViewJumpManager.INSTANCE.startActivityWithLogin(ApplicationUtils.getContext(), ReportDiscountActivity.class, bundle);
    }

    /**
     * Reuses the exchange record page with TAB_POSITION fixed at 1 and the id of the list to show.
     */
    public static final void openCounterOfferList(long counterOfferListId) {
        Bundle bundle = new Bundle();
        bundle.putInt("TAB_POSITION", 1);
        bundle.putLong("COUNTER_OFFER_LIST_ID", counterOfferListId);
        ViewJumpManager.INSTANCE.startActivityWithLogin(ApplicationUtils.getContext(), ExchangeRecordActivity.class, bundle);
    }

    /**
     * Tab -1 means no tab extra is sent. START_WHEN_REQUEST_SUCCESS is false here.
     * openGameDetailByPkg sends true instead, with id 0.
     */
    public static final void openGameDetail(Context context, String appName, String pkgName, long gameId, int tab) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("INTENT_KEY_PKG_NAME", pkgName);
        intent.putExtra("INTENT_KEY_ID", gameId);
        intent.putExtra("INTENT_KEY_APP_NAME", appName);
        intent.putExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", false);
        if(tab != -1) {
            intent.putExtra("INTENT_KEY_TAB", tab);
        }

        context.startActivity(intent);
    }

    public static final void openSearch(Context context) {
        // A null context returns without doing anything.
        if(context == null) {
            return;
        }

        Intent intent = new Intent(context, SearchMainActivity.class);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static void openGameDetail$default(Context context, String appName, String pkgName, long gameId, int tab, int mask, Object marker) {
        // Bit 16 sets tab to -1, so the game detail page opens with no tab extra.
        if((mask & 16) != 0) {
            tab = -1;
        }

        ViewJumpManager.openGameDetail(context, appName, pkgName, gameId, tab);
    }

    /**
     * Opens the customer-service page and records the page it was opened from under event 2180.
     */
    public static final void openCustomerServiceFrom(Context context, String page) {
        ViewJumpManager.INSTANCE.openCustomerService();
        Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
        builder.put("page", page);
        builder.report(2180);
    }

    public static final void openSettings() {
        Intent intent = new Intent(ApplicationUtils.getContext(), SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationUtils.getContext().startActivity(intent);
    }

    /**
     * InitManager.sdkState picks the page. 0 returns before any intent or report, 2 opens the V2
     * activity, and every other value opens SmallGameActivity. Event 1403 records sdkState as text
     * and the source page through mapPageName. For example, sdkState 2 with an unknown class name
     * reports smallGameVersion "2" and the class name as the page.
     */
    public static final void openSmallGame(Context context, String className) {
        Intent intent = null;
        switch(InitManager.sdkState) {
            case 0: {
                return;
            }
            case 2: {
                intent = new Intent(context, SmallGameV2Activity.class);
                break;
            }
            default: {
                intent = new Intent(context, SmallGameActivity.class);
            }
        }

        if(!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
        Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
        builder.put("smallGameVersion", String.valueOf(InitManager.sdkState));
        builder.put("page", ViewJumpManager.mapPageName(className));
        builder.report(1403);
    }

    /**
     * serverType goes into the bundle, and the page opens after login if needed.
     */
    public static final void openGameNotification(int serverType) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_SERVER_TYPE", serverType);
        ViewJumpManager.INSTANCE.startActivityWithLogin(ApplicationUtils.getContext(), OpenGameNotificationActivity.class, bundle);
    }

    /**
     * For the PI_LiuLiu_APP product, opens a coupon web page. Its query is built from the game id
     * and the status from VoucherStatusHelper. With id 42 and status 1 the URL is
     * couponUrl?gameid=42&status=1, and a null gameData puts the text null in place of the id.
     * Mask 0x80 only empties customShareUrl, so the page uses type 1002 with sharing off. Other
     * products open the native voucher page and add game data bytes only when present.
     */
    public static final void openGameVoucher(String appName, String pkgName, long gameId, AppInfoWrapper gameData) {
        if(AppConfig.product == ProductId.PI_LiuLiu_APP) {
            int status = new VoucherStatusHelper(gameData).getStatus();
            openWebView$default(ApplicationUtils.getContext(), "", UrlConfig.couponUrl + "?gameid=" + (gameData == null ? null : gameData.getId()) + "&status=" + status, false, "", false, 1002, null, 0x80, null);
            return;
        }

        Intent intent = new Intent(ApplicationUtils.getContext(), GameVoucherActivity.class);
        intent.putExtra("INTENT_KEY_OF_GAME_ID", gameId);
        if(gameData != null) {
            intent.putExtra("INTENT_KEY_OF_SOFT_DATA", gameData.toByteArray());
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationUtils.getContext().startActivity(intent);
    }

    public static final void openPermissionSettings(String pkgName) {
        // Opens the ROM's own permission screen; other ROMs get the app details settings.
        switch(RomUtils.Companion.getInstance().getRomName()) {
            case "huawei": {
                ViewJumpManager.INSTANCE.openHuaweiPermission(pkgName);
                return;
            }
            case "xiaomi": {
                ViewJumpManager.INSTANCE.openXiaomiPermission(pkgName);
                return;
            }
            case "oppo": {
                ViewJumpManager.INSTANCE.openOppoPermission(pkgName);
                return;
            }
            case "vivo": {
                ViewJumpManager.INSTANCE.openVivoPermission(pkgName);
                return;
            }
            case "meizu": {
                ViewJumpManager.INSTANCE.openMeizuPermission(pkgName);
                return;
            }
            default: {
                break;
            }
        }

        // Reached only for ROM names that the switch does not list.
        ViewJumpManager.INSTANCE.openAppSettings(pkgName);
    }

    /**
     * Returns quietly when giftList is null or position is past the end. Event 1832 is reported
     * with the selected gift's game and gift fields before the popup is built. All arguments are
     * packed into GiftDetailData for GiftDetailPopUp.
     */
    public static final void showGiftDetail(Context context, List<GiftData> giftList, int position, int fromType, AppInfoWrapper gameData, String rechargeGiftName, long rechargeValue) {
        if(giftList == null || position >= giftList.size()) {
            return;
        }

        GiftData gift = giftList.get(position);
        Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
        builder.put("appName", gift.getGameInfo().getBase().getAppName());
        builder.put("pkgName", gift.getGameInfo().getBase().getPkgName());
        builder.put("GiftName", gift.getName());
        builder.put("GiftId", String.valueOf(gift.getGiftId()));
        builder.report(1832);
        GiftDetailData detailData = new GiftDetailData();
        detailData.setGiftList(giftList);
        detailData.setPosition(position);
        detailData.setFromType(fromType);
        detailData.setGameData(gameData);
        detailData.setRechargeGiftName(rechargeGiftName);
        detailData.setRechargeValue(rechargeValue);
        // The popup is configured first, then attached to the builder, and only then shown with
        // show().
        XPopup.Builder popupBuilder = new XPopup.Builder(context);
        popupBuilder.popupAnimation(PopupAnimation.TranslateFromBottom);
        popupBuilder.dismissOnTouchOutside(Boolean.TRUE);
        popupBuilder.isDestroyOnDismiss(true);
        BasePopupView popupView = new GiftDetailPopUp(detailData, context);
        popupBuilder.asCustom(popupView);
        popupView.show();
    }

    /**
     * Bit 16 sets gameData to null, bit 0x20 sets rechargeGiftName to an empty string, and bit
     * 0x40 sets rechargeValue to 0.
     */
    public static void showGiftDetail$default(Context context, List giftList, int position, int fromType, AppInfoWrapper gameData, String rechargeGiftName, long rechargeValue, int mask, Object marker) {
        ViewJumpManager.showGiftDetail(context, giftList, position, fromType, ((mask & 16) == 0 ? gameData : null), ((mask & 0x20) == 0 ? rechargeGiftName : ""), ((mask & 0x40) == 0 ? rechargeValue : 0L));
    }

    /**
     * For the PI_XXAppStore product the page requires login. Other products start it directly from
     * the application with NEW_TASK and skip the login check. Both paths carry the same bundle.
     */
    public static final void openTryPlayTask(long taskInfoId, boolean autoGetTask) {
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_KEY_OF_TRY_PLAY_TASK_INFO_ID", taskInfoId);
        bundle.putBoolean("INTENT_KEY_OF_TRY_PLAY_TASK_AUTO_GET_TASK", autoGetTask);
        if(AppConfig.product == ProductId.PI_XXAppStore) {
            ViewJumpManager.INSTANCE.startActivityWithLogin(ApplicationUtils.getContext(), TryPlayTaskActivity.class, bundle);
            return;
        }

        Intent intent = new Intent(ApplicationUtils.getApplication(), TryPlayTaskActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationUtils.getApplication().startActivity(intent);
    }

    public static final void addLoginListener(LoginListener listener) {
        LoginManager.getInstance().addLoginListener(listener);
    }

    /**
     * A logged-out user logs in first, and the contact page opens only when the result is 0. Both
     * paths build the same intent, with the game id and NEW_TASK, and hand it to
     * ContactActivity.Companion.start.
     */
    public static final void openGroupChat(long gameId) {
        if(!UserInfoManager.getUserInfo().isLogined()) {
            LoginManager.getInstance().login(ApplicationUtils.getContext(), errCode -> {
                if(errCode == 0) {
                    Intent loginIntent = new Intent();
                    loginIntent.putExtra(ContactActivity.EXTRA_GAME_ID, gameId);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContactActivity.Companion.start(ApplicationUtils.getContext(), loginIntent);
                }
            });
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(ContactActivity.EXTRA_GAME_ID, gameId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContactActivity.Companion.start(ApplicationUtils.getContext(), intent);
    }

    /**
     * The view is filled before it is shown in the bottom sheet, which also receives the view's
     * scroll view.
     */
    public static final void showVoucherDetail(Context context, VoucherData data, int from) {
        VoucherDetailView voucherDetailView = new VoucherDetailView(context);
        voucherDetailView.setData(data, from);
        BottomSheetHelper.INSTANCE.showWithScrollView(context, voucherDetailView, voucherDetailView.getScrollView());
    }

    // Maps known activity class names to the page names used in statistics.
    public static final String mapPageName(String className) {
        // Three known classes map to escaped labels. Any other name, including null, is returned
        // unchanged.
        return LLMainActivity.class.getName().equals(className) ? "\u9996\u9875" : (GameDetailActivity.class.getName().equals(className) ? "\u6E38\u620F\u8BE6\u60C5" : (SearchMainActivity.class.getName().equals(className) ? "\u641C\u7D22" : className));
    }

    /**
     * Bit 8 sets nickname to an empty string, and bit 16 sets logoId to -1.
     */
    public static void openLargeImageView$default(ViewJumpManager manager, Context context, ArrayList urls, int position, String nickname, int logoId, int mask, Object marker) {
        manager.openLargeImageView(context, urls, position, ((mask & 8) == 0 ? nickname : ""), ((mask & 16) == 0 ? logoId : -1));
    }

    /**
     * Opens the main page at the HOME_TAB position through openHomeTab.
     */
    public static final void openHome(Activity activity) {
        ViewJumpManager.openHomeTab(activity, MainTabManager.HOME_TAB);
    }

    /**
     * openHome only requests the main page. The tab switch travels separately, as a MainTabEvent
     * with needRefresh set, on the default EventBus.
     */
    public static final void switchToTab(Activity activity, int tabIndex) {
        ViewJumpManager.openHome(activity);
        MainTabEvent event = new MainTabEvent();
        event.setTabIndex(tabIndex);
        event.setNeedRefresh(true);
        EventBus.getDefault().post(event);
    }

    /**
     * A null context starts from the application with NEW_TASK and CLEAR_TOP. A given context gets
     * CLEAR_TOP alone, so the main page opens in that context's task and anything above an
     * existing main page there is finished.
     */
    public static final void openHomeClearTop(Context context) {
        if(context == null) {
            Intent intent = new Intent(ApplicationUtils.getApplication(), LLMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ApplicationUtils.getApplication().startActivity(intent);
            return;
        }

        Intent intent = new Intent(context, LLMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * A null context falls back to the application. MainTabManager turns the tab constant into a
     * position, and NEW_TASK with CLEAR_TOP brings an existing main page forward with that
     * position extra.
     */
    public static final void openHomeTab(Context context, int tab) {
        if(context == null) {
            context = ApplicationUtils.getApplication();
        }

        int tabPosition = MainTabManager.Companion.getInstance().getTabPosition(tab);
        Intent intent = new Intent(context, LLMainActivity.class);
        intent.putExtra(LLMainActivity.EXTRA_TAB_POS, tabPosition);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The full web view launcher that every $default variant calls. gamePkg is sent only when
     * non-null, so a null keeps the extra out, while an empty string is still sent. The other
     * extras are always set, even when null.
     */
    public static final void openWebView(Context context, String title, String url, boolean usePreTitle, String gamePkg, boolean needShowShare, int webViewType, String customShareUrl) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra(SimpleWebViewActivity.KEY_URL, url);
        intent.putExtra(SimpleWebViewActivity.KEY_TITLE, title);
        intent.putExtra("webview_use_pre_title", usePreTitle);
        intent.putExtra("WEBVIEW_TYPE", webViewType);
        intent.putExtra("WEBVIEW_SHARE_URL", customShareUrl);
        if(gamePkg != null) {
            intent.putExtra("webview_game_pkg", gamePkg);
        }

        intent.putExtra("WEBVIEW_NEED_SHOW_SHARE", needShowShare);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Mask 4 drops the bundle, so the bill page opens with no extras, after login if needed.
     */
    public static final void openBill(Context context) {
        ViewJumpManager.startActivityWithLogin$default(ViewJumpManager.INSTANCE, context, BillActivity.class, null, 4, null);
    }

    /**
     * Each mask bit replaces one argument with its default: 8 sets usePreTitle to false, 16
     * gamePkg to an empty string, 0x20 needShowShare to true, 0x40 webViewType to 1000, and 0x80
     * customShareUrl to an empty string. For example, 0xF8 sets all five, which turns a passed
     * needShowShare of false into true.
     */
    public static void openWebView$default(Context context, String title, String url, boolean usePreTitle, String gamePkg, boolean needShowShare, int webViewType, String customShareUrl, int mask, Object marker) {
        ViewJumpManager.openWebView(context, title, url, ((mask & 8) == 0 ? usePreTitle : false), ((mask & 16) == 0 ? gamePkg : ""), ((mask & 0x20) == 0 ? needShowShare : true), ((mask & 0x40) == 0 ? webViewType : 1000), ((mask & 0x80) == 0 ? customShareUrl : ""));
    }

    /**
     * Both paths pass mask 0x40, so the 0 given as webViewType becomes 1000, both at once and
     * after login.
     */
    public static final void openWebViewWithLogin(Context context, String title, String url, boolean needShowShare, String customShareUrl) {
        if(!UserInfoManager.getUserInfo().isLogined()) {
            LoginManager.getInstance().login(context, errCode -> {
                if(errCode == 0) {
                    ViewJumpManager.openWebView$default(context, title, url, false, "", needShowShare, 0, customShareUrl, 0x40, null);
                }
            });
            return;
        }

        ViewJumpManager.openWebView$default(context, title, url, false, "", needShowShare, 0, customShareUrl, 0x40, null);
    }

    /**
     * Opens tab constant 4, then posts a MainTabRefreshEvent on the default EventBus.
     */
    public static final void openHomeAndShowMessage(Context context) {
        ViewJumpManager.openHomeTab(context, 4);
        EventBus.getDefault().post(new MainTabRefreshEvent());
    }

    /**
     * Bit 8 sets needShowShare to true, and bit 16 sets customShareUrl to an empty string.
     */
    public static void openWebViewWithLogin$default(Context context, String title, String url, boolean needShowShare, String customShareUrl, int mask, Object marker) {
        ViewJumpManager.openWebViewWithLogin(context, title, url, ((mask & 8) == 0 ? needShowShare : true), ((mask & 16) == 0 ? customShareUrl : ""));
    }

    public static final void openMyStrategy() {
        ViewJumpManager.startActivityWithLogin$default(ViewJumpManager.INSTANCE, ApplicationUtils.getContext(), MyStrategyActivity.class, null, 4, null);
    }

    public static final void openMyGift(Context context) {
        // Mask 16 keeps needShowShare false and empties the share URL. The gift URL is read from
        // UserInfoManager at call time, before any login runs.
        ViewJumpManager.openWebViewWithLogin$default(context, "\u6211\u7684\u793C\u5305", UserInfoManager.getUserInfo().getMyGiftUrl(), false, null, 16, null);
    }

    public static final void openGiftWebFromWelfare() {
        Context context = ApplicationUtils.getContext();
        // Mask 24 sets needShowShare to true and empties customShareUrl.
        ViewJumpManager.openWebViewWithLogin$default(context, "", UrlConfig.INSTANCE.getWxGuideUrl(), false, null, 24, null);
    }

    public static final void openAccountComment(String orderNum, long itemId) {
        Intent intent = new Intent(ApplicationUtils.getContext(), AccountCommentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_OF_ORDER_NUM", orderNum);
        intent.putExtra("INTENT_KEY_OF_ITEM_ID", itemId);
        ApplicationUtils.getContext().startActivity(intent);
    }

    public static final void openMyInfo() {
        Context context = ApplicationUtils.getContext();
        // A logged-out user only gets the login flow, with no callback, so this page does not open
        // on its own afterwards.
        if(!UserInfoManager.getUserInfo().isLogined()) {
            LoginManager.getInstance().login(context, null);
            return;
        }

        Intent intent = new Intent(context, MyInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static final void openAccountDetail(long orderNumber, int jumpFrom, boolean showCounterOffer, boolean showShare) {
        Intent intent = new Intent(ApplicationUtils.getContext(), AccountDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_ORDER_NUMBER", orderNumber);
        intent.putExtra("INTENT_KEY_JUMP_FROM", jumpFrom);
        intent.putExtra("INTENT_KEY_SHOW_COUNTER_OFFER", showCounterOffer);
        intent.putExtra("INTENT_KEY_SHOW_SHARE", showShare);
        ApplicationUtils.getContext().startActivity(intent);
    }

    public static final void openMyMessage() {
        ViewJumpManager.startActivityWithLogin$default(ViewJumpManager.INSTANCE, ApplicationUtils.getApplication(), MyMessageActivity.class, null, 4, null);
    }

    /**
     * Bit 2 sets jumpFrom to 1, bit 4 sets showCounterOffer to true, and bit 8 sets showShare to
     * true.
     */
    public static void openAccountDetail$default(long orderNumber, int jumpFrom, boolean showCounterOffer, boolean showShare, int mask, Object marker) {
        ViewJumpManager.openAccountDetail(orderNumber, ((mask & 2) == 0 ? jumpFrom : 1), ((mask & 4) == 0 ? showCounterOffer : true), ((mask & 8) == 0 ? showShare : true));
    }

    public static final void openMyPost() {
        ViewJumpManager.startActivityWithLogin$default(ViewJumpManager.INSTANCE, ApplicationUtils.getContext(), MyPostActivity.class, null, 4, null);
    }

    public static final void openMyQuestions() {
        ViewJumpManager.startActivityWithLogin$default(ViewJumpManager.INSTANCE, ApplicationUtils.getContext(), MyQuestionAndAnswerActivity.class, null, 4, null);
    }

    /**
     * The sale item bytes are added only when saleItem is non-null, while codeType is always sent.
     * openAccountUinVerifyCode opens the same page with account data under another key.
     */
    public static final void openAccountVerifyCode(SaleItem saleItem, int codeType) {
        Intent intent = new Intent(ApplicationUtils.getContext(), AccountExchangeVerifyCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(saleItem != null) {
            intent.putExtra("INTENT_KEY_OF_SALE_ITEM", saleItem.toByteArray());
        }

        intent.putExtra("INTENT_KEY_OF_CODE_TYPE", codeType);
        ApplicationUtils.getContext().startActivity(intent);
    }

    /**
     * reportData and its report info must be non-null, because the info travels as bytes.
     */
    public static final void openReportDetail(ReportData reportData) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("INTENT_KEY_REPORT", reportData.getReportInfo().toByteArray());
        ViewJumpManager.INSTANCE.startActivityWithLogin(ApplicationUtils.getContext(), MyReportDetailActivity.class, bundle);
    }

    public static final void openAccountForSaleById(long accountId) {
        ViewJumpManager.INSTANCE.openAccountForSale(accountId);
    }

    public static final void openMyReport() {
        ViewJumpManager.startActivityWithLogin$default(ViewJumpManager.INSTANCE, ApplicationUtils.getContext(), MyReportActivity.class, null, 4, null);
    }

    public static final void openMyReservations() {
        ViewJumpManager.startActivityWithLogin$default(ViewJumpManager.INSTANCE, ApplicationUtils.getApplication(), MyReservationGameList.class, null, 4, null);
    }

    /**
     * gameData and gameUin must both be non-null, because each is serialized with toByteArray.
     */
    public static final void openAccountInfo(AppInfoWrapper gameData, GameUin gameUin) {
        Intent intent = new Intent(ApplicationUtils.getContext(), AccountInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_KEY_OF_GAME_SOFT_DATA", gameData.toByteArray());
        intent.putExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN", gameUin.toByteArray());
        ApplicationUtils.getContext().startActivity(intent);
    }

    public static final void openAccountRecycle(boolean needScrollToFirstNew) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("needScrollToFirstNew", needScrollToFirstNew);
        ViewJumpManager.INSTANCE.startActivityWithLogin(ApplicationUtils.getContext(), AccountRecycleActivity.class, bundle);
    }

    public static void openAccountRecycle$default(boolean needScrollToFirstNew, int mask, Object marker) {
        // Bit 1 sets needScrollToFirstNew to false.
        if((mask & 1) != 0) {
            needScrollToFirstNew = false;
        }

        ViewJumpManager.openAccountRecycle(needScrollToFirstNew);
    }

    public static final void openVoucherPageDefault() {
        ViewJumpManager.openMyVoucher$default(0, 0, 3, null);
    }

    /**
     * A statId of -1 skips the report. For PI_LiuLiu_APP, a logged-in user gets the coupon web
     * page with type 1003 (mask 0x98 keeps needShowShare false). A logged-out user only gets a
     * login with no callback. Other products open the native list and add the tab extra only when
     * tab is not -1.
     */
    public static final void openMyVoucher(int tab, int statId) {
        if(statId != -1) {
            Analytics.getInstance().newBuilder().report(statId);
        }

        if(AppConfig.product == ProductId.PI_LiuLiu_APP) {
            if(UserInfoManager.getUserInfo().isLogined()) {
                ViewJumpManager.openWebView$default(ApplicationUtils.getContext(), "", UrlConfig.couponMyUrl, false, null, false, 1003, null, 0x98, null);
                return;
            }

            LoginManager.getInstance().login(ApplicationUtils.getContext(), null);
            return;
        }

        Bundle bundle = null;
        if(tab != -1) {
            bundle = new Bundle();
            bundle.putInt("KEY_INTENT_VOUCHER_TAB", tab);
        }

        ViewJumpManager.INSTANCE.startActivityWithLogin(ApplicationUtils.getApplication(), MyVoucherActivity.class, bundle);
    }

    public final void openAccountRecycleDetail(Context context, GameUin gameUin, int commonVoucherValue, int transformVoucherValue) {
        Intent intent = new Intent(context, AccountRecycleDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The uin bytes are added only when gameUin is non-null. Both voucher totals are always
        // sent.
        if(gameUin != null) {
            intent.putExtra("RECYCLE_GAME_UIN", gameUin.toByteArray());
        }

        intent.putExtra("COMMON_VOUCHER_ALL_VALUE", commonVoucherValue);
        intent.putExtra("TRANSFORM_VOUCHER_ALL_VALUE", transformVoucherValue);
        ApplicationUtils.getContext().startActivity(intent);
    }

    /**
     * Started from the given activity, so the intent joins that activity's task without NEW_TASK.
     */
    public final void openRegister(Activity activity, boolean fromAuth) {
        Intent intent = new Intent(activity, AccountRegisterActivity.class);
        intent.putExtra("IS_FROM_AUTH", fromAuth);
        activity.startActivity(intent);
    }

    /**
     * -1 means no preselected account, and the sale page opens with no bundle. Any other value is
     * sent as INTENT_KEY_OF_SALE_ACCOUNT_ID. Both paths require login.
     */
    public final void openAccountSale(long accountId) {
        if(-1L == accountId) {
            ViewJumpManager.startActivityWithLogin$default(this, ApplicationUtils.getContext(), AccountSaleActivity.class, null, 4, null);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_KEY_OF_SALE_ACCOUNT_ID", accountId);
        this.startActivityWithLogin(ApplicationUtils.getContext(), AccountSaleActivity.class, bundle);
    }

    // Opens the page right away when logged in, otherwise after a successful login.
    public final void startActivityWithLogin(Context context, Class<?> cls, Bundle bundle) {
        // A null context does nothing, not even a login prompt.
        if(context == null) {
            return;
        }

        if(!UserInfoManager.getUserInfo().isLogined()) {
            // IntentLoginCallback keeps context, cls and bundle, and opens the page only if the
            // login result is 0.
            LoginManager.getInstance().login(context, new IntentLoginCallback(context, cls, bundle));
            return;
        }

        Intent intent = new Intent(context, cls);
        if(bundle != null) {
            intent.putExtras(bundle);
        }

        // The logged-in path always adds NEW_TASK and starts from the application, so the passed
        // context only supplies the intent's package here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationUtils.getApplication().startActivity(intent);
    }

    public final void openAccountCommitSuccess() {
        Intent intent = new Intent(ApplicationUtils.getContext(), AccountCommitSuccessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationUtils.getContext().startActivity(intent);
    }

    public final void openProtocol(Context context) {
        // The title comes from a string resource. Mask 0xC0 gives type 1000 and an empty share
        // URL, with sharing off.
        ViewJumpManager.openWebView$default(context, context.getString(R.string.register_agree_protocol_title), UrlConfig.agreementUrl, false, "", false, 0, null, 0xC0, null);
    }

    public final void openForgetPassword(Activity activity) {
        activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
    }

    public final void openGameAccountExchange(long softId) {
        Context context = ApplicationUtils.getContext();
        Intent intent = new Intent(context, GameAccountExchangeActivity.class);
        intent.putExtra("INTENT_KEY_OF_SOFT", softId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void openResetPassword(Activity activity) {
        activity.startActivity(new Intent(activity, ResetPassWordActivity.class));
    }

    /**
     * Opens by package name, sending id 0 and START_WHEN_REQUEST_SUCCESS true. openGameDetail
     * sends a real id and false.
     */
    public final void openGameDetailByPkg(Context context, String appName, String pkgName) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("INTENT_KEY_PKG_NAME", pkgName);
        intent.putExtra("INTENT_KEY_ID", 0);
        intent.putExtra("INTENT_KEY_APP_NAME", appName);
        intent.putExtra("INTENT_KEY_START_WHEN_REQUEST_SUCCESS", true);
        context.startActivity(intent);
    }

    public final void openGameDetailByPkgAlias(Context context, String appName, String pkgName) {
        this.openGameDetailByPkg(context, appName, pkgName);
    }

    public final void openSmallGameTasks() {
        ViewJumpManager.startActivityWithLogin$default(this, ApplicationUtils.getContext(), SmallGameTaskListActivity.class, null, 4, null);
    }

    /**
     * gameData may be null. The soft data extra is then null, and event 1830, sent after the start
     * call, reports empty appName and pkgName.
     */
    public final void openGameGiftAnchor(AppInfoWrapper gameData, long gameId) {
        Intent intent = new Intent(ApplicationUtils.getContext(), GameGiftAnchorActivity.class);
        intent.putExtra("INTENT_KEY_OF_SOFT_DATA_GIFT", (gameData == null ? null : gameData.toByteArray()));
        intent.putExtra("INTENT_KEY_OF_GAME_ID", gameId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationUtils.getContext().startActivity(intent);
        Analytics.AnalyticsBuilder builder = Analytics.getInstance().newBuilder();
        AppInfo base = gameData == null ? null : gameData.getBase();
        String appName = base == null ? null : base.getAppName();
        if(appName == null) {
            appName = "";
        }

        builder.put("appName", appName);
        AppInfo base2 = gameData == null ? null : gameData.getBase();
        String pkgName = base2 == null ? null : base2.getPkgName();
        if(pkgName == null) {
            pkgName = "";
        }

        builder.put("pkgName", pkgName);
        builder.report(1830);
    }

    public final void openTextAndPicture(String title, String content, String imageUrl) {
        Context context = ApplicationUtils.getContext();
        Intent intent = new Intent(context, TextAndPictureActivity.class);
        intent.putExtra("INTENT_KEY_OF_TITLE", title);
        intent.putExtra("INTENT_KEY_OF_CONTENT", content);
        intent.putExtra("INTENT_KEY_OF_IMAGE_URL", imageUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void openRechargeRecord() {
        if(UserInfoManager.getUserInfo().isLogined()) {
            // A logged-in user gets the VIP web page with mask 0xF8, so sharing ends up on and the
            // type is 1000. A logged-out user only gets a login, with no callback.
            ViewJumpManager.openWebView$default(ApplicationUtils.getContext(), "", UrlConfig.vipUrl, false, null, false, 0, null, 0xF8, null);
            return;
        }

        LoginManager.getInstance().login(ApplicationUtils.getContext(), null);
    }

    /**
     * A PayObserverWrapper is installed on the GPPayCenter singleton before RechargeActivity
     * starts, so a finished payment can show the success dialog before reaching obsv. 0x10000000
     * is FLAG_ACTIVITY_NEW_TASK, set only for a non-Activity context.
     */
    public final void rechargeLoggedIn(Context context, IGPPayObsv obsv) {
        GPPayCenter payCenter = GPPayCenter.getSingleton();
        payCenter.setPayObserver(new PayObserverWrapper(context, obsv));
        Intent intent = new Intent(context, RechargeActivity.class);
        if(!(context instanceof Activity)) {
            intent.setFlags(0x10000000);
        }

        context.startActivity(intent);
    }

    /**
     * position, nickname and logoId are passed as given, with fit-center always true. NEW_TASK is
     * set even when the context is an Activity.
     */
    public final void openLargeImageView(Context context, ArrayList<String> urls, int position, String nickname, int logoId) {
        Intent intent = new Intent(context, LargeViewActivity.class);
        intent.putExtra("KEY_PICTURE_URLS", urls);
        intent.putExtra("KEY_PICTURE_POSITION", position);
        intent.putExtra("KEY_PICTURE_IS_FIT_CENTER", true);
        intent.putExtra("KEY_PICTURE_USER_NICKNAME", nickname);
        intent.putExtra("KEY_PICTURE_LOGO_ID", logoId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void openVoucherSupportGame(long voucherId, int pageFrom) {
        Intent intent = new Intent(ApplicationUtils.getContext(), VoucherSupportGameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA", pageFrom);
        bundle.putLong("INTENT_KEY_OF_VOUCHER_VOUCHER_ID_DATA", voucherId);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationUtils.getContext().startActivity(intent);
    }

    /**
     * The fallback for every vendor screen: the standard app details settings page for pkgName,
     * addressed by a package URI.
     */
    public final void openAppSettings(String pkgName) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", pkgName, null));
        ApplicationUtils.getContext().startActivity(intent);
    }

    /**
     * Names the vendor screen by explicit component and ignores pkgName unless starting it throws.
     * In that case the stack trace is printed and openAppSettings runs instead.
     */
    public final void openHuaweiPermission(String pkgName) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            ApplicationUtils.getContext().startActivity(intent);
        }
        catch(Exception exception) {
            exception.printStackTrace();
            this.openAppSettings(pkgName);
        }
    }

    /**
     * pkgName goes in as an extra. Only startActivity is inside the try, and a failure falls back
     * to openAppSettings.
     */
    public final void openMeizuPermission(String pkgName) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", pkgName);
        try {
            ApplicationUtils.getContext().startActivity(intent);
        }
        catch(Exception exception) {
            exception.printStackTrace();
            this.openAppSettings(pkgName);
        }
    }

    /**
     * Sets both the action and an explicit component, with pkgName as an extra. A failed start
     * falls back to openAppSettings.
     */
    public final void openXiaomiPermission(String pkgName) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"));
        intent.putExtra("extra_pkgname", pkgName);
        try {
            ApplicationUtils.getContext().startActivity(intent);
        }
        catch(Exception exception) {
            exception.printStackTrace();
            this.openAppSettings(pkgName);
        }
    }

    /**
     * Same pattern as openHuaweiPermission, with a different component.
     */
    public final void openOppoPermission(String pkgName) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.coloros.securitypermission", "com.coloros.securitypermission.permission.PermissionGroupsActivity"));
            ApplicationUtils.getContext().startActivity(intent);
        }
        catch(Exception exception) {
            exception.printStackTrace();
            this.openAppSettings(pkgName);
        }
    }

    /**
     * Same pattern, targeting the platform permission controller's manage screen.
     */
    public final void openVivoPermission(String pkgName) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.android.permissioncontroller", "com.android.permissioncontroller.permission.ui.ManagePermissionsActivity"));
            ApplicationUtils.getContext().startActivity(intent);
        }
        catch(Exception exception) {
            exception.printStackTrace();
            this.openAppSettings(pkgName);
        }
    }

    /**
     * Event 2173 is reported immediately, whether the page opens now or after login.
     */
    public final void openMyFavorite() {
        ViewJumpManager.startActivityWithLogin$default(this, ApplicationUtils.getContext(), MyFavoriteActivity.class, null, 4, null);
        Analytics.getInstance().newBuilder().report(2173);
    }

    public final void openGameActivity(Activity activity, long gameId) {
        Intent intent = new Intent(activity, GameActivityActivity.class);
        intent.putExtra("INTENT_KEY_OF_GAME_ID", gameId);
        activity.startActivity(intent);
    }

    public final void openCustomerService() {
        // Opens the URL from InitManager. Mask 0xC0 gives type 1000 and an empty share URL, while
        // the null gamePkg stays null, so no package extra is sent.
        ViewJumpManager.openWebView$default(ApplicationUtils.getContext(), "", InitManager.instance.getWpaUrl(), false, null, false, 0, null, 0xC0, null);
    }

    public final void openMyIncome() {
        Intent intent = new Intent(ApplicationUtils.getContext(), MyIncomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationUtils.getContext().startActivity(intent);
    }

    public final void openWithdraw() {
        Intent intent = new Intent(ApplicationUtils.getContext(), WithdrawActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ApplicationUtils.getContext().startActivity(intent);
    }

    /**
     * Reports 2304, then shows the dialog through DialogManager. Back cancels it, an outside touch
     * does not, and RechargeDialogListener handles both buttons.
     */
    public final void showRechargeSuccess(Context context) {
        Analytics.getInstance().newBuilder().report(2304);
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setCancelable(true);
        dialogConfig.setTitle(context.getString(R.string.tips));
        dialogConfig.setOutsideCancelable(false);
        dialogConfig.setNegativeText(context.getString(R.string.close));
        dialogConfig.setPositiveText(context.getString(R.string.recharge_success_and_check_recharge_record));
        dialogConfig.setContent(context.getString(R.string.recharge_success));
        dialogConfig.setListener(new RechargeDialogListener());
        DialogManager.show(dialogConfig);
    }

    public final void openMyLikes() {
        ViewJumpManager.startActivityWithLogin$default(this, ApplicationUtils.getContext(), MyLikeMsgActivity.class, null, 4, null);
    }

    /**
     * A logged-in user gets the container at once, with the base URL and this activity's task id.
     * A logged-out user gets the same start from SmallGameLoginCallback after a successful login.
     */
    public final void openSmallGameContainer(Activity activity) {
        if(UserInfoManager.getUserInfo().isLogined()) {
            Intent intent = new Intent(activity, SmallGameContainer.class);
            intent.putExtra("GAME_URL", InitManager.instance.getBaseUrl());
            intent.putExtra("BACK_TASK_ID", activity.getTaskId());
            activity.startActivity(intent);
            return;
        }

        LoginManager.getInstance().login(activity, new SmallGameLoginCallback(activity));
    }

    public final void openAccountUinVerifyCode(AccountUinData accountUin, int codeType) {
        Intent intent = new Intent(ApplicationUtils.getContext(), AccountExchangeVerifyCodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(accountUin != null) {
            intent.putExtra("INTENT_KEY_OF_ACCOUNT_GAME_UIN", accountUin.toByteArray());
        }

        intent.putExtra("INTENT_KEY_OF_CODE_TYPE", codeType);
        ApplicationUtils.getContext().startActivity(intent);
    }

    /**
     * Uses the same -1 sentinel as openAccountSale, for the for-sale page.
     */
    public final void openAccountForSale(long accountId) {
        if(-1L == accountId) {
            ViewJumpManager.startActivityWithLogin$default(this, ApplicationUtils.getContext(), AccountForSaleActivity.class, null, 4, null);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_KEY_OF_SALE_ACCOUNT_ID", accountId);
        this.startActivityWithLogin(ApplicationUtils.getContext(), AccountForSaleActivity.class, bundle);
    }

    public final void openAccountPurchase() {
        Context context = ApplicationUtils.getContext();
        Intent intent = new Intent(context, AccountPurchaseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void openLogin(boolean fromAuth) {
        Intent intent = new Intent(ApplicationUtils.getContext(), AccountLoginActivity.class);
        // Like openPhoneVerifyLogin, CLEAR_TOP reuses an existing login page.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("IS_FROM_AUTH", fromAuth);
        ApplicationUtils.getContext().startActivity(intent);
    }

    public final void openMyVoucherList() {
        Context context = ApplicationUtils.getContext();
        // Mask 24 turns sharing on and empties the share URL.
        ViewJumpManager.openWebViewWithLogin$default(context, "\u6211\u7684\u5956\u54c1", UrlConfig.INSTANCE.getUserPrizesUrl(), false, null, 24, null);
    }

    /**
     * Shares the player's talent page (presenter type 1000). When logged out it runs only after a
     * successful login.
     */
    public final void openTalentShare(Context context, String pageName) {
        if(UserInfoManager.getUserInfo().isLogined()) {
            new SharePresenter(context, 1000).start(pageName);
            return;
        }

        LoginManager.getInstance().login(context, new PageLoginCallbackType1000(context, pageName));
    }

    /**
     * Same as openTalentShare for the task share (presenter type 1001).
     */
    public final void openTaskShare(Context context, String pageName) {
        if(UserInfoManager.getUserInfo().isLogined()) {
            new SharePresenter(context, 1001).start(pageName);
            return;
        }

        LoginManager.getInstance().login(context, new PageLoginCallbackType1001(context, pageName));
    }

    public static final void openFeedbackDefault(Context context) {
        // Mask 2 makes gameName null, so no game name extra is sent.
        ViewJumpManager.openFeedback$default(context, null, 2, null);
    }

    public static final void openGameDetail(Context context, String appName, String pkgName, long gameId) {
        // Mask 16 replaces the 0 given as tab with -1, so no tab extra is sent.
        ViewJumpManager.openGameDetail$default(context, appName, pkgName, gameId, 0, 16, null);
    }

    public static final void showWebViewSimple(Context context, String title, String url) {
        // Mask 0xF8 defaults every optional argument: no previous title, an empty game package,
        // sharing on, type 1000 and an empty share URL.
        ViewJumpManager.openWebView$default(context, title, url, false, null, false, 0, null, 0xF8, null);
    }

    public static final void openWebViewNoPreTitle(Context context, String title, String url, boolean usePreTitle) {
        // Mask 240 (0xF0) keeps usePreTitle as given and defaults the rest, so sharing is on and
        // the type is 1000.
        ViewJumpManager.openWebView$default(context, title, url, usePreTitle, null, false, 0, null, 240, null);
    }

    public static final void openWebViewWithPkg(Context context, String title, String url, boolean usePreTitle, String gamePkg, boolean needShowShare) {
        // Mask 0xC0 keeps the given title option, package and share flag, and defaults the type to
        // 1000 and the share URL to empty.
        ViewJumpManager.openWebView$default(context, title, url, usePreTitle, gamePkg, needShowShare, 0, null, 0xC0, null);
    }

    public static final void openAccountDetailById(long orderNumber) {
        // Mask 14 sets jumpFrom to 1 and both show flags to true.
        ViewJumpManager.openAccountDetail$default(orderNumber, 0, false, false, 14, null);
    }
}
