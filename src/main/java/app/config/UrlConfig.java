/*
 * Keeps the server endpoints the app uses in static string fields and fills them for either a
 * release or a test environment. switchServer chooses the environment, records the choice in
 * Switches.debugMode and calls initReleaseUrls or initTestUrls on INSTANCE. Each of those assigns
 * base hosts and page addresses, then calls initServiceUrls, which appends fixed paths to
 * pageBaseUrl, exchangeBaseUrl, communityBaseUrl, userApiBaseUrl and apiBaseUrl2 and ends by
 * calling initAgreementUrls. The base fields must be assigned before initServiceUrls reads them.
 * The getters just return the current static values, so they reflect whichever environment was
 * loaded most recently.
 */
package app.config;

import app.smallgame.storage.Switches;
import app.util.base.prefs.PrefsStore;

/**
 * The init methods are instance methods but write only static fields, so every instance shares one
 * set of addresses; switchServer always works through INSTANCE.
 */
public final class UrlConfig {

    /**
     * sdk基础地址
     */
    public static String sdkBaseUrl;

    /**
     * api2基础地址
     */
    public static String apiBaseUrl2;

    /**
     * 用户中心基础地址
     */
    public static String userApiBaseUrl;

    /**
     * 数据上报
     */
    public static String dataReportUrl;
    public static String dataReportUrl2;

    /**
     * api基础地址
     */
    public static String apiBaseUrl = "";

    /**
     * 页面基础地址
     */
    public static String pageBaseUrl;

    /**
     * 经纪人总榜排行
     */
    public static String agentRankUrl;

    public static String strategyInstructUrl;

    /**
     * 经纪人分享link地址
     */
    public static String agentShareUrl;

    /**
     * 小游戏任务中心地址
     */
    public static String miniGameTaskUrl = "";

    /**
     * 活动中心
     */
    public static String activityCenterUrl;

    /**
     * 社区基础地址
     */
    public static String communityBaseUrl;

    /**
     * 试玩规则
     */
    public static String tryplayRuleUrl;

    /**
     * 社区游戏帖子地址
     */
    public static String gamePostUrl;

    /**
     * 用户签到-签到规则说明
     */
    public static String signInCouponRuleUrl;

    /**
     * 用户签到
     *
     */
    public static String signInUrl;

    /**
     * 账号相关的服务
     */
    public static String userAccountUrl;
    public static String mcardUrl;

    /**
     * 账号相关信息
     */
    public static String accountOrderUrl;
    public static String tabIntroUrl;

    public static String tryTaskUrl;

    /**
     * 微信绑定
     */
    public static String wxBindUrl = "";

    public static String insuranceRuleUrl;

    public static String bannerAdUrl;

    /**
     * 交易保障协议
     */
    public static String transactionIntroUrl;

    /**
     * 游戏详情
     */
    public static String gameDetailUrl;

    public static String error;

    public static String unSupportAndroid;

    /**
     * 首页地址
     */
    public static String homePageUrl;


    /**
     * 优惠券地址
     */
    public static String couponUrl = "";
    /**
     * 我的优惠券地址
     */
    public static String couponMyUrl = "";

    public static String userPrizesUrl;

    //替换域名
    public static String domain = "playhub.example";

    public static String[] domains = {"playhub.example", "partner.example"};
    /**
     * Created during static initialization with the default constructor and sets no fields itself;
     * addresses appear only after switchServer or an init method runs.
     */
    public static final UrlConfig INSTANCE = new UrlConfig();
    public static String gameRankUrl = "";
    public static String concealUrl = "";
    public static String agreementUrl = "";

    /**
     * 令牌桶埋点地址
     */
    public static String tokenBucketUrl = "";

    public static String accountShopUrl;

    /**
     * 余额明细
     */
    public static String balanceRecordUrl;

    /**
     * 常用收货地址
     */
    public static String commonAddressUrl;

    public static String intestRuleUrl;

    /**
     * QA活动
     */
    public static String qaRuleUrl;

    /**
     * 福利中心
     */
    public static String welfareUrl;

    /**
     * 每日话题
     */
    public static String dailyTopicUrl;

    /**
     * 收藏列表
     */
    public static String favoriteListUrl;

    /**
     * 玩家微信授权引导
     */
    public static String wxGuideUrl;

    /**
     * 玩家抖音授权引导
     */
    public static String dyGuideUrl;

    public static String reviewRuleUrl;

    /**
     * 说明中心
     */
    public static String explainUrl;

    /**
     * 游戏常见问题
     */
    public static String myGameFaqUrl;

    /**
     * 帮助中心
     */
    public static String helpUrl;

    /**
     * 应用常见问题
     */
    public static String appFaqUrl;

    public static String vipUrl;

    /**
     * 账号管理
     */
    public static String accountManageUrl;

    /**
     * 玩家回收APP规则
     */
    public static String recoverIntroUrl;

    /**
     * 账号回收（小号列表、回收、回收记录、赎回）
     */
    public static String recycleAccountUrl;

    public static String recycleAccountV3Url;

    public static String updateUrl;

    /**
     * 回馈券（现金红包）
     */
    public static String rebateUrl;

    /**
     * 论坛大厅
     */
    public static String communityUrl;

    /**
     * 游戏WIKI
     */
    public static String gameStrategyUrl;

    public static String reservationAwardUrl;

    public static String userIncomeUrl;

    public static String teamWithdrawUrl;

    public static String gameBoardUrl;

    /**
     * 游戏评论
     */
    public static String gameCommentUrl;

    /**
     * 悬浮球
     */
    public static String gameFloatPointUrl;

    /**
     * 游戏开测表
     */
    public static String openTestUrl;

    public static String payInfoUrl;

    /**
     * 搜索地址
     */
    public static String searchUrl;

    public static String giftBagUrl;
    public static String voucherInfoUrl;
    public static String msgInfoUrl;
    public static String reservationCenterUrl;
    public static String exchangeBaseUrl;
    public static String gameListUrl;
    public static String gameListDetailUrl;
    public static String gameListV3Url;
    public static String uploadPicsUrl;
    public static String gameCenterExtUrl;
    public static String aiRecommendUrl;
    public static String pkgStateUrl;
    public static String reportMsgUrl;
    public static String appealUrl;
    public static String retrieveUrl;
    public static String feedbackUrl;
    public static String apiUrl;
    public static String allowExchangeGameUrl;
    public static String llv5GamePageUrl;
    public static String giftCenterUrl;
    public static String adCollectionUrl;
    /**
     * None of the init methods reassign this value, so it stays the same in both environments.
     */
    public static String miniGamePicUrl = "http://pic-minigame.playhub.example";

    /**
     * 切换服务器
     */
    public static void switchServer(boolean testServer) {
        // With verbose logging on, the stored preference wins and the argument is only the default
        // used when nothing is stored. For example, switchServer(false) with the preference stored
        // as true still loads the test addresses and sets debugMode to true.
        if (Switches.verboseLog) {
            if (PrefsStore.getBoolean("KEY_TEST_SWITCH_URL", testServer)) {
                Switches.debugMode = true;
                INSTANCE.initTestUrls();
            } else {
                Switches.debugMode = false;
                INSTANCE.initReleaseUrls();
            }
        } else {
            // With verbose logging off, the stored preference is not consulted and the argument
            // alone picks the environment.
            if (testServer) {
                Switches.debugMode = true;
                INSTANCE.initTestUrls();
            } else {
                Switches.debugMode = false;
                INSTANCE.initReleaseUrls();
            }
        }
    }

    /**
     * Builds release addresses by concatenating the current domain into each host, so domain must
     * hold its final value first. The initServiceUrls call at the end reads pageBaseUrl,
     * exchangeBaseUrl, communityBaseUrl, userApiBaseUrl and apiBaseUrl2, which are all assigned
     * above it.
     */
    public final void initReleaseUrls() {

        // Becomes the last path segment of sdkBaseUrl; initTestUrls writes the same segment
        // literally into its own sdkBaseUrl, so the two must be kept in step by hand.
        String xid = "117356";
        String userPayInfoUrl = "http://pay.api." + domain + "/user_pay_info?appid=" + xid;

        sdkBaseUrl = "http://sdk.api." + domain + "/paycenter/" + xid;

        apiBaseUrl2 = "http://api2.gamestat.example";

        userApiBaseUrl = "http://user.api." + domain;

        dataReportUrl = "http://dr.app.gamestat.example/lldatareport.php";

        dataReportUrl2 = "https://dr.xlntapp.gamestat.example/lldatareport.php";

        // A template rather than a finished address: callers fill it with one string and two
        // integers, for example String.format(apiBaseUrl, "1.0", 383091, 0) gives
        // ".../android.php?version=1.0&channelid=383091&ad_platform=0" under the current domain.
        apiBaseUrl = "http://api." + domain + "/android.php?version=%s&channelid=%d&ad_platform=%d";

        pageBaseUrl = "http://page.api." + domain + "/";

        communityBaseUrl = "http://community.api." + domain + "/";

        msgInfoUrl = "http://msg.api." + domain + "/msg_info";

        voucherInfoUrl = "http://voucher.api." + domain + "/voucher_info";

        signInCouponRuleUrl = "https://h5." + domain + "/ll_sign_in/ll_sdkMine/couponRule";

        // 用户签到
        signInUrl = "http://h5." + domain + "/ll_sign_in/index";

        vipUrl = "http://h5." + domain + "/ll_vip/";

        appFaqUrl = "http://h5." + domain + "/ll_SDK/appFAQ/";
        insuranceRuleUrl = "http://h5." + domain + "/ll_SDK/insuranceRuleNew/";
        payInfoUrl = "https://pay.api." + domain + "/user_pay_info";
        exchangeBaseUrl = "http://exchange.api." + domain + "/";
        tabIntroUrl = "http://h5." + domain + "/ll_SDK/tabIntro/";

        //交易保障协议
        transactionIntroUrl = "http://h5." + domain + "/ll_SDK/transactionIntro/use.html";

        String trialTaskFaqUrl = "http://m." + domain + "/trialTaskFAQ/";

        // 游戏常见问题
        myGameFaqUrl = "http://m." + domain + "/myGameFAQ/";

        tryplayRuleUrl = "http://h5." + domain + "/tryplay/rule/";

        String helpTabUrl = "http://h5." + domain + "/ll_SDK/tabIntro/?tab=1";

        gameBoardUrl = "http://community.api." + domain + "/ll_game_board_client";

        gameCommentUrl = "http://community.api." + domain + "/ll_game_comment";

        reviewRuleUrl = "http://m." + domain + "/reviewRule/";

        // Template with three %d slots filled in order as bid, gid and shareUin, so each value
        // passed must be an integer type or String.format throws.
        communityUrl = "http://h5." + domain + "/llCommunity/index.html?bid=%d&gid=%d&shareUin=%d";

        String vipAccountTransConfigUrl = "http://vip.h5.api." + domain + "/api/getAccountTransConfig.php";

        appealUrl = "http://user." + domain + "/appeal/";

        retrieveUrl = "http://user." + domain + "/retrieve/";

        feedbackUrl = "http://f." + domain;

        // QA活动
        qaRuleUrl = "http://h5." + domain + "/ll_activity/qa/rule";

        // 福利中心
        welfareUrl = "http://h5." + domain + "/ll_activity/welfare/index";

        // 玩家微信授权引导
        wxGuideUrl = "http://user." + domain + "/wxGuide/";

        // 玩家抖音授权引导
        dyGuideUrl = "http://user." + domain + "/dyGuide/";

        //账号管理
        accountManageUrl = "http://user." + domain + "/accountManage/";

        // 收藏列表
        favoriteListUrl = "http://community.api." + domain + "/ll_user_favorite_list";

        // 团队提现
        teamWithdrawUrl = "https://pay.api." + domain + "/ll_team_withdraw_client";

        userIncomeUrl = "https://pay.api." + domain + "/ll_user_income_client";

        // 分享邀请
        agentShareUrl = "http://h5." + domain + "/ll_activity/agent/share";

        // 活动声明
        String agentManifestoUrl = "http://h5." + domain + "/ll_activity/agent/statement";

        //经纪人排行
        agentRankUrl = "http://h5." + domain + "/ll_activity/agent/rank";

        // 游戏wiki
        strategyInstructUrl = "http://h5." + domain + "/ll_app/ll_community/strategy/instruct";

        // 常用收货地址
        commonAddressUrl = "http://h5." + domain + "/ll_activity/commonAddress/";

        // 游戏WIKI
        gameStrategyUrl = "http://community.api." + domain + "/ll_game_strategy_client";

        String voucherSelectUrl = "http://voucher.api." + domain + "/ll_fdid_weekly_card";

        // 回馈券（现金红包）
        rebateUrl = "https://h5." + domain + "/rebate/minell";

        // 回收引导页
        recoverIntroUrl = "http://h5." + domain + "/ll_SDK/recoverIntro/";

        intestRuleUrl = "http://h5." + domain + "/ll_SDK/intestRule/";

        // 每日话题
        dailyTopicUrl = "http://h5." + domain + "/ll_activity/dailyTopic/1578?from=khd";

        // 社区—说明中心
        explainUrl = "https://h5." + domain + "/ll_forum/explain";

        mcardUrl = "http://h5." + domain + "/ll_vip/mcard/";
        String dataManageUrl = "https://h5." + domain + "/ll_forum/index/";

        giftBagUrl = "https://h5." + domain + "/ll_SDK/giftBagV3/mineapp";

        // 我领取的奖品
        userPrizesUrl = "https://h5." + domain + "/ll_activity/userPrizes/index";

        // 令牌桶埋点地址
        tokenBucketUrl = "https://dr.app.gamestat.example/tokenBucket.php?productid=" + AppConfig.product.getId();

        // 小游戏任务中心
        miniGameTaskUrl = "http://page.api.playhub.example/ll_mini_game_task";

        // 游戏总榜
        gameRankUrl = "https://h5.playhub.example/gameRank/index";
        //app优惠券地址
        couponUrl = "http://h5." + domain + "/coupon/app/index";
        //我的优惠券地址
        couponMyUrl = "http://h5." + domain + "/coupon/app/my";

        // Must stay after the base assignments above, because initServiceUrls concatenates those
        // bases; calling it earlier would read the previous environment's values, or null, which
        // Java concatenates as the text "null".
        initServiceUrls();

    }

    /**
     * Uses fixed test hosts and ignores domain. It assigns the same fields as initReleaseUrls, so
     * switching environments in either direction overwrites each of them rather than leaving stale
     * addresses behind.
     */
    public final void initTestUrls() {
        sdkBaseUrl = "http://sdk.api.testing.playhub-test.example/paycenter/117356";

        apiBaseUrl2 = "http://test.api2.gamestat.example";

        userApiBaseUrl = "http://user.api.testing.playhub-test.example";

        // In test mode both report fields point at the same endpoint, while release mode keeps two
        // different hosts.
        dataReportUrl = "http://192.168.6.121:1214/gpapp/gpdatareport.php";

        dataReportUrl2 = "http://192.168.6.121:1214/gpapp/gpdatareport.php";

        apiBaseUrl = "http://api.testing.playhub-test.example/android.php?version=%s&channelid=%d&ad_platform=%d";

        pageBaseUrl = "http://page.api.testing.playhub-test.example/";

        voucherInfoUrl = "http://voucher.api.testing.playhub-test.example/voucher_info";

        msgInfoUrl = "http://msg.api.testing.playhub-test.example/msg_info";

        signInCouponRuleUrl = "http://h5.testing.playhub-test.example/ll_sign_in/ll_sdkMine/couponRule";

        // 用户签到
        signInUrl = "http://h5.testing.playhub-test.example/ll_sign_in/index";

        vipUrl = "http://gift.h5.testing.playhub-test.example/ll_vip/";

        appFaqUrl = "http://gift.h5.testing.playhub-test.example/ll_gift/appFAQ/";
        insuranceRuleUrl = "http://h5.testing.playhub-test.example/ll_SDK/insuranceRuleNew/";
        exchangeBaseUrl = "http://exchange.api.testing.playhub-test.example/";
        tabIntroUrl = "http://h5.testing.playhub-test.example/ll_SDK/tabIntro/";
        transactionIntroUrl = "http://h5.testing.playhub-test.example/ll_SDK/transactionIntro/use.html";
        payInfoUrl = "https://pay.api.testing.playhub-test.example/user_pay_info";

        tryplayRuleUrl = "http://h5.testing.playhub-test.example/tryplay/rule/";

        myGameFaqUrl = "http://test.m.playhub-test.example/myGameFAQ/";

        gameBoardUrl = "http://community.api.testing.playhub-test.example/ll_game_board_client";

        gameCommentUrl = "http://community.api.testing.playhub-test.example/ll_game_comment";

        reviewRuleUrl = "http://test.m.playhub-test.example/reviewRule/";

        communityUrl = "http://h5.testing.playhub-test.example/llCommunity/index.html?bid=%d&gid=%d&shareUin=%d";

        appealUrl = "http://user.testing.playhub-test.example/appeal/";

        retrieveUrl = "http://user.testing.playhub-test.example/retrieve/";

        feedbackUrl = "http://f.testing.playhub.example";

        // QA活动
        qaRuleUrl = "http://h5.testing.playhub-test.example/ll_activity/qa/rule";

        // 福利中心
        welfareUrl = "http://h5.testing.playhub-test.example/ll_activity/welfare/index";

        wxGuideUrl = "http://user.testing.playhub-test.example/wxGuide/";

        dyGuideUrl = "http://user.testing.playhub-test.example/dyGuide";

        accountManageUrl = "http://user.testing.playhub-test.example/accountManage/";

        commonAddressUrl = "http://h5.testing.playhub-test.example/ll_activity/commonAddress/";

        // 每日话题
        dailyTopicUrl = "http://h5.testing.playhub-test.example/ll_activity/dailyTopic/309?from=khd";

        // 收藏列表
        favoriteListUrl = "http://community.api.testing.playhub-test.example/ll_user_favorite_list";

        // 团队提现
        teamWithdrawUrl = "https://pay.api.testing.playhub-test.example/ll_team_withdraw_client";

        userIncomeUrl = "https://pay.api.testing.playhub-test.example/ll_user_income_client";

        // 分享邀请
        agentShareUrl = "http://h5.testing.playhub-test.example/ll_activity/agent/share";

        // 经纪人排行
        agentRankUrl = "http://h5.testing.playhub-test.example/ll_activity/agent/rank";

        // 游戏wiki
        strategyInstructUrl = "http://h5.testing.playhub-test.example/ll_app/ll_community/strategy/instruct";

        // 游戏WIKI
        gameStrategyUrl = "http://community.api.testing.playhub-test.example/ll_game_strategy_client";

        // 回馈券（现金红包）
        rebateUrl = "http://h5.testing.playhub-test.example/rebate/minell";

        // 回收引导页
        recoverIntroUrl = "http://h5.testing.playhub-test.example/ll_SDK/recoverIntro/";

        // 社区论坛地址
        communityBaseUrl = "http://community.api.testing.playhub-test.example/";

        // 社区—说明中心
        explainUrl = "http://h5.testing.playhub-test.example/ll_forum/explain";

        intestRuleUrl = "http://h5.testing.playhub-test.example/ll_SDK/intestRule/";

        mcardUrl = "http://gift.h5.testing.playhub-test.example/ll_vip_2/mcard/";

        giftBagUrl = "http://h5.testing.playhub-test.example/giftbag/mineapp";

        userPrizesUrl = "http://h5.testing.playhub-test.example/ll_activity/userPrizes/index";

        // 令牌桶埋点地址
        tokenBucketUrl = "http://192.168.6.121:1214/gpdatareport/app_api/appTokenBucket.php?productid=" + AppConfig.product.getId();

        // 小游戏任务中心
        miniGameTaskUrl = "http://page.api.testing.playhub-test.example/ll_mini_game_task";
        // 游戏总榜
        gameRankUrl = "http://h5.testing.playhub-test.example/gameRank/index";
        //app优惠券地址
        couponUrl = "http://h5.testing.playhub-test.example/coupon/app/index";
        //我的优惠券地址
        couponMyUrl = "http://h5.testing.playhub-test.example/coupon/app/my";

        // Runs before the wxBindUrl assignment below because initServiceUrls writes a domain-based
        // wxBindUrl; reversing the two lines would leave test mode with the release-style binding
        // address.
        initServiceUrls();
        wxBindUrl = "https://user.testing.playhub-test.example/api/wxBindByApp.php";
    }

    /**
     * Derives page and service addresses by appending fixed paths to the base fields that the
     * calling init method set; it assigns no base itself. Called on its own before either init
     * method, the bases are null and every result starts with "null".
     */
    public final void initServiceUrls() {

        // 用户账户相关
        userAccountUrl = userApiBaseUrl + "/ll_user_account";

        // 基本地址
        apiUrl = apiBaseUrl2 + "/XXBaseAPI.php";

        homePageUrl = pageBaseUrl + "home_page";

        gameDetailUrl = pageBaseUrl + "ll_game_list_detail";

        // 游戏开测表
        openTestUrl = pageBaseUrl + "ll_opentest_info";

        String topicUrl = pageBaseUrl + "ll_question_task_client";

        tryTaskUrl = pageBaseUrl + "ll_try_task_v2";

        //消息上报地址
        reportMsgUrl = pageBaseUrl + "report_msg";

        reservationCenterUrl = pageBaseUrl + "ll_reservation_center_v3";

        helpUrl = pageBaseUrl + "ll_help";

        searchUrl = pageBaseUrl + "ll_game_search_v3";

        // 游戏-活动中心
        activityCenterUrl = pageBaseUrl + "ll_activity_center";

        //检查更新
        updateUrl = pageBaseUrl + "ll_update";

        bannerAdUrl = pageBaseUrl + "ll_bannerad_detail";

        pkgStateUrl = pageBaseUrl + "package_state";

        //基本地址
        apiUrl = apiBaseUrl2 + "/XXBaseAPI.php";

        String priceProtectUrl = pageBaseUrl + "ll_price_protect";

        // 游戏详情
        gameListDetailUrl = pageBaseUrl + "ll_game_list_detail";

        //游戏大厅
        String gameListUrl_V2 = pageBaseUrl + "ll_game_class";
        gameListUrl = pageBaseUrl + "ll_game_list_v3";
        gameListV3Url = pageBaseUrl + "ll_game_list_v3";

        //上传reportMsg图片
        uploadPicsUrl = pageBaseUrl + "upload_pics";

        reservationAwardUrl = pageBaseUrl + "ll_reservation_award";

        gameCenterExtUrl = pageBaseUrl + "ll_game_center_ext";

        //Ai推荐列表
        aiRecommendUrl = pageBaseUrl + "ll_ai_recommend";

        String checkRealNameFailUrl = pageBaseUrl + "ll_check_user_has_fanli";

        // exchangeBaseUrl also ends with "/", so these paths need no leading slash.
        accountShopUrl = exchangeBaseUrl + "ll_account_shop";

        // 账号回收入口
        recycleAccountUrl = exchangeBaseUrl + "ll_recycle_account";

        accountOrderUrl = exchangeBaseUrl + "ll_account_order";

        // 允许交易的游戏
        allowExchangeGameUrl = exchangeBaseUrl + "ll_allow_exchange_game";

        // 余额明细
        balanceRecordUrl = exchangeBaseUrl + "ll_balance_record";

        String exchangeUrl = pageBaseUrl + "ll_recycle_account_v2";

        // 账号回购（新V3流程）
        recycleAccountV3Url = pageBaseUrl + "ll_recycle_account_v3";

        llv5GamePageUrl = pageBaseUrl + "llv5_game_page";

        //礼包中心
        giftCenterUrl = pageBaseUrl + "gift_center_v2";

        // communityBaseUrl ends with "/" in both environments, so "ll_game_post_client" is
        // appended directly.
        gamePostUrl = communityBaseUrl + "ll_game_post_client";

        adCollectionUrl = pageBaseUrl + "ll_ad_collection";

        String gameBoutiqueUrl = pageBaseUrl + "ll_game_page_bt";

        String noviceMeetGiftUrl = pageBaseUrl + "ll_novice_meet_gift";

        adCollectionUrl = pageBaseUrl + "ll_ad_collection";

        gameFloatPointUrl = communityBaseUrl + "ll_game_float_point";

        // Built from domain even when running in test mode; initTestUrls overwrites it right after
        // this method returns.
        wxBindUrl = "https://user." + domain + "/api/wxBindByApp.php";

        // Agreement addresses are loaded last and are identical in both environments.
        initAgreementUrls();
    }

    /**
     * Both addresses use a fixed host and ignore domain and the chosen environment.
     */
    public final void initAgreementUrls() {
        agreementUrl = "https://www.playhub.example/zawan/agreement.html";
        concealUrl = "https://www.playhub.example/zawan/conceal.html";
    }

    /**
     * Each getter returns the static field as it is at call time: null for fields without an
     * initializer until an init method has run, and the latest environment's value afterwards.
     */
    public final String getGameRankUrl() {
        return gameRankUrl;
    }

    public final String getStrategyInstructUrl() {
        return strategyInstructUrl;
    }

    public final String getAgentShareUrl() {
        return agentShareUrl;
    }

    public final String getIntestRuleUrl() {
        return intestRuleUrl;
    }

    public final String getUserPrizesUrl() {
        return userPrizesUrl;
    }

    public final String getHomePageUrl() {
        return homePageUrl;
    }

    public final String getAdCollectionUrl() {
        return adCollectionUrl;
    }

    public final String getCommonAddressUrl() {
        return commonAddressUrl;
    }

    public final String getRebateUrl() {
        return rebateUrl;
    }

    public final String getMyGameFaqUrl() {
        return myGameFaqUrl;
    }

    public final String getUserIncomeUrl() {
        return userIncomeUrl;
    }

    public final String getReservationAwardUrl() {
        return reservationAwardUrl;
    }

    public final String getPkgStateUrl() {
        return pkgStateUrl;
    }

    public final String getInsuranceRuleUrl() {
        return insuranceRuleUrl;
    }

    public final String getQaRuleUrl() {
        return qaRuleUrl;
    }

    public final String getRecycleAccountV3Url() {
        return recycleAccountV3Url;
    }

    public final String getRecoverIntroUrl() {
        return recoverIntroUrl;
    }

    public final String getSearchUrl() {
        return searchUrl;
    }

    /**
     * Returns the unformatted template with three %d slots; the caller must fill bid, gid and
     * shareUin.
     */
    public final String getCommunityUrl() {
        return communityUrl;
    }

    public final String getGameStrategyUrl() {
        return gameStrategyUrl;
    }

    public final String getTryplayRuleUrl() {
        return tryplayRuleUrl;
    }

    /**
     * Returns the template with version, channelid and ad_platform slots still unfilled, or "" if
     * no environment has been loaded yet.
     */
    public final String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public final String getMiniGameTaskUrl() {
        return miniGameTaskUrl;
    }

    public final String getUserAccountUrl() {
        return userAccountUrl;
    }

    public final String getDataReportUrl2() {
        return dataReportUrl2;
    }

    public final String getWxGuideUrl() {
        return wxGuideUrl;
    }

    public final String getAiRecommendUrl() {
        return aiRecommendUrl;
    }

    public final String getWxBindUrl() {
        return wxBindUrl;
    }

    public final String getReviewRuleUrl() {
        return reviewRuleUrl;
    }

    public final String getTeamWithdrawUrl() {
        return teamWithdrawUrl;
    }

    public final String getExplainUrl() {
        return explainUrl;
    }

    public final String getGamePostUrl() {
        return gamePostUrl;
    }

    public final String getTokenBucketUrl() {
        return tokenBucketUrl;
    }

    public final String getAccountManageUrl() {
        return accountManageUrl;
    }

    public final String getLlv5GamePageUrl() {
        return llv5GamePageUrl;
    }

    public final String getAllowExchangeGameUrl() {
        return allowExchangeGameUrl;
    }

    public final String getAccountOrderUrl() {
        return accountOrderUrl;
    }

    public final String getAccountShopUrl() {
        return accountShopUrl;
    }

    public final String getBalanceRecordUrl() {
        return balanceRecordUrl;
    }

    public final String getTransactionIntroUrl() {
        return transactionIntroUrl;
    }

    public final String getFavoriteListUrl() {
        return favoriteListUrl;
    }

    public final String getGameDetailUrl() {
        return gameDetailUrl;
    }

    public final String getGameCenterExtUrl() {
        return gameCenterExtUrl;
    }

    public final String getGameListV3Url() {
        return gameListV3Url;
    }

    public final String getGiftCenterUrl() {
        return giftCenterUrl;
    }

    public final String getGameListDetailUrl() {
        return gameListDetailUrl;
    }

    public final String getGameListUrl() {
        return gameListUrl;
    }

    public final String getReservationCenterUrl() {
        return reservationCenterUrl;
    }

    public final String getAppealUrl() {
        return appealUrl;
    }

    public final String getMiniGamePicUrl() {
        return miniGamePicUrl;
    }

    public final String getFeedbackUrl() {
        return feedbackUrl;
    }

    public final String getAgentRankUrl() {
        return agentRankUrl;
    }

    public final String getMcardUrl() {
        return mcardUrl;
    }

    public final String getRetrieveUrl() {
        return retrieveUrl;
    }
}
