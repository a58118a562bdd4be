/*
 * Tests the mini-game login flow of QQMiniGameManager under Robolectric: the check that WeChat is
 * installed, the offer to install the bundled plugin, the exchange of an auth code for tokens, the
 * reuse of stored tokens from PrefsStore and the refresh of an expired token. One BackendServer
 * per class answers the token endpoints and logs requests, which tests filter by URL prefix and by
 * an index taken before the call. Each test launches the app, signs in the account set in a system
 * property and registers installed packages through the shadow package manager. It then checks
 * dialogs, started intents and sent analytics events.
 */
package com.ll.llgame.module.qq_mini_game;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.tencent.qqmini.sdk.ui.MiniAppActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import app.common.format.event.EventIds;
import app.common.login.LoginManager;
import app.lib.stat.report.Analytics;
import app.util.base.prefs.PrefsStore;
import backend.BackendServer;
import backend.SeenRequest;
import launch.StartApp;

import static launch.Pages.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QQMiniGameManagerTest {

    /**
     * Mini app id passed to login; it is also expected as the started activity's app id extra and
     * as the click event's gameID.
     */
    private static final String GAME = "1101";
    /**
     * Prefixes that requests() matches with a trailing "?": this one for the code exchange, the
     * next for the token refresh.
     */
    private static final String AUTH_URL = "https://qqminigame.api.example/qqmini_game/api/get_weixin_access.php";
    private static final String REFRESH_URL = "https://api.weixin.qq.com/sns/oauth2/refresh_token";

    private static BackendServer backend;

    /**
     * The launched main activity; login uses it as context, and its shadow collects the intents
     * started from it.
     */
    private Activity main;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUp() throws Exception {
        // A fresh app launch for each test.
        main = StartApp.launch();
        // Set before login so the sign-in uses this account; tearDown clears it.
        System.setProperty("signin.account", "10001:key:Player");
        LoginManager.getInstance().login(main, null);
    }

    @After
    public void tearDown() {
        System.clearProperty("signin.account");
    }

    @Test
    public void withoutWeChatItSaysSoAndStartsNothing() {
        // No WeChat package is registered in this test, so login stops at the notice dialog.
        QQMiniGameManager.Companion.getInstance().login(main, GAME, "test");
        // A condition that is never true just idles the looper for 200 ms so the dialog can show.
        StartApp.idleUntil(() -> false, 200);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("抱歉，您暂未安装微信，无法获取登录信息", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Closing the notice starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The click is still reported, with the game id as a parameter.
        Analytics.Event last = lastEvent();
        assertEquals(EventIds.WECHAT_LOGIN_CLICK, last.getId());
        assertEquals(GAME, last.getParams().get("gameID"));
    }

    @Test
    public void withoutThePluginItOffersToInstallTheBundledOne() {
        // WeChat is present but the plugin is not, so the dialog offers the bundled plugin.
        install("com.tencent.mm", "8.0.0");
        QQMiniGameManager.Companion.getInstance().login(main, GAME, "test");
        StartApp.idleUntil(() -> false, 200);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("微信授权", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Application app = RuntimeEnvironment.getApplication();
        // Confirming starts the package installer on the plugin apk, served through the app's
        // FileProvider authority.
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content://" + app.getPackageName() + ".fileProvider/download/wx_plugin.apk",
                installer.getData().toString());
    }

    @Test
    public void anAuthCodeIsExchangedForTokensAndTheCachedTokenIsReusedAfterwards() {
        install("com.tencent.mm", "8.0.0");
        // With both packages present, login goes straight to the authorisation dialog.
        install("com.ll.jiaoyi", "999.999.999");
        QQMiniGameManager manager = QQMiniGameManager.Companion.getInstance();

        manager.login(main, GAME, "test");
        StartApp.idleUntil(() -> false, 200);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("微信授权", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent[] started = new Intent[1];
        // Other activities may start first, and nextMiniApp skips them; the assignment inside the
        // condition keeps the intent that ended the wait.
        assertTrue(StartApp.idleUntil(() -> (started[0] = nextMiniApp()) != null, 10000));
        assertEquals(GAME, started[0].getStringExtra(MiniAppActivity.EXTRA_APP_ID));
        List<SeenRequest> auth = requests(AUTH_URL);
        // Exactly one code exchange, carrying the auth code and the configured app id.
        assertEquals(1, auth.size());
        assertTrue(auth.get(0).url.contains("code=wxcode-"));
        assertTrue(auth.get(0).url.endsWith("&appid=YOUR_WECHAT_APP_ID"));
        // The exchanged token is stored in PrefsStore, and the manager serves it as both the
        // access token and the pay token.
        String token = PrefsStore.getString("qq_mini_game_accessToken", "");
        assertTrue(token.startsWith("wxat-"));
        assertEquals(token, manager.getAccessToken());
        assertEquals(token, manager.getPayToken());
        assertEquals("oWx-stand-in-player", manager.getOpenId());

        // The mini app's page logs in with the tokens through the proxy and reports its end.
        ActivityController<MiniAppActivity> page = Robolectric.buildActivity(MiniAppActivity.class, started[0]).setup();
        // The mini app logs in with the tokens it is served; closing and destroying it must send
        // the result event.
        assertTrue(StartApp.idleUntil(() -> page.get().isLoggedIn(), 10000));
        page.get().closeApp();
        page.pause().stop().destroy();
        StartApp.idleUntil(() -> false, 100);
        assertEquals(EventIds.MINI_GAME_RESULT, lastEvent().getId());

        // Again: the stored token is still valid, so no dialog and no token request.
        int requestsBefore = backend.requests().size();
        manager.login(main, GAME, "test");
        assertNotNull(nextMiniApp());
        // Neither endpoint was called after the index, and the stored token is unchanged.
        assertEquals(0, requests(AUTH_URL, requestsBefore).size() + requests(REFRESH_URL, requestsBefore).size());
        assertEquals(token, PrefsStore.getString("qq_mini_game_accessToken", ""));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheNewOneIsServed() {
        install("com.tencent.mm", "8.0.0");
        install("com.ll.jiaoyi", "999.999.999");
        long now = System.currentTimeMillis();
        // Presets a full token set like a previous login would leave; this first refresh token is
        // one the server refuses.
        PrefsStore.putString("qq_mini_game_wechat_refreshToken", "wxrt-unknown");
        PrefsStore.putString("qq_mini_game_accessToken", "wxat-expired");
        PrefsStore.putString("qq_mini_game_payToken", "wxat-expired");
        PrefsStore.putString("qq_mini_game_openid", "oWx-stand-in-player");
        PrefsStore.putInt("expires_in", 7200);
        // The last login was 3 × 3600 × 1000 = 10,800,000 ms ago, which is past expires_in 7200 if
        // that value is in seconds (two hours), so the stored token counts as expired.
        PrefsStore.putLong("last_login_time", now - 3 * 3600 * 1000L);
        QQMiniGameManager manager = QQMiniGameManager.Companion.getInstance();

        // A refresh token the server refuses: no game with the expired token, a new authorisation.
        manager.login(main, GAME, "test");
        assertNull(nextMiniApp());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("微信授权", shadowOf(confirm).getTitle().toString());
        // Declining leaves nothing started; a refresh token the server accepts is then stored for
        // the second try.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        PrefsStore.putString("qq_mini_game_wechat_refreshToken", "wxrt-granted-earlier");
        int requestsBefore = backend.requests().size();

        manager.login(main, GAME, "test");

        Intent started = nextMiniApp();
        assertNotNull(started);
        // One refresh call, with the stored refresh token as its last query parameter.
        List<SeenRequest> refresh = requests(REFRESH_URL, requestsBefore);
        assertEquals(1, refresh.size());
        assertTrue(refresh.get(0).url.endsWith("&refresh_token=wxrt-granted-earlier"));
        String token = PrefsStore.getString("qq_mini_game_accessToken", "");
        assertTrue(token.startsWith("wxat-"));
        assertNotEquals("wxat-expired", token);
        // The login time is reset to the test's start or later, which restarts the expiry window.
        assertTrue(PrefsStore.getLong("last_login_time", 0) >= now);
        // The proxy serves the new token, which the mini game's server takes.
        assertEquals(token, manager.getPayToken());
        assertEquals(token, manager.getAccessToken());
        ActivityController<MiniAppActivity> page = Robolectric.buildActivity(MiniAppActivity.class, started).setup();
        assertTrue(StartApp.idleUntil(() -> page.get().isLoggedIn(), 10000));
        // findText locates the view showing the game's content, which the page shows after logging
        // in with the refreshed token.
        assertEquals("三国小镇", ((TextView) findText(page.get(), "三国小镇")).getText().toString());
    }

    /**
     * Registers a package with the shadow package manager so installed-app checks find it with
     * this version name.
     */
    private void install(String packageName, String versionName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(main.getPackageManager()).installPackage(info);
    }

    /**
     * Takes started intents until one targets MiniAppActivity, discarding the others; null means
     * no mini app was started.
     */
    private Intent nextMiniApp() {
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && (next.getComponent() == null
                || !MiniAppActivity.class.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(main).getNextStartedActivity();
        }
        return next;
    }

    private static List<SeenRequest> requests(String url) {
        return requests(url, 0);
    }

    /**
     * Filters the requests logged from index `from` on whose URL starts with the prefix plus "?",
     * so only calls to that exact path count.
     */
    private static List<SeenRequest> requests(String url, int from) {
        List<SeenRequest> all = backend.requests();
        return all.subList(from, all.size()).stream()
                .filter(r -> r.url.startsWith(url + "?")).collect(java.util.stream.Collectors.toList());
    }

    /**
     * The most recent analytics event; this throws an index error if no event was sent.
     */
    private static Analytics.Event lastEvent() {
        List<Analytics.Event> events = Analytics.getSentEvents();
        return events.get(events.size() - 1);
    }
}
