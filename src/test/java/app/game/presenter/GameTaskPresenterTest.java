/*
 * Drives GameTaskPresenter against a backend and checks what reaches a view that records each call
 * as a string. Before each test the backend's "smallGame" data gets its seasonEnded, canEnter and
 * seasonEndTip fields reset, and the app is relaunched. Tests change those fields to steer the
 * replies, then poll with StartApp.idleUntil until the view, or for a 1001 reply a dialog, shows
 * the outcome. Without signIn the backend treats the player as logged out. The last test detaches
 * the view through onDestroy and checks that no call arrives.
 */
package app.game.presenter;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.alibaba.fastjson.JSONObject;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.frame.net.RequestOwner;
import app.smallgame.ipc.contract.TaskView;
import backend.BackendServer;
import launch.StartApp;

import static launch.Pages.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * GameTaskPresenter's results against the backend stand-in: code 0, 1001 (not logged in) and
 * 1012 (season ended), the game state and the talent page.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTaskPresenterTest {

    private static BackendServer backend;

    private final RecordingView view = new RecordingView();

    private final GameTaskPresenter presenter = new GameTaskPresenter();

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
        // The data is locked while it is edited. All three fields are reset every time because the
        // tests change them and the backend outlives each test.
        synchronized (backend.data()) {
            JSONObject game = backend.data().getJSONObject("smallGame");
            game.put("seasonEnded", false);
            game.put("canEnter", true);
            game.put("seasonEndTip", "本赛季已结束，去排行榜看看最终名次吧");
        }
        StartApp.launch();
        // JUnit makes a new test object for each test, so the presenter is new each time and must
        // be attached before it is used.
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        System.clearProperty("signin.account");
    }

    @Test
    public void startGameCode0ReportsStartSuccess() {
        signIn("10001:key:Player");
        presenter.startGame();
        assertTrue(StartApp.idleUntil(() -> view.calls.contains("onStartSuccess"), 10000));
        assertEquals(List.of("onStartSuccess"), view.calls);
    }

    @Test
    public void startGameCode1001AsksToLogIn() {
        presenter.startGame();
        // The loading dialog is also an AlertDialog, as a ProgressDialog, so it is skipped; the
        // wait ends only when a different dialog is the latest one and is showing.
        assertTrue(StartApp.idleUntil(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && !(dialog instanceof ProgressDialog) && dialog.isShowing();
        }, 10000));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_login_content),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The 1001 reply goes to the login dialog and calls nothing on the view.
        assertTrue(view.calls.isEmpty());
    }

    @Test
    public void startGameCode1012ShowsTheSeasonEndTip() {
        synchronized (backend.data()) {
            backend.data().getJSONObject("smallGame").put("seasonEnded", true);
        }
        signIn("10001:key:Player");
        presenter.startGame();
        assertTrue(StartApp.idleUntil(() -> !view.calls.isEmpty(), 10000));
        assertEquals(List.of("showSeasonEndTip:本赛季已结束，去排行榜看看最终名次吧"), view.calls);

        // without a tip from the server the bundled text is shown
        synchronized (backend.data()) {
            // An empty tip counts as no tip, so the view gets the app's string resource instead.
            backend.data().getJSONObject("smallGame").put("seasonEndTip", "");
        }
        // Cleared so the next check sees only the second call.
        view.calls.clear();
        presenter.startGame();
        assertTrue(StartApp.idleUntil(() -> !view.calls.isEmpty(), 10000));
        assertEquals(List.of("showSeasonEndTip:" + RuntimeEnvironment.getApplication()
                .getString(R.string.small_game_season_end_tip)), view.calls);
    }

    @Test
    public void loadGameStateReportsTheGameState() {
        presenter.loadGameState();
        assertTrue(StartApp.idleUntil(() -> !view.calls.isEmpty(), 10000));
        // With canEnter true the view gets the game URL and state 6; with canEnter false it gets a
        // null URL and state 4.
        assertEquals(List.of("showGameState:http://h5.playhub.example/smallgame/index:6"), view.calls);

        synchronized (backend.data()) {
            backend.data().getJSONObject("smallGame").put("canEnter", false);
        }
        view.calls.clear();
        presenter.loadGameState();
        assertTrue(StartApp.idleUntil(() -> !view.calls.isEmpty(), 10000));
        assertEquals(List.of("showGameState:null:4"), view.calls);
    }

    @Test
    public void checkTalentGivesThePlayersTalentPage() {
        signIn("10001:key:Player");
        presenter.checkTalent();
        assertTrue(StartApp.idleUntil(() -> !view.calls.isEmpty(), 10000));
        assertEquals(List.of("setTalentUrl:http://h5.playhub.example/smallgame/talent?uin=10001"), view.calls);
    }

    @Test
    public void noResultsReachADetachedView() {
        signIn("10001:key:Player");
        presenter.startGame();
        presenter.onDestroy();
        // After onDestroy, no call reaches the view within 1.5 seconds, so the reply to startGame
        // is dropped.
        assertFalse(StartApp.idleUntil(() -> !view.calls.isEmpty(), 1500));
    }

    /** Records each call as "name" or "name:args". */
    private static final class RecordingView implements TaskView {
        /**
         * Read and cleared directly by the tests.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void setTalentUrl(String talentUrl) {
            calls.add("setTalentUrl:" + talentUrl);
        }

        @Override
        public void showError(String errorMsg) {
            calls.add("showError:" + errorMsg);
        }

        @Override
        public void showGameState(String gameUrl, int state) {
            calls.add("showGameState:" + gameUrl + ":" + state);
        }

        @Override
        public void onStartSuccess() {
            calls.add("onStartSuccess");
        }

        @Override
        public void showSeasonEndTip(String tip) {
            calls.add("showSeasonEndTip:" + tip);
        }

        @Override
        public RequestOwner getRequestOwner() {
            return null;
        }
    }
}
