/*
 * Robolectric tests that drive the small game entry page, its task list and the V2 page from the
 * main screen through ViewJumpManager.openSmallGame, against a BackendServer that is started once
 * and shared by every test in the class. setUp resets the season flag and task progress in the
 * server's JSON, clears the base URL and launches the app, then waits until the start-up reply
 * sets the base URL again. Tests that change the shared JSON or the static InitManager.sdkState
 * put the old value back afterwards. The helpers openPage, waitForActivity, sent and texts hold
 * the waiting, activity capture, event checks and layout pass that the tests repeat.
 */
package com.ll.llgame.module.small_game.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.common.jump.InitManager;
import app.common.jump.UserInfoManager;
import app.common.jump.ViewJumpManager;
import app.game.limit.ActionLimiter;
import app.game.main.module.smallgame.widget.dialog.SeasonEndDialog;
import app.lib.stat.report.Analytics;
import backend.BackendServer;
import launch.Pages;
import launch.StartApp;

import static launch.Pages.assertWebPage;
import static launch.Pages.nextStarted;
import static launch.Pages.open;
import static launch.Pages.openStarted;
import static launch.Pages.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The small game pages from the main screen: entry page (start, tasks, talent, rank, exit, season
 * end), the task list and the V2 page, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallGamePageTest {

    /**
     * The base URL the backend's reply must set, and the GAME_URL extra that SmallGameContainer is
     * expected to receive.
     */
    private static final String GAME_URL = "http://h5.playhub.example/smallgame/index";

    /**
     * The rankUrl in the backend's game detail; the season-end test points it elsewhere for a
     * while and always writes this value back.
     */
    private static final String RANK_URL = "http://h5.playhub.example/smallgame/rank";

    /**
     * Static, so one server and one data tree serve every test; edits made in one test stay in
     * place unless that test undoes them.
     */
    private static BackendServer backend;

    /**
     * A fresh main activity is launched by each setUp, and every jump in a test starts from it.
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
        // Every edit of the shared JSON in this file holds the data object's monitor, and this one
        // follows the same rule.
        synchronized (backend.data()) {
            JSONObject game = backend.data().getJSONObject("smallGame");
            // Clears the season end and any share progress a previous test left behind, so each
            // test starts in an open season with no progress.
            game.put("seasonEnded", false);
            game.put("progress", new JSONObject());
        }
        // Setting the base URL to null first makes the idleUntil below pass only once the start-up
        // reply has set it again.
        InitManager.INSTANCE.setBaseUrl(null);
        main = StartApp.launch();
        // the start-up data (sdkState 1, the game entrance) has arrived
        assertTrue(StartApp.idleUntil(() -> InitManager.INSTANCE.getBaseUrl() != null, 10000));
    }

    @After
    public void tearDown() {
        // Removes the account that the logged-out start test puts in this property, so it cannot
        // sign in a later test.
        System.clearProperty("signin.account");
    }

    @Test
    public void openSmallGamePicksThePageBySdkState() {
        // The event count is taken before the jump, so sent() looks only at events sent after this
        // point.
        int before = Analytics.getSentEvents().size();
        assertEquals(1, InitManager.sdkState);
        // With sdkState 1 from the start-up data, the jump starts SmallGameActivity and sends
        // event 1403.
        ViewJumpManager.openSmallGame(main, main.getClass().getName());
        nextStarted(SmallGameActivity.class);
        assertTrue(sent(before, 1403));

        // sdkState 2 sends the same jump to the V2 page instead.
        InitManager.sdkState = 2;
        ViewJumpManager.openSmallGame(main, main.getClass().getName());
        nextStarted(SmallGameV2Activity.class);

        // With sdkState 0 the jump starts nothing, so no next activity is queued.
        InitManager.sdkState = 0;
        ViewJumpManager.openSmallGame(main, main.getClass().getName());
        assertNull(shadowOf(main).getNextStartedActivity());
        // sdkState is static, so it goes back to 1 here for the tests that run after this one.
        InitManager.sdkState = 1;
    }

    @Test
    public void startWhenLoggedInOpensTheGameAtTheLoadedUrl() {
        signIn("10001:key:Player");
        SmallGameActivity page = openPage();
        int before = Analytics.getSentEvents().size();
        page.binding.ivStart.performClick();
        // The game page starts only after the server's reply arrives, so the test runs the looper
        // until an activity is started.
        Intent game = waitForActivity(page);
        assertEquals(SmallGameContainer.class.getName(), game.getComponent().getClassName());
        assertEquals(GAME_URL, game.getStringExtra("GAME_URL"));
        assertTrue(sent(before, 1405));
    }

    @Test
    public void startWhenLoggedOutLogsInFirst() {
        SmallGameActivity page = openPage();
        assertFalse(UserInfoManager.getUserInfo().isLogined());
        // The account is set before the tap so the sign-in that the tap starts has one to use;
        // tearDown clears it again.
        System.setProperty("signin.account", "10001:key:Player");
        page.binding.ivStart.performClick();
        assertTrue(UserInfoManager.getUserInfo().isLogined());
        Intent game = waitForActivity(page);
        assertEquals(SmallGameContainer.class.getName(), game.getComponent().getClassName());
    }

    @Test
    public void startAfterTheSeasonEndShowsTheSeasonEndDialog() {
        synchronized (backend.data()) {
            // With seasonEnded true, tapping start shows SeasonEndDialog and starts no game.
            backend.data().getJSONObject("smallGame").put("seasonEnded", true);
        }
        signIn("10001:key:Player");
        SmallGameActivity page = openPage();
        page.binding.ivStart.performClick();
        assertTrue(StartApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SeasonEndDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("本赛季已结束，去排行榜看看最终名次吧",
                ((TextView) dialog.findViewById(R.id.tv_season_end_message)).getText().toString());
        assertEquals(page.getString(R.string.small_game_season_end_title),
                ((TextView) dialog.findViewById(R.id.tv_season_end_title)).getText().toString());
        // While the dialog is open, nothing has been started.
        assertNull(shadowOf(page).getNextStartedActivity());

        // Confirming opens the rank web page at the detail's rankUrl and closes the dialog.
        dialog.findViewById(R.id.tv_season_end_confirm).performClick();
        assertWebPage(RANK_URL);
        assertFalse(dialog.isShowing());

        // A rank URL with percent-encoded characters from the server opens as given.
        String encoded = RANK_URL + "?season=%E6%98%A5";
        JSONObject detail;
        synchronized (backend.data()) {
            // detail is kept in a variable so the finally block can restore rankUrl even when an
            // assertion fails.
            detail = backend.data().getJSONObject("smallGame").getJSONObject("detail");
            detail.put("rankUrl", encoded);
        }
        try {
            openPage().binding.ivStart.performClick();
            // The != dialog check stops the wait from passing on the first dialog, which is still
            // the latest until the new page shows its own dialog.
            assertTrue(StartApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SeasonEndDialog
                    && ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_season_end_confirm).performClick();
            assertWebPage(encoded);
        } finally {
            synchronized (backend.data()) {
                detail.put("rankUrl", RANK_URL);
            }
        }
    }

    @Test
    public void taskButtonOpensTheTaskListWithProgress() {
        signIn("10001:key:Player");
        SmallGameActivity page = openPage();
        int before = Analytics.getSentEvents().size();
        page.binding.ivTask.performClick();
        // This intent is opened twice: once for the first progress and once after the share.
        Intent intent = nextStarted(SmallGameTaskListActivity.class);
        assertTrue(sent(before, 1406));

        SmallGameTaskListActivity tasks = open(SmallGameTaskListActivity.class, intent);
        // The three rows come from the backend's reply, so the test waits for them before it reads
        // any texts.
        assertTrue(StartApp.idleUntil(() -> tasks.adapter.getData().size() == 3, 10000));
        List<String> texts = texts(tasks);
        assertTrue(texts.toString(), texts.contains("小游戏任务"));
        assertTrue(texts.toString(), texts.contains("挑战一局"));
        assertTrue(texts.toString(), texts.contains("分享小游戏"));
        // "0/1" is the share task's progress before any share has been made.
        assertTrue(texts.toString(), texts.contains("0/1"));
        assertTrue(texts.toString(), texts.contains(tasks.getString(R.string.small_game_task_tips)));

        // a share counts towards the share task
        boolean[] done = new boolean[1];
        // Clearing the limiter first keeps earlier requests from affecting this one; the callback
        // treats status 2 as done.
        ActionLimiter.Companion.getInstance().clear();
        ActionLimiter.Companion.getInstance().requestAction(2, new ActionLimiter.Callback() {
            @Override
            public void onStatus(int status) {
                done[0] = status == 2;
            }

            @Override
            public void onFailure(String errMsg) {
            }
        });
        assertTrue(StartApp.idleUntil(() -> done[0], 10000));
        // Opening the page again with the same intent reloads the list, which now shows the done
        // text for the share task.
        SmallGameTaskListActivity again = open(SmallGameTaskListActivity.class, intent);
        assertTrue(StartApp.idleUntil(() -> again.adapter.getData().size() == 3, 10000));
        assertTrue(texts(again).toString(), texts(again).contains(again.getString(R.string.small_game_task_done)));

        // the title bar's back button leaves the page
        again.binding.title.getChildAt(0).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void talentButtonOpensTheTalentPage() {
        signIn("10001:key:Player");
        SmallGameActivity page = openPage();
        int before = Analytics.getSentEvents().size();
        page.binding.ivMyTalent.performClick();
        Intent talent = waitForActivity(page);
        assertEquals(SimpleWebViewActivity.class.getName(), talent.getComponent().getClassName());
        // The uin in the talent URL comes from the signed-in account 10001.
        assertEquals("http://h5.playhub.example/smallgame/talent?uin=10001", talent.getStringExtra("webview_url"));
        assertTrue(sent(before, 1407));
    }

    @Test
    public void rankButtonOpensTheRankPageOfTheGamesDetail() {
        signIn("10001:key:Player");
        SmallGameActivity page = openPage();
        int before = Analytics.getSentEvents().size();
        page.binding.ivRank.performClick();
        Intent rank = assertWebPage(RANK_URL);
        assertEquals("http://h5.playhub.example/smallgame/share", rank.getStringExtra("WEBVIEW_SHARE_URL"));
        assertEquals("排行榜", rank.getStringExtra("webview_title"));
        assertTrue(sent(before, 1408));

        // Without a detail in the reply the defaults stay.
        Object detail;
        synchronized (backend.data()) {
            // remove returns the old detail, and the finally block puts it back so later tests see
            // the default detail.
            detail = backend.data().getJSONObject("smallGame").remove("detail");
        }
        try {
            openPage().binding.ivRank.performClick();
            // Without a detail, the page falls back to this rank URL and an empty share URL.
            assertEquals("", assertWebPage("https://h5.playhub.example/gameRank/index").getStringExtra("WEBVIEW_SHARE_URL"));
        } finally {
            synchronized (backend.data()) {
                backend.data().getJSONObject("smallGame").put("detail", detail);
            }
        }
    }

    @Test
    public void withoutNetworkTheEntryPageSaysSo() {
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // The current network info is saved so the finally block can restore it.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network means the page sees no network at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            ViewJumpManager.openSmallGame(main, main.getClass().getName());
            SmallGameActivity page = openStarted(SmallGameActivity.class);
            assertEquals(main.getString(R.string.gp_game_no_net), ShadowToast.getTextOfLatestToast());

            // Start says so too, and its loading indicator closes.
            signIn("10001:key:Player");
            // The toast is reset so the assertion below checks the toast from the start tap and
            // not the one from opening the page.
            ShadowToast.reset();
            page.binding.ivStart.performClick();
            assertEquals(main.getString(R.string.gp_game_no_net), ShadowToast.getTextOfLatestToast());
            // The latest dialog is the start's loading indicator, and it must already be closed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }
    }

    @Test
    public void exitButtonLeavesThePage() {
        SmallGameActivity page = openPage();
        page.binding.ivSmallGameExit.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void v2PageStartsTheGameAndOpensTheRank() {
        signIn("10001:key:Player");
        // sdkState is 2 only for this jump and is restored right away, so a failure later in the
        // test does not leave it changed.
        InitManager.sdkState = 2;
        ViewJumpManager.openSmallGame(main, main.getClass().getName());
        InitManager.sdkState = 1;
        SmallGameV2Activity page = openStarted(SmallGameV2Activity.class);
        // The base URL is set by the page's game-state reply, so the test waits for it before
        // tapping start.
        assertTrue(StartApp.idleUntil(() -> GAME_URL.equals(InitManager.INSTANCE.getBaseUrl()), 10000));
        assertEquals(page.getString(R.string.small_game_v2_introduction_1), page.binding.tvIntroduction1.getText().toString());

        page.binding.ivStart.performClick();
        Intent game = waitForActivity(page);
        assertEquals(SmallGameContainer.class.getName(), game.getComponent().getClassName());
        assertEquals(GAME_URL, game.getStringExtra("GAME_URL"));

        page.binding.ivRank.performClick();
        Intent rank = nextStarted(SimpleWebViewActivity.class);
        assertEquals("小游戏V2排行榜", rank.getStringExtra("webview_title"));

        page.binding.ivSmallGameExit.performClick();
        assertTrue(page.isFinishing());
    }

    /** Opens the entry page from the main screen and waits for its game state. */
    private SmallGameActivity openPage() {
        // Clearing the base URL makes the wait below depend on this page's own reply and not on an
        // earlier one.
        InitManager.INSTANCE.setBaseUrl(null);
        int before = Analytics.getSentEvents().size();
        ViewJumpManager.openSmallGame(main, main.getClass().getName());
        SmallGameActivity page = openStarted(SmallGameActivity.class);
        assertTrue(StartApp.idleUntil(() -> GAME_URL.equals(InitManager.INSTANCE.getBaseUrl()), 10000));
        // Event 1404 must be sent while the page opens; the count taken before the jump limits the
        // check to new events.
        assertTrue(sent(before, 1404));
        return page;
    }

    /** Runs the main looper until an activity is started (a reply arrived), and returns it. */
    private static Intent waitForActivity(Activity activity) {
        // A one-element array holds the intent, because getNextStartedActivity takes it off the
        // queue and it cannot be read a second time.
        Intent[] started = new Intent[1];
        assertTrue(StartApp.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null,
                10000));
        return started[0];
    }

    private static boolean sent(int from, int eventId) {
        List<Analytics.Event> events = Analytics.getSentEvents();
        // Only events from index from onward are searched, so an event sent before the mark does
        // not count.
        for (Analytics.Event event : events.subList(from, events.size())) {
            if (event.getId() == eventId) {
                return true;
            }
        }
        return false;
    }

    /** The texts on screen after a layout pass. */
    private static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 measure and layout makes list rows bind their views, so their texts
        // exist to be collected.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return Pages.texts(root);
    }
}
