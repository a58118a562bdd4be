/*
 * Runs the app's share flows end to end on Robolectric with native graphics. Before each test the
 * sign-in property is set and the shared ActionLimiter is cleared, so the reward request (type-1
 * GameReq, action id 2) can go out again. Helpers detect what the app did. nextStarted drains the
 * started-activity queue until an intent for a given class appears, and awaitShareSheet polls the
 * shown dialogs. hasEvent scans the analytics events that were sent, while seen and actionRequests
 * scan the backend's request log. The tests drive the pages they find by clicking channels, rows
 * and buttons, and they idle the main looper between steps.
 */
package app.share.page;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrirex.module.contact.view.ContactActivity;
import com.galrirex.module.share.view.pop_up.SmallGameShareCenterBasePopUp;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.module.small_game.view.activity.SmallGameActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.ll.llgame.view.widget.share.ShareChannelLayout;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.common.jump.ViewJumpManager;
import app.common.login.LoginManager;
import app.frame.GameReq;
import app.frame.MsgType;
import app.game.limit.ActionLimiter;
import app.lib.stat.report.Analytics;
import backend.BackendServer;
import backend.SeenRequest;
import core.chat.module.share.send.ChatShareManager;
import core.sdk.share.model.ShareResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import launch.StartApp;
import lib.module.chat.data.message.MessageInfo;
import share.image.ShareParam;
import share.image.ShareParams;
import share.image.SmallGameShareImage;
import ui.share.ShareDialogs;

import static launch.Pages.findView;
import static launch.Pages.open;
import static launch.Pages.row;
import static launch.Pages.signIn;
import static launch.Pages.signOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The share jobs from the app's start: the talent page (1000), the task share sheet (1001), a
 * share's result reaching its callback and the share reward, and a share sent into a group chat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareFlowTest {

    /**
     * Upper bound in milliseconds for each wait; a wait returns as soon as its condition holds.
     */
    private static final long TIMEOUT = 5000;

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        // Cleared here because setUp sets it before every test and no per-test teardown removes
        // it.
        System.clearProperty("signin.account");
    }

    @Before
    public void signInAccount() {
        // The flows sign in through the sign-in stand-in when they need to.
        System.setProperty("signin.account", "10001:key-abc:Tester");
        // The limiter is a singleton; clearing it lets the reward request for id 2 go out even if
        // an earlier test used that id.
        ActionLimiter.Companion.getInstance().clear();
    }

    @Test
    public void talentButtonOpensTheTalentWebPage() throws Exception {
        Activity main = StartApp.launch();
        // The jump starts an activity rather than showing the page, so its intent is caught and
        // used to build the page.
        ViewJumpManager.openSmallGame(main, main.getClass().getName());
        Intent pageIntent = nextStarted(SmallGameActivity.class.getName(), TIMEOUT);
        assertNotNull("small game page not started", pageIntent);
        SmallGameActivity page = open(SmallGameActivity.class, pageIntent);

        page.binding.ivMyTalent.performClick();

        Intent web = nextStarted(SimpleWebViewActivity.class.getName(), TIMEOUT);
        assertNotNull("talent page not opened", web);
        assertEquals("http://h5.playhub.example/smallgame/talent?uin=10001", web.getStringExtra("webview_url"));
        // The default is true, so the check fails if the extra is missing.
        assertFalse(web.getBooleanExtra("WEBVIEW_NEED_SHOW_SHARE", true));
        // The page event is polled for rather than checked once, since it may arrive after the
        // click.
        assertTrue(StartApp.idleUntil(() -> hasEvent(1409, "page", "小游戏介绍页"), TIMEOUT));
    }

    @Test
    public void taskShareShowsTheShareSheet() throws Exception {
        Activity main = StartApp.launch();

        // This jump shows a dialog rather than starting an activity, so the test waits for the
        // sheet.
        ViewJumpManager.INSTANCE.openTaskShare(main, "小游戏首页");

        BottomSheetDialog sheet = awaitShareSheet();
        // Channel labels in the order the layout holds its children.
        assertEquals(names("微信", "朋友圈", "QQ", "群聊"), channelNames(sheet));
        assertTrue(hasEvent(5045, null, null));
        assertTrue(hasEvent(1700, "page", "小游戏首页分享"));
        // seen compares only the type, here 3, against every GameReq the backend has logged.
        assertTrue(seen(GameReq.newBuilder().setType(3).build()));
    }

    @Test
    public void shareResultReachesTheCallbackAndTheReward() throws Exception {
        Activity main = StartApp.launch();
        // The reward request counts for the signed-in player.
        LoginManager.getInstance().login(main, code -> assertEquals(0, code));
        List<ShareResult> results = new ArrayList<>();
        // results::add collects each ShareResult in the order it arrives.
        ShareParams params = ShareParams.createCustom("", "躲避挑战", "", "http://h5.playhub.example/smallgame/index",
                results::add, new ShareParam());
        // Channel ids 1, 2, 4 and 5; names() builds a list that can be changed.
        List<Integer> channels = new ArrayList<>(names(1, 2, 4, 5));
        BottomSheetDialog sheet = ShareDialogs.createMiniGameDialogWithChannels(main, params, "test", channels);
        sheet.show();
        // Baseline taken once the sheet is up, since the log keeps requests from earlier tests.
        int actionsBefore = actionRequests();

        // Channel views are found by their tag, which is the channel id; channel 1 should bring
        // one result and one reward request.
        clickChannel(sheet, 1);

        assertTrue("no share result", StartApp.idleUntil(() -> !results.isEmpty(), TIMEOUT));
        assertEquals(ShareResult.STATUS_SUCCESS, results.get(0).getStatus());
        assertEquals(1, results.get(0).getChannel());
        assertEquals(actionsBefore + 1, actionRequests());
        assertTrue(hasEvent(1701, "channelName", "微信"));
        // A successful share dismisses the sheet.
        assertFalse(sheet.isShowing());

        // A second share in the same window is not rewarded again, but its result still arrives.
        BottomSheetDialog again = ShareDialogs.createMiniGameDialogWithChannels(main, params, "test", null);
        // Built with null for the channel list, yet channel 2 is still found on this sheet.
        again.show();
        clickChannel(again, 2);
        assertTrue(StartApp.idleUntil(() -> results.size() == 2, TIMEOUT));
        assertEquals(ShareResult.STATUS_SUCCESS, results.get(1).getStatus());
        // The count is unchanged: the limiter holds back a second reward for id 2 in the same
        // window, while the share result is still delivered.
        assertEquals(actionsBefore + 1, actionRequests());
    }

    @Test
    public void shareToGroupStartsTheChatWithTheMessage() throws Exception {
        Activity main = StartApp.launch();
        signIn("10001:key:Player");
        ViewJumpManager.INSTANCE.openTaskShare(main, "小游戏首页");
        BottomSheetDialog sheet = awaitShareSheet();

        // Channel 5 leads to the contact page.
        clickChannel(sheet, 5);

        Intent pick = nextStarted(ContactActivity.class.getName(), TIMEOUT);
        assertNotNull("chat page not opened", pick);
        // The extra marks the contact page as picking a chat for a share.
        assertTrue(pick.getBooleanExtra(ChatShareManager.EXTRA_CHAT_SHARE, false));
        // setup() creates, starts and resumes the page; the finally block pauses, stops and
        // destroys it even when an assertion fails.
        ActivityController<ContactActivity> chat = Robolectric.buildActivity(ContactActivity.class, pick).setup();
        try {
            RecyclerView groups = findView(chat.get().getWindow().getDecorView(), RecyclerView.class);
            // The group list fills in later; the backend's data holds three groups.
            assertTrue(StartApp.idleUntil(() -> groups.getAdapter().getItemCount() == 3, TIMEOUT));
            row(groups, 0).itemView.performClick();
            SmallGameShareCenterBasePopUp popUp = findView(chat.get().getWindow().getDecorView(),
                    SmallGameShareCenterBasePopUp.class);
            assertNotNull("share popup not shown", popUp);
            assertEquals("翎羽江湖玩家一群", popUp.getBinding().tvGroupName.getText().toString());
            // For a small-game share the popup shows the image and hides the message box.
            assertEquals(View.VISIBLE, popUp.subBinding.shareSmallGameImageRoot.getVisibility());
            assertEquals(View.GONE, popUp.getBinding().etMessage.getVisibility());

            // A second tap while the image is still being saved sends nothing more.
            Function0<Unit> save = popUp.getOnClickOKBtn();
            CountDownLatch saving = new CountDownLatch(1);
            popUp.setOnClickOKBtn(() -> {
                try {
                    saving.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return save.invoke();
            });
            tap(popUp.getBinding().tvConfirm);
            tap(popUp.getBinding().tvConfirm);
            saving.countDown();

            Intent sent = nextStarted(ContactActivity.class.getName(), TIMEOUT);
            assertNotNull("group chat not opened", sent);
            // The chat intent carries group id 3001 and a message of the small-game share type.
            assertEquals(3001L, sent.getLongExtra("GROUP_CHAT_GROUP_ID", 0));
            MessageInfo info = (MessageInfo) sent.getSerializableExtra("GROUP_CHAT_MESSAGE_INFO");
            assertEquals(MsgType.MsgType_SmallGame_Share.getNumber(), info.getMsgType());
            SmallGameShareImage image = popUp.smallGameImage;
            // The share image was written to its destination file and is not empty.
            assertTrue(new File(image.getDestPath()).length() > 0);
            ContactActivity group = open(ContactActivity.class, sent);
            // The shared message is the last item in the opened chat.
            IMMessage shared = group.getAdapter().getItem(group.getAdapter().getItemCount() - 1);
            assertEquals("team-lingyu-1", shared.getSessionId());
            assertTrue(shared.getAttachStr().contains(image.getDestPath()));
            assertTrue(hasEvent(2975, null, null));
            // No second chat start within one second, so the second tap sent nothing.
            assertNull(nextStarted(ContactActivity.class.getName(), 1000));
        } finally {
            chat.pause().stop().destroy();
            // Undoes the signIn above, so later tests start signed out.
            signOut();
        }
    }

    private static BottomSheetDialog awaitShareSheet() {
        // A one-element array lets the lambda hand the found sheet back.
        BottomSheetDialog[] sheet = new BottomSheetDialog[1];
        assertTrue("share sheet not shown", StartApp.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof BottomSheetDialog && dialog.isShowing()) {
                    sheet[0] = (BottomSheetDialog) dialog;
                    return true;
                }
            }
            return false;
        }, TIMEOUT));
        return sheet[0];
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A DOWN/UP pair sent through dispatchTouchEvent rather than performClick, so the view's
        // touch handling runs; idling the looper then runs the work the click posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickChannel(Dialog sheet, int channel) {
        ShareChannelLayout layout = sheet.findViewById(R.id.widget_share_channel_layout);
        layout.findViewWithTag(channel).performClick();
        // The condition never holds and the timeout is zero; the call is made only for the looper
        // work it does, and its result is ignored.
        StartApp.idleUntil(() -> false, 0);
    }

    private static List<String> channelNames(Dialog sheet) {
        ShareChannelLayout layout = sheet.findViewById(R.id.widget_share_channel_layout);
        List<String> names = new ArrayList<>();
        // Every child of the layout is cast to TextView.
        for (int i = 0; i < layout.getChildCount(); i++) {
            names.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @SafeVarargs
    private static <T> List<T> names(T... items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /** Waits for an activity start of the class and returns its intent; earlier starts are skipped. */
    private static Intent nextStarted(String className, long timeoutMillis) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        StartApp.idleUntil(() -> {
            Intent intent;
            // Each call removes one intent from the queue, so starts of other classes read while
            // waiting are discarded for good.
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        }, timeoutMillis);
        // null if the wait ran out before a match.
        return found[0];
    }

    private static boolean hasEvent(int id, String key, String value) {
        for (Analytics.Event event : Analytics.getSentEvents()) {
            // With a null key only the id is matched; otherwise value must not be null, since
            // equals is called on it.
            if (event.getId() == id && (key == null || value.equals(event.getParams().get(key)))) {
                return true;
            }
        }
        return false;
    }

    private static boolean seen(GameReq request) {
        for (SeenRequest seen : backend.requests()) {
            if (seen.getMessage() instanceof GameReq
                    && ((GameReq) seen.getMessage()).getType() == request.getType()) {
                return true;
            }
        }
        return false;
    }

    private static int actionRequests() {
        int count = 0;
        for (SeenRequest seen : backend.requests()) {
            // Counts type-1 requests for action id 2, without checking the command number.
            if (seen.getMessage() instanceof GameReq && ((GameReq) seen.getMessage()).getType() == 1
                    && ((GameReq) seen.getMessage()).getActionId() == 2) {
                count++;
            }
        }
        return count;
    }
}
