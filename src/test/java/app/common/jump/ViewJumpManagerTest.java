/*
 * Checks, under Robolectric, where each ViewJumpManager jump lands: which activity is started,
 * with exactly which intent flags and extras, and what happens when a precondition such as
 * sign-in, SDK state or an installed QQ is not met. Each test calls a static jump method and then
 * pops the recorded start intents through next() or an activity shadow, so a stray extra start
 * surfaces in a later assertion. Global state that the jumps read is reset around every test: the
 * signin.account system property, the stored user info, InitManager.sdkState and the EventBus
 * registration of tabEvents.
 */
package app.common.jump;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.exchange.view.activity.ExchangeRecordActivity;
import com.ll.llgame.module.gift.view.activity.GameGiftAnchorActivity;
import com.ll.llgame.module.gp_pay.ui.RechargeActivity;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.pay.api.GPPayResult;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.llgame.module.settings.view.activity.SettingActivity;
import com.ll.llgame.module.small_game.view.activity.SmallGameActivity;
import com.ll.llgame.module.small_game.view.activity.SmallGameV2Activity;
import com.ll.llgame.view.activity.DownloadMainActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.common.login.LoginManager;
import app.lib.stat.report.Analytics;
import app.module.home.view.tab.MainTabManager;
import app.module.main.event.MainTabEvent;
import app.module.pay.center.GPPayCenter;
import common.chat.shared.module.router.AnnouncementRouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewJumpManagerTest {

    private static final int NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK;
    private static final int CLEAR_TOP = Intent.FLAG_ACTIVITY_CLEAR_TOP;

    private Application app;
    /**
     * Captured when JUnit builds the test instance, before the test body runs, so tearDown can
     * restore whatever value the small-game test overwrites.
     */
    private final int savedSdkState = InitManager.sdkState;
    /**
     * Registered only inside the home-tab test; tearDown unregisters it so the default EventBus
     * does not keep delivering to it in later tests.
     */
    private final TabEvents tabEvents = new TabEvents();

    /** Receives the main-tab events switchToTab posts. */
    public static class TabEvents {
        final List<MainTabEvent> events = new ArrayList<>();

        @Subscribe
        public void onTab(MainTabEvent event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Login reads the account from this property, so clearing it makes every test start logged
        // out unless it sets an account itself.
        System.clearProperty("signin.account");
        UserInfoManager.clearUserInfo();
        // Drops start intents left over from earlier work, so next() sees only what this test
        // caused.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        System.clearProperty("signin.account");
        InitManager.sdkState = savedSdkState;
        if (EventBus.getDefault().isRegistered(tabEvents)) {
            EventBus.getDefault().unregister(tabEvents);
        }
    }

    /** A running page of the app to start things from (it becomes the top activity). */
    private static Activity page() {
        // setup() drives the activity through creation and resume, so it is running when a jump
        // starts from it.
        return Robolectric.buildActivity(DownloadMainActivity.class).setup().get();
    }

    private Intent next() {
        // Each call removes and returns one recorded start intent, or null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void logIn(Activity from) {
        // The value has the form uin:key:nickname, as LoginManagerTest's assertions on
        // 10001:key-abc:Tester show.
        System.setProperty("signin.account", "10001:key:Player");
        LoginManager.getInstance().login(from, null);
        // Fails here when sign-in did not take effect, rather than later in a confusing jump
        // assertion.
        assertTrue(UserInfoManager.getUserInfo().isLogined());
    }

    private static void assertStarted(Intent intent, Class<?> cls, int flags) {
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Flags are compared for equality, so any extra flag the jump adds fails the check, not
        // only a missing one.
        assertEquals(flags, intent.getFlags());
    }

    @Test
    public void plainJumpStartsFromTheApplicationInANewTask() {
        // Settings is opened without a context, and the NEW_TASK flag shows that the start comes
        // from the application.
        ViewJumpManager.openSettings();
        assertStarted(next(), SettingActivity.class, NEW_TASK);
    }

    @Test
    public void contextJumpAddsNewTaskOnlyWithoutAnActivity() {
        Activity page = page();
        ViewJumpManager.openSearch(page);
        // Started from an Activity, the intent gets no flags; started from the application it
        // needs NEW_TASK, as Android requires for activities started outside an activity.
        assertStarted(shadowOf(page).getNextStartedActivity(), SearchMainActivity.class, 0);

        ViewJumpManager.openSearch(app);
        assertStarted(next(), SearchMainActivity.class, NEW_TASK);

        // A link of another scheme goes the same way; an announcement link no app opens is dropped.
        ViewJumpManager.openUri(app, "market://details?id=com.example.game");
        assertEquals(NEW_TASK, next().getFlags());
        // With this on, Robolectric fails a start whose intent no activity resolves; the null
        // below shows that openLink then starts nothing and lets no exception out.
        shadowOf(app).checkActivities(true);
        AnnouncementRouter.Companion.getInstance().openLink("nothing://here");
        assertNull(next());
    }

    @Test
    public void gatedJumpLoggedOutSignsInFirst() {
        // No account is configured, so the sign-in that openExchangeRecord runs first fails and
        // the page is never opened.
        ViewJumpManager.openExchangeRecord(2);
        assertNull("opened without an account", next());
        assertFalse(UserInfoManager.getUserInfo().isLogined());

        // With an account set, the same call signs in and then opens the record page on tab
        // position 2.
        System.setProperty("signin.account", "10001:key:Player");
        ViewJumpManager.openExchangeRecord(2);
        assertTrue(UserInfoManager.getUserInfo().isLogined());
        Intent intent = next();
        assertStarted(intent, ExchangeRecordActivity.class, NEW_TASK);
        assertEquals(2, intent.getIntExtra("TAB_POSITION", -1));
    }

    @Test
    public void giftAnchorWithoutGameDataRecordsEmptyNames() {
        // Null game data still opens the page, and event 1830 is still sent, with appName and
        // pkgName as empty strings.
        ViewJumpManager.INSTANCE.openGameGiftAnchor(null, 7L);
        assertStarted(next(), GameGiftAnchorActivity.class, NEW_TASK);
        // The event of interest is the most recent one, read at index size - 1.
        Analytics.Event event = Analytics.getSentEvents().get(Analytics.getSentEvents().size() - 1);
        assertEquals(1830, event.getId());
        assertEquals("", event.getParams().get("appName"));
        assertEquals("", event.getParams().get("pkgName"));
    }

    @Test
    public void webViewDefaultsFillTheMaskedExtras() {
        // The mask argument marks arguments that are replaced by defaults: the asserts show title
        // and URL kept, while the passed true, "pkg", false, 5 and "s" give way to false, "",
        // true, 1000 and "".
        ViewJumpManager.openWebView$default(app, "Title", "http://h/p", true, "pkg", false, 5, "s", 0xF8, null);
        Intent intent = next();
        assertStarted(intent, SimpleWebViewActivity.class, NEW_TASK);
        assertEquals("http://h/p", intent.getStringExtra("webview_url"));
        assertEquals("Title", intent.getStringExtra("webview_title"));
        assertFalse(intent.getBooleanExtra("webview_use_pre_title", true));
        assertEquals("", intent.getStringExtra("webview_game_pkg"));
        assertTrue(intent.getBooleanExtra("WEBVIEW_NEED_SHOW_SHARE", false));
        assertEquals(1000, intent.getIntExtra("WEBVIEW_TYPE", 0));
        assertEquals("", intent.getStringExtra("WEBVIEW_SHARE_URL"));
    }

    @Test
    public void smallGameFollowsTheSdkState() {
        // Only sdkState picks the target, since the same name is passed in all three calls: state
        // 0 opens nothing, 1 opens SmallGameActivity and 2 opens SmallGameV2Activity.
        InitManager.sdkState = 0;
        ViewJumpManager.openSmallGame(app, "Any");
        assertNull(next());

        InitManager.sdkState = 1;
        ViewJumpManager.openSmallGame(app, "Any");
        assertStarted(next(), SmallGameActivity.class, NEW_TASK);

        InitManager.sdkState = 2;
        ViewJumpManager.openSmallGame(app, "Any");
        assertStarted(next(), SmallGameV2Activity.class, NEW_TASK);
    }

    /** Starts a recharge from a page, closes the recharge page and returns the codes observed. */
    private List<Integer> recharge(Activity page) {
        List<Integer> codes = new ArrayList<>();
        // The listener records every result code, so a one-element list also proves the result
        // arrives exactly once.
        ViewJumpManager.rechargeWithLogin(page, (GPPayResult result) -> codes.add(result.mErrCode));
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertStarted(intent, RechargeActivity.class, 0);
        // Creating and then destroying the recharge page from the intent that was actually started
        // ends the recharge and lets it report a result.
        Robolectric.buildActivity(RechargeActivity.class, intent).setup().destroy();
        // Runs work posted to the main looper, so a result or dialog queued for later is delivered
        // before the codes are returned.
        ShadowLooper.idleMainLooper();
        return codes;
    }

    @Test
    public void rechargeUnpaidShowsNoDialog() {
        Activity page = page();
        // rechargeWithLogin is used, so the user is logged in first and the sign-in step does not
        // intervene.
        logIn(page);
        // Without setResultForTest the pay center reports CODE_UNPAID, and no success dialog
        // follows.
        assertEquals(List.of(GPPayCenter.CODE_UNPAID), recharge(page));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rechargePaidShowsTheSuccessDialogThatOpensTheBill() {
        Activity page = page();
        logIn(page);
        // Makes the pay center report code 0, which this recharge path treats as paid.
        GPPayCenter.getSingleton().setResultForTest(0);
        assertEquals(List.of(0), recharge(page));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no success dialog", dialog);
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.recharge_success), shadowOf(dialog).getMessage().toString());
        // The positive button closes the dialog and starts two pages: home from the page with
        // CLEAR_TOP, and the bill with NEW_TASK.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // The started intents are read newest first: home (from the page) opened, then the bill.
        assertStarted(next(), BillActivity.class, NEW_TASK);
        assertStarted(next(), LLMainActivity.class, CLEAR_TOP);
    }

    @Test
    public void qqChatWithoutQqShowsTheQqDialog() {
        // Called only so that an activity is on top; openQqChat takes no context and shows its
        // dialog there.
        page();
        // No QQ package is installed, so the chat cannot open and a dialog carrying the number is
        // shown instead.
        ViewJumpManager.openQqChat("12345", 1);
        assertNull(next());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no QQ dialog", dialog);
        assertTrue(shadowOf(dialog).getMessage().toString().contains("12345"));
    }

    @Test
    public void qqChatWithQqOpensTheChat() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        // Installing a package under QQ's name in the shadow package manager is enough to send
        // openQqChat down the chat path.
        shadowOf(app.getPackageManager()).installPackage(qq);
        Activity page = page();
        ViewJumpManager.openQqChat("12345", 1);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("mqqwpa", intent.getData().getScheme());
        // The chat is an ACTION_VIEW link, and the given number travels as its uin query
        // parameter.
        assertEquals("12345", intent.getData().getQueryParameter("uin"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeTabOpensMainAtTheTabPositionAndSwitchPostsTheTabEvent() {
        // With a null context the intent still carries NEW_TASK and CLEAR_TOP, and tab_pos holds
        // the position MainTabManager gives for index 2.
        ViewJumpManager.openHomeTab(null, 2);
        Intent intent = next();
        assertStarted(intent, LLMainActivity.class, NEW_TASK | CLEAR_TOP);
        assertEquals(MainTabManager.Companion.getInstance().getTabPosition(2),
                intent.getIntExtra("tab_pos", -1));

        // Registered before the switch so that the MainTabEvent it posts is caught.
        EventBus.getDefault().register(tabEvents);
        Activity page = page();
        // switchToTab opens the main page at the home tab and leaves the choice of tab 3 to the
        // posted event, which also requests a refresh.
        ViewJumpManager.switchToTab(page, 3);
        intent = shadowOf(page).getNextStartedActivity();
        assertStarted(intent, LLMainActivity.class, NEW_TASK | CLEAR_TOP);
        assertEquals(MainTabManager.Companion.getInstance().getTabPosition(MainTabManager.HOME_TAB),
                intent.getIntExtra("tab_pos", -1));
        assertEquals(1, tabEvents.events.size());
        assertEquals(3, tabEvents.events.get(0).getTabIndex());
        assertTrue(tabEvents.events.get(0).getNeedRefresh());
    }
}
