/*
 * Exercises MiniAppProxyImpl through the launched app. The login signature it builds follows the
 * current sign-in, the more menu has a fixed list of items, and the picked items send analytics
 * events. Before each test the app is launched to its main screen, which serves as the context for
 * login and for the mini app's page intent. Sign-in reads the "signin.account" system property
 * when LoginManager.login runs. tearDown clears that property so a later test does not start
 * signed in.
 */
package miniapp.proxy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qqmini.sdk.launcher.ui.MoreItem;
import com.tencent.qqmini.sdk.launcher.ui.MoreItemList;
import com.tencent.qqmini.sdk.ui.MiniAppActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.format.event.EventIds;
import app.common.jump.UserInfoManager;
import app.common.login.LoginManager;
import app.lib.stat.report.Analytics;
import backend.BackendServer;
import launch.StartApp;

import static launch.Pages.findText;
import static launch.Pages.open;
import static launch.Pages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiniAppProxyImplTest {

    private static BackendServer backend;

    /**
     * A new main screen for each test, set in setUp.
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
        main = StartApp.launch();
    }

    @After
    public void tearDown() {
        System.clearProperty("signin.account");
    }

    @Test
    public void theLoginSignatureCarriesTheSignedInUserFromUserInfoConfig() {
        MiniAppProxyImpl proxy = new MiniAppProxyImpl();
        // The signature is UTF-8 JSON bytes. When signed out it holds uin 0 and the marker login
        // key.
        JSONObject loggedOut = JSON.parseObject(new String(proxy.getLoginSig(), StandardCharsets.UTF_8));
        assertEquals(0L, loggedOut.getLongValue("uin"));
        assertEquals("not_login", loggedOut.getString("login_key"));

        // The account is colon separated. Per the assertions below, the first field becomes uin
        // 10001 and the second becomes the login key.
        System.setProperty("signin.account", "10001:key-abc:Player");
        LoginManager.getInstance().login(main, null);
        JSONObject signedIn = JSON.parseObject(new String(proxy.getLoginSig(), StandardCharsets.UTF_8));
        assertEquals(10001L, signedIn.getLongValue("uin"));
        assertEquals("key-abc", signedIn.getString("login_key"));

        // Clears the signed-in user again, so the page opened next runs without a login.
        UserInfoManager.clearUserInfo();
        // The mini game's server turns a page away without a login, and the proxy says so.
        MiniAppActivity page = open(MiniAppActivity.class, pageIntent());
        // The page's not-signed-in text can only appear after the server's reply, so the looper
        // runs for up to 10 seconds until it does.
        assertTrue(StartApp.idleUntil(() -> texts(page.getWindow().getDecorView()).contains("未登录"), 10000));
        assertEquals("需要登录后才能完成操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMoreMenuHoldsTheItemsAndReportsWhatIsPicked() {
        // Builds the items straight from the proxy, with no page involved. The names collected
        // here are reused below to check the menu that is shown on screen.
        List<MoreItem> items = new MiniAppProxyImpl().getMoreItems(new MoreItemList.Builder());
        List<String> names = new ArrayList<>();
        List<Integer> drawables = new ArrayList<>();
        for (MoreItem item : items) {
            names.add(item.text);
            drawables.add(item.drawable);
        }
        assertEquals(Arrays.asList("微信好友", "添加到桌面", "重启小程序", "关于", "举报"), names);
        assertEquals(Arrays.asList(R.drawable.mini_sdk_channel_wx_friend, R.drawable.mini_sdk_shortcut,
                R.drawable.mini_sdk_restart_miniapp, R.drawable.mini_sdk_about, R.drawable.mini_sdk_browser_report),
                drawables);

        // On the mini app's page: the capsule's more button shows the menu.
        MiniAppActivity page = open(MiniAppActivity.class, pageIntent());
        // Waits up to 10 seconds for the game's name to appear, which means the page has loaded,
        // before the menu is used.
        StartApp.idleUntil(() -> texts(page.getWindow().getDecorView()).contains("三国小镇"), 10000);
        click(page, "···");
        // The menu on screen must show every item name the proxy returned.
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(names));

        int sent = Analytics.getSentEvents().size();
        click(page, "关于");
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        // The about dialog shows the app id passed in pageIntent.
        assertEquals("AppID：1101", shadowOf(about).getMessage().toString());
        assertEquals(sent, Analytics.getSentEvents().size()); // only items 3, 9 and 11 are reported

        click(page, "···");
        // Adding to the desktop sends the shortcut event with the game id. Pinning may finish
        // later, so the code waits for the pinned shortcut.
        click(page, "添加到桌面");
        Analytics.Event event = lastEvent();
        assertEquals(EventIds.MORE_ITEM_SHORTCUT, event.getId());
        assertEquals("1101", event.getParams().get("gameID"));
        ShortcutManager shortcuts = page.getSystemService(ShortcutManager.class);
        assertTrue(StartApp.idleUntil(() -> !shortcuts.getPinnedShortcuts().isEmpty(), 10000));
        ShortcutInfo shortcut = shortcuts.getPinnedShortcuts().get(0);
        // The shortcut is labelled with the game's name and carries the app id, so it can reopen
        // this mini app.
        assertEquals("三国小镇", shortcut.getShortLabel().toString());
        assertEquals("1101", shortcut.getIntent().getStringExtra("mini_game_appid"));

        click(page, "···");
        // Each menu pick needs the menu opened again first.
        click(page, "重启小程序");
        assertEquals(EventIds.MORE_ITEM_RESTART, lastEvent().getId());
    }

    private Intent pageIntent() {
        // App id 1101 is the id that the dialog, the event and the shortcut assertions expect.
        return new Intent(main, MiniAppActivity.class).putExtra(MiniAppActivity.EXTRA_APP_ID, "1101");
    }

    /**
     * Finds the first view whose text contains the text and fails if there is none. It clicks the
     * view and idles the main looper so the posted work (menus, dialogs, events) is done before
     * the caller checks.
     */
    private static void click(Activity activity, String text) {
        View found = findText(activity, text);
        assertNotNull("no view shows " + text, found);
        found.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Throws if no event has been sent yet, because index -1 is out of range.
     */
    private static Analytics.Event lastEvent() {
        List<Analytics.Event> events = Analytics.getSentEvents();
        return events.get(events.size() - 1);
    }
}
