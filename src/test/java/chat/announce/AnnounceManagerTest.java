/*
 * Exercises the AnnounceManager singleton against an in-memory message store and a backend server
 * that runs for the whole class. An announcement is a team notification whose attachment JSON
 * nests an end time. queryAnnounceStatus answers through a callback whether the newest such
 * message is still live, and it reads server history when no local one exists. Removing a session
 * notifies observers and clears it. Opening the dialog also clears it, and the dialog fetches its
 * list from the backend, which the test confirms through the recorded requests and the last
 * analytics event.
 */
package chat.announce;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.galrirex.module.contact.view.pop_up.AnnounceAndRulePopup;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.MessageStore;
import com.netease.nimlib.standin.StoredMessage;
import com.veltevio.chat_v2.module.announcement.view.holder.GroupAnnouncementAndRuleHolder;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.chat.contact.ContactStatusObserver;
import app.chat.rule.proto.RuleQueryReq;
import app.lib.stat.report.Analytics;
import backend.BackendServer;
import backend.SeenRequest;
import common.chat.shared.module.announcement.model.AnnouncementItem;
import launch.StartApp;

import static launch.Pages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnnounceManagerTest {

    private static BackendServer backend;

    /**
     * The manager comes from a shared instance and is not reset between tests; only the message
     * store is cleared, in clearIm.
     */
    private final AnnounceManager manager = AnnounceManager.Companion.getInstance();

    private final MessageStore im = MessageStore.getInstance();

    /**
     * Captured once per test instance; end times are passed in seconds (now / 1000 plus or minus
     * an offset), while message times stay in milliseconds.
     */
    private final long now = System.currentTimeMillis();

    @BeforeClass
    public static void startBackend() {
        // Started once for the class because the dialog test reads the requests it has recorded.
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void clearIm() {
        // Empties local and server history so sessions delivered in one test do not answer queries
        // in another.
        im.clear();
    }

    @Test
    public void statusFollowsTheNewestAnnouncement() throws JSONException {
        // The end time is 60 seconds in the past, so this announcement has expired and the status
        // is false.
        im.deliver(announcement("team-expired", now / 1000 - 60, now - 1000));
        assertFalse(status("team-expired"));
        assertFalse(manager.hasAnnounceForSession("team-expired"));

        // The end time is an hour ahead, so this announcement is live.
        im.deliver(announcement("team-valid", now / 1000 + 3600, now - 1000));
        assertTrue(status("team-valid"));
        assertTrue(manager.hasAnnounceForSession("team-valid"));

        // Only the newest local announcement counts.
        im.deliver(announcement("team-mixed", now / 1000 + 3600, now - 5000));
        // The expired message is newer (now - 1000 against now - 5000), so it outranks the live
        // one delivered first.
        im.deliver(announcement("team-mixed", now / 1000 - 60, now - 1000));
        assertFalse(status("team-mixed"));

        // Without local announcements the server's history is read.
        im.putServerHistory(new StoredMessage("team-remote", MsgTypeEnum.text, null, now));
        // The server history also holds a plain text message; only the notification counts, and
        // its future end time makes the status true.
        im.putServerHistory(announcement("team-remote", now / 1000 + 3600, now - 1000));
        assertTrue(status("team-remote"));
        assertTrue(manager.hasAnnounceForSession("team-remote"));
        // A session with no messages anywhere must still answer false, otherwise status would fail
        // on its wait.
        assertFalse(status("team-none"));
    }

    @Test
    public void readingAnAnnouncementRemovesItAndTellsObservers() throws JSONException {
        im.deliver(announcement("team-read", now / 1000 + 3600, now - 1000));
        assertTrue(status("team-read"));
        List<String> removed = new ArrayList<>();
        // The method reference records every session id the manager reports as removed.
        ContactStatusObserver observer = removed::add;
        manager.addObserver(observer);
        // The same observer is registered twice, yet the one-element list below requires a single
        // callback.
        manager.addObserver(observer);
        manager.removeSession("team-read");
        // Detaching the observer keeps later removals on the shared manager from reaching this
        // list.
        manager.removeObserver(observer);

        assertEquals(List.of("team-read"), removed);
        assertFalse(manager.hasAnnounceForSession("team-read"));
        // The IM history keeps the read mark.
        assertFalse(status("team-read"));
    }

    @Test
    public void announceDialogShowsTheBackendsList() throws Exception {
        // Launches the app to a real activity because the popup attaches to that activity's
        // content view.
        Activity activity = StartApp.launch();
        im.deliver(announcement("team-3001", now / 1000 + 3600, now - 1000));
        assertTrue(status("team-3001"));

        // The arguments are group id 3001, the session, type 1, game id 55 and the group name; the
        // request and analytics checks below expect these same values.
        manager.showAnnounceDialog(activity, 3001L, "team-3001", 1, 55L, "测试群");
        // Waits up to ten seconds for the backend reply that adds the popup.
        assertTrue(StartApp.idleUntil(() -> popup(activity) != null, 10000));
        // The extra 100 ms lets the list lay out, so a view holder exists at position 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AnnounceAndRulePopup popup = popup(activity);
        assertEquals("群公告", popup.getBinding().announcePopupTitle.getText().toString());
        // The backend returns two items, and their titles and post lines must appear among the
        // popup's texts.
        assertEquals(2, popup.getAdapter().getItemCount());
        List<String> texts = texts(popup);
        assertTrue(texts.toString(), texts.contains("开服活动公告"));
        assertTrue(texts.toString(), texts.contains("查看活动详情"));
        assertTrue(texts.toString(), texts.contains("群内禁止发布广告，违者移出群聊。"));

        // The post line opens its link; bound again to a post without one, it opens nothing.
        GroupAnnouncementAndRuleHolder holder = (GroupAnnouncementAndRuleHolder)
                popup.getBinding().announcePopupList.findViewHolderForAdapterPosition(0);
        // Clicking the first row's post line starts an activity that carries that row's link in
        // the webview_url extra.
        holder.binding.post.performClick();
        assertEquals("http://h5.playhub.example/activity/3001",
                shadowOf(activity).getNextStartedActivity().getStringExtra("webview_url"));
        // Rebinding the holder with an empty link makes the same click start no activity.
        holder.setData(new AnnouncementItem("", "", "查看详情", "", false));
        holder.binding.post.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        RuleQueryReq request = null;
        // Keeps the last request with command 1801; if none was seen, request stays null and the
        // next line fails.
        for (SeenRequest seen : backend.requests()) {
            if (seen.command == 1801) {
                request = (RuleQueryReq) seen.message;
            }
        }
        assertEquals(3001L, request.getGroupId());
        assertEquals(1, request.getType());
        // Showing the list reads the announcement.
        assertFalse(manager.hasAnnounceForSession("team-3001"));
        // The newest analytics event must be the dialog's report, with the game id as a string and
        // the group name.
        Analytics.Event event = Analytics.getSentEvents().get(Analytics.getSentEvents().size() - 1);
        assertEquals(2824, event.getId());
        assertEquals("55", event.getParams().get("gameId"));
        assertEquals("测试群", event.getParams().get("groupName"));

        // Closing detaches the popup from the content view, so the lookup finds nothing.
        popup.getBinding().announcePopupClose.performClick();
        assertNull(popup(activity));

        // The rule view reuses the same popup type; its title and its first item's title are both
        // checked against the same string.
        manager.loadAndShowRule(activity, 3001L, 55L, "测试群");
        assertTrue(StartApp.idleUntil(() -> popup(activity) != null, 10000));
        assertEquals("群规则", popup(activity).getBinding().announcePopupTitle.getText().toString());
        assertEquals("群规则", popup(activity).getAdapter().getData().get(0).getTitle());
    }

    /** A team notification whose attachment ends at endTimeSeconds. */
    public static IMMessage announcement(String sessionId, long endTimeSeconds, long time) throws JSONException {
        // The end time is nested three levels deep: the attach object is serialized into data, and
        // data into the top-level string, each layer as JSON text rather than a nested object.
        JSONObject attach = new JSONObject().put("end_time", endTimeSeconds);
        JSONObject data = new JSONObject().put("attach", attach.toString());
        String attachStr = new JSONObject().put("data", data.toString()).toString();
        return new StoredMessage(sessionId, MsgTypeEnum.notification, attachStr, time);
    }

    /**
     * The callback may fire later, so the reference stays null until it runs; waiting for a
     * non-null value tells "no answer yet" apart from false.
     */
    private boolean status(String sessionId) {
        AtomicReference<Boolean> result = new AtomicReference<>();
        manager.queryAnnounceStatus(sessionId, result::set);
        assertTrue(StartApp.idleUntil(() -> result.get() != null, 5000));
        return result.get();
    }

    /**
     * Scans only the direct children of the content view and returns null when no popup is
     * attached, which both the wait and the close check rely on.
     */
    public static AnnounceAndRulePopup popup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AnnounceAndRulePopup) {
                return (AnnounceAndRulePopup) content.getChildAt(i);
            }
        }
        return null;
    }
}
