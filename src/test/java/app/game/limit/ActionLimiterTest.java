/*
 * Checks the limiter that lets each action id through once per window, by counting the type-1
 * action requests the backend logs under command 1730. One backend serves the whole class. Each
 * test relaunches the app, takes the shared limiter instance, clears it and uses reflection to set
 * its private lastCheckTime to now, so that a fresh window starts. Results come through a callback
 * that appends them to a list, which the tests poll with StartApp.idleUntil. The sign-in property
 * is cleared after each test, so the next test starts logged out.
 */
package app.game.limit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.frame.GameReq;
import backend.BackendServer;
import backend.SeenRequest;
import launch.StartApp;

import static launch.Pages.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * ActionLimiter: each action id succeeds once per time window (a day), against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionLimiterTest {

    /**
     * Started once and shared by both tests, so its request log keeps growing; the tests compare
     * against a baseline count rather than a fixed number.
     */
    private static BackendServer backend;

    /**
     * Each callback outcome as "status:N" or "failure:msg", in arrival order.
     */
    private final List<String> results = new ArrayList<>();

    private final ActionLimiter.Callback callback = new ActionLimiter.Callback() {
        @Override
        public void onStatus(int status) {
            results.add("status:" + status);
        }

        @Override
        public void onFailure(String errMsg) {
            results.add("failure:" + errMsg);
        }
    };

    private ActionLimiter limiter;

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
        StartApp.launch();
        // The limiter is a singleton, so clear() drops ids recorded by earlier tests in the same
        // process.
        limiter = ActionLimiter.Companion.getInstance();
        limiter.clear();
        // Pins the start of the window to the moment each test begins.
        setLastCheckTime(System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        System.clearProperty("signin.account");
    }

    @Test
    public void eachIdSucceedsOncePerWindow() throws Exception {
        signIn("10001:key:Player");
        // Baseline for id 2, since the backend log still holds requests from earlier tests.
        int sent = actionRequests(2);
        limiter.requestAction(2, callback);
        assertTrue(StartApp.idleUntil(() -> !results.isEmpty(), 10000));
        assertEquals(List.of("status:2"), results);
        assertEquals(sent + 1, actionRequests(2));

        // the same id again in the same window: nothing is sent or reported
        limiter.requestAction(2, callback);
        // The one-second wait runs out with only the first result, so the repeated id produced no
        // callback and no request.
        assertFalse(StartApp.idleUntil(() -> results.size() > 1, 1000));
        assertEquals(sent + 1, actionRequests(2));

        // another id is not held back
        limiter.requestAction(3, callback);
        assertTrue(StartApp.idleUntil(() -> results.size() == 2, 10000));
        // The backend replies with status 2 for id 3 as well, so the reported status is not the
        // id.
        assertEquals("status:2", results.get(1));

        // the next window lets id 2 through again
        setLastCheckTime(System.currentTimeMillis() - 24L * 60 * 60 * 1000);
        // With lastCheckTime moved back a full day (86,400,000 ms), the limiter is in a new
        // window, so id 2 reaches the backend again, giving sent + 2.
        limiter.requestAction(2, callback);
        assertTrue(StartApp.idleUntil(() -> results.size() == 3, 10000));
        assertEquals("status:2", results.get(2));
        assertEquals(sent + 2, actionRequests(2));
    }

    @Test
    public void aFailedRequestCanBeRetriedInTheSameWindow() {
        // logged out: the backend answers 1001
        limiter.requestAction(2, callback);
        assertTrue(StartApp.idleUntil(() -> !results.isEmpty(), 10000));
        // The failure is reported with an empty message.
        assertEquals(List.of("failure:"), results);

        signIn("10001:key:Player");
        // The failed attempt did not mark id 2 as used, so the same id goes through in the same
        // window once the player is signed in.
        limiter.requestAction(2, callback);
        assertTrue(StartApp.idleUntil(() -> results.size() == 2, 10000));
        assertEquals("status:2", results.get(1));
    }

    private void setLastCheckTime(long time) throws Exception {
        // lastCheckTime is private, so it is set through reflection; setLong needs the field to be
        // a long.
        Field field = ActionLimiter.class.getDeclaredField("lastCheckTime");
        field.setAccessible(true);
        field.setLong(limiter, time);
    }

    private static int actionRequests(int actionId) {
        int count = 0;
        // A request counts only if its command is 1730, its GameReq has type 1 and its action id
        // matches; the cast expects every 1730 request to carry a GameReq.
        for (SeenRequest request : backend.requests()) {
            if (request.command == 1730 && ((GameReq) request.message).getType() == 1
                    && ((GameReq) request.message).getActionId() == actionId) {
                count++;
            }
        }
        return count;
    }
}
