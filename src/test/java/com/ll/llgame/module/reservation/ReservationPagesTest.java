/*
 * Robolectric tests that open the test-and-reservation list and the my-reservations list against a
 * BackendServer started once for the class. They check the rows, the visibility of the
 * reservation, featured and status views, and the ReservationReq messages the backend logged.
 * Tests that change the shared backend data hold a monitor on backend.data() while doing so and
 * put the data back in a finally block. Each test signs out afterwards, so no test inherits
 * another's account. Requests are read from the backend's log by taking its size before a step and
 * filtering what came after.
 */
package com.ll.llgame.module.reservation;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ll.llgame.module.reservation.view.activity.BaseReservationGameList;
import com.ll.llgame.module.reservation.view.activity.MyReservationGameList;
import com.ll.llgame.module.reservation.view.activity.TestAndReservationGameList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.jump.ViewJumpManager;
import app.frame.ReservationReq;
import app.smallgame.ipc.reservation.common.item.HeaderItem;
import app.smallgame.ipc.reservation.softs.item.SoftItem;
import backend.BackendServer;
import backend.SeenRequest;
import launch.Pages;

import static launch.Pages.nextStarted;
import static launch.Pages.openStarted;
import static launch.Pages.pumpUntil;
import static launch.Pages.signIn;
import static launch.Pages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The reservation pages over the backend stand-in (SoftsPresenter): the player's reservations on
 * top, the soft list below a page at a time; the empty, error and signed-out (1001) paths.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationPagesTest {

    /**
     * Shared by every test in the class; tests that edit its data hold the monitor on
     * backend.data() and restore the data before leaving.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void signOut() {
        // Signing out after each test means the signed-out test never inherits an account from a
        // test that ran before it.
        Pages.signOut();
    }

    @Test
    public void reservationsAndSoftListPageThrough() {
        signIn("10001:key:Player");
        // Log size before the page opens, so reservationRequests(before) sees only this page's
        // requests.
        int before = backend.requests().size();
        TestAndReservationGameList page = openTestReservations();
        assertEquals("新游预约", page.titleBar.getMidTitle().getText().toString());
        // 11 rows: one HeaderItem at index 0 and a first page of 10 SoftItems, the page size the
        // list request asks for.
        assertTrue(pumpUntil(() -> page.adapter.getData().size() == 11, 10000));
        assertEquals(View.GONE, page.progress.getVisibility());
        assertEquals(View.VISIBLE, page.reservationSection.getVisibility());
        // With reservations present the featured block stays hidden; the no-reservations test
        // checks the opposite.
        assertEquals(View.GONE, page.featured.getVisibility());
        // Each reservation row gives three texts in order, so two reservations give six.
        List<String> reserved = texts(page.reservationItems);
        assertEquals(List.of("翎羽江湖", "1月9日 10:00 开测", "预约于 2026-11-30",
                "天穹之战", "1月6日 10:00 开测", "预约于 2026-11-27"), reserved);
        assertEquals("即将开测", ((HeaderItem) page.adapter.getData().get(0)).getTitle());
        assertEquals("星港物语", ((SoftItem) page.adapter.getData().get(1)).getData().getSoftData().getBase().getAppName());
        assertTrue(texts(page.list).containsAll(List.of("即将开测", "星港物语", "1200人已预约")));

        assertTrue(pumpUntil(() -> {
            // Scrolling to the last row is what reaches for the next page; doing it on every check
            // keeps the list at its end until the new rows arrive.
            page.list.scrollToPosition(page.adapter.getItemCount() - 1);
            // 15 rows = 11 from the first page plus 4 from the second, so index 14 is the last
            // soft.
            return page.adapter.getData().size() == 15;
        }, 10000));
        assertEquals("夜行侦探", ((SoftItem) page.adapter.getData().get(14)).getData().getSoftData().getBase().getAppName());

        List<ReservationReq> sent = reservationRequests(before);
        // The first logged request is kind 1 and carries the signed-in uin 10001; the list request
        // with page 1 and size 10 may be anywhere after it.
        assertEquals(1, sent.get(0).getKind());
        assertEquals(10001, sent.get(0).getUin());
        assertTrue(sent.stream().anyMatch(r -> r.getKind() == 2 && r.getListType() == 1 && r.getPageIndex() == 1
                && r.getPageSize() == 10));

        // A reservation opens its game's page.
        page.reservationItems.getChildAt(0).performClick();
        Intent detail = nextStarted(null);
        // 8005 is also one of the two ids the my-reservations test expects to be left out of its
        // soft list.
        assertEquals(8005L, detail.getLongExtra("INTENT_KEY_ID", 0));

        // A page closed before its reply arrives leaves the reply unshown.
        int sentBefore = backend.requests().size();
        ViewJumpManager.openTestReservationList();
        // The page is created, paused, stopped and destroyed while this thread holds the same
        // monitor the other tests take before editing the backend data.
        synchronized (backend.data()) {
            Robolectric.buildActivity(TestAndReservationGameList.class, nextStarted(TestAndReservationGameList.class))
                    .setup().pause().stop().destroy();
        }
        // Passes once the closed page's request is in the log, showing it was sent during setup.
        assertTrue(pumpUntil(() -> !reservationRequests(sentBefore).isEmpty(), 10000));
        // The condition never holds, so the loop runs the full 300 ms, giving the reply time to
        // reach the destroyed page within this test.
        pumpUntil(() -> false, 300);
    }

    @Test
    public void myReservationsLeaveOutReservedGames() {
        signIn("10001:key:Player");
        ViewJumpManager.openMyReservations();
        MyReservationGameList page = openStarted(MyReservationGameList.class);
        assertEquals("我的预约", page.titleBar.getMidTitle().getText().toString());
        // 11 rows: a HeaderItem plus a first page of 10.
        assertTrue(pumpUntil(() -> page.adapter.getData().size() == 11, 10000));
        assertEquals("猜你喜欢", ((HeaderItem) page.adapter.getData().get(0)).getTitle());
        assertTrue(pumpUntil(() -> {
            page.list.scrollToPosition(page.adapter.getItemCount() - 1);
            // 13 = 11 plus a second page of 2.
            return page.adapter.getData().size() == 13;
        }, 10000));
        // Every soft row is checked; 8002 and 8005 are the signed-in account's reserved games, so
        // neither may appear.
        for (Object row : page.adapter.getData()) {
            if (row instanceof SoftItem) {
                long id = ((SoftItem) row).getData().getSoftData().getId();
                // The id is the failure message, naming the row that broke the rule.
                assertTrue(String.valueOf(id), id != 8002 && id != 8005);
            }
        }
    }

    @Test
    public void noReservationsShowOneGameOnItsOwnOrTheEmptyText() {
        // Account 10003 has no reservations, so the reservation section stays hidden and the
        // featured block shows instead.
        signIn("10003:key3:Nobody");
        TestAndReservationGameList page = openTestReservations();
        // 10 rows here against 11 with reservations; the game at index 1 in the first test now
        // shows in the featured block, and index 1 holds another game.
        assertTrue(pumpUntil(() -> page.featured.getVisibility() == View.VISIBLE
                && page.adapter.getData().size() == 10, 10000));
        assertEquals(View.GONE, page.reservationSection.getVisibility());
        assertTrue(texts(page.featured).containsAll(List.of("为你推荐", "星港物语")));
        assertEquals("天穹之战", ((SoftItem) page.adapter.getData().get(1)).getData().getSoftData().getBase().getAppName());

        JSONObject list;
        JSONArray softs;
        // Swaps list 1's softs for an empty array under the monitor, keeping the original array to
        // put back.
        synchronized (backend.data()) {
            list = backend.data().getJSONObject("reservation").getJSONObject("lists").getJSONObject("1");
            softs = list.getJSONArray("softs");
            list.put("softs", new JSONArray());
        }
        // The finally block restores the softs even if an assertion fails, since the backend is
        // shared with the other tests.
        try {
            TestAndReservationGameList empty = openTestReservations();
            // With no softs the status text shows, the adapter stays empty and the featured block
            // is hidden.
            assertTrue(pumpUntil(() -> empty.status.getVisibility() == View.VISIBLE, 10000));
            assertEquals("暂无预约游戏", empty.status.getText().toString());
            assertTrue(empty.adapter.getData().isEmpty());
            assertEquals(View.GONE, empty.featured.getVisibility());
        } finally {
            synchronized (backend.data()) {
                list.put("softs", softs);
            }
        }
    }

    @Test
    public void bothRequestsFailingShowsTheNetworkError() {
        // Account 10004 is listed under reservation.blocked, so both of its requests fail and the
        // status view shows the retry text.
        signIn("10004:key4:Blocked");
        TestAndReservationGameList page = openTestReservations();
        assertTrue(pumpUntil(() -> page.status.getVisibility() == View.VISIBLE, 10000));
        assertEquals("网络异常，点击重试", page.status.getText().toString());
        assertTrue(page.adapter.getData().isEmpty());

        // Unblocked, a tap loads the page again.
        synchronized (backend.data()) {
            // Removing the block lets the retry succeed; the finally block puts it back for later
            // tests.
            backend.data().getJSONObject("reservation").getJSONObject("blocked").remove("10004");
        }
        try {
            page.status.performClick();
            // After the retry: 10 rows with the featured block shown, the same shape as the
            // no-reservations case.
            assertTrue(pumpUntil(() -> page.adapter.getData().size() == 10, 10000));
            assertEquals(View.GONE, page.status.getVisibility());
            assertEquals(View.VISIBLE, page.featured.getVisibility());
        } finally {
            synchronized (backend.data()) {
                backend.data().getJSONObject("reservation").getJSONObject("blocked").put("10004", true);
            }
        }
    }

    @Test
    public void signedOutShowsTheSoftListOnly() {
        // No account here; the @After sign-out leaves this test signed out.
        int before = backend.requests().size();
        TestAndReservationGameList page = openTestReservations();
        // Signed out, the soft list still loads as header plus 10 rows, while the reservation
        // section, featured block and status view all stay hidden.
        assertTrue(pumpUntil(() -> page.adapter.getData().size() == 11, 10000));
        assertEquals(View.GONE, page.reservationSection.getVisibility());
        assertEquals(View.GONE, page.featured.getVisibility());
        assertEquals(View.GONE, page.status.getVisibility());
        assertEquals("即将开测", ((HeaderItem) page.adapter.getData().get(0)).getTitle());
        List<ReservationReq> sent = reservationRequests(before);
        // A signed-out request carries uin 0.
        assertEquals(0, sent.get(0).getUin());
    }

    /**
     * Opens through ViewJumpManager as the app does, then takes the activity it started.
     */
    private static TestAndReservationGameList openTestReservations() {
        ViewJumpManager.openTestReservationList();
        return openStarted(TestAndReservationGameList.class);
    }

    /**
     * Collects the ReservationReq messages logged from index from onward; only entries with
     * command 1840 and a message count, so other traffic is skipped. With from set to the size
     * taken before a step, the list holds just that step's requests, in send order.
     */
    private static List<ReservationReq> reservationRequests(int from) {
        List<ReservationReq> out = new ArrayList<>();
        List<SeenRequest> requests = backend.requests();
        for (SeenRequest seen : requests.subList(from, requests.size())) {
            if (seen.command == 1840 && seen.message != null) {
                out.add((ReservationReq) seen.message);
            }
        }
        return out;
    }
}
