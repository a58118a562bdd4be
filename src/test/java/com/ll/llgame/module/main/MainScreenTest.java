/*
 * Tests the main screen and its mine tab under Robolectric against a BackendServer started once
 * for the class. Activities started through ViewJumpManager are built with open(), which records
 * each controller so closeAndSignOut can end their lifecycles after the test and then sign out.
 * shownTab finds the single visible fragment tagged main_tab_, and child waits for a nested
 * fragment that has a view. Together these let the checks reach the mine tab's player header,
 * entrance banners, game lists and indicator once the backend data has arrived. Waits go through
 * pumpUntil with time limits, and checks on requests and events look only at entries after a
 * recorded index.
 */
package com.ll.llgame.module.main;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ll.llgame.module.account.view.activity.MyInfoActivity;
import com.ll.llgame.module.common.view.widget.LLCommonGameListHolder;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.chat.view.fragment.MainChatFragment;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.main.view.fragment.MainMineFragment;
import com.ll.llgame.module.main.view.fragment.MainTabPlaceholderFragment;
import com.ll.llgame.module.main.view.fragment.MinePlayingGameFragment;
import com.ll.llgame.module.main.view.fragment.MineReservationGameFragment;
import com.ll.llgame.view.widget.SimpleIndicatorView;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.common.jump.InitManager;
import app.common.jump.ViewJumpManager;
import app.frame.AppFile;
import app.frame.AppInfo;
import app.frame.AppInfoWrapper;
import app.lib.stat.report.Analytics;
import app.proto.model.MineInfoRequest;
import backend.BackendServer;
import backend.SeenRequest;
import launch.Pages;
import launch.StartApp;
import shared.client.app.ui.list.data.GameListItem;

import static launch.Pages.eventIds;
import static launch.Pages.nextStarted;
import static launch.Pages.pumpUntil;
import static launch.Pages.signIn;
import static launch.Pages.signOut;
import static launch.Pages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and its mine tab, run from the app's start: the screen opens on the tab asked
 * for; the mine tab shows the signed-in player and games from the backend stand-in and the
 * entrances the start-up data brought; a game row opens the game's detail page or web page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Shared by all tests in the class; its request log keeps growing, so
     * mineTabShowsTheUserGamesAndEntrances reads it from a recorded index.
     */
    private static BackendServer backend;

    /**
     * Controllers of the activities built by open(); JUnit creates a new test instance for each
     * test method, so this list starts empty every time.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeAndSignOut() {
        for (ActivityController<?> controller : opened) {
            // Pauses, stops and destroys each built activity so none stays resumed into the next
            // test.
            controller.pause().stop().destroy();
        }
        signOut();
    }

    @Test
    public void mainScreenOpensOnTheTabAsked() throws Exception {
        // StartApp.launch runs the app's start and returns the activity it ends on, which must be
        // the main screen showing its placeholder first tab.
        Activity start = StartApp.launch();
        assertEquals(LLMainActivity.class, start.getClass());
        assertTrue(shownTab(start) instanceof MainTabPlaceholderFragment);
        List<String> bar = texts(start.findViewById(R.id.main_tab_bar));
        // The four tab labels are expected in this order; the mine tab is the last one, at
        // position 3.
        assertEquals(List.of("首页", "分类", "聊天", "我的"), bar);

        // The mine tab (id 4) is at position 3; the screen opens on it.
        ViewJumpManager.openHomeTab(start, 4);
        Intent intent = nextStarted(LLMainActivity.class);
        assertEquals(3, intent.getIntExtra("tab_pos", -1));
        // The started intent is built into a real activity through open, so its tab_pos extra
        // decides which tab is shown first.
        LLMainActivity main = open(LLMainActivity.class, intent);
        Fragment mine = shownTab(main);
        assertTrue(String.valueOf(mine), mine instanceof MainMineFragment);
        assertTrue(mine.isResumed());

        // A MainTabEvent switches to the position it names; the page left is paused.
        ViewJumpManager.switchToTab(main, 2);
        // A condition that is never true makes pumpUntil run pending work for 50 ms, letting the
        // tab switch take effect before the checks.
        pumpUntil(() -> false, 50);
        Fragment chat = shownTab(main);
        assertTrue(chat instanceof MainChatFragment);
        assertTrue(mine.isHidden());
        // The mine page is hidden but still STARTED, so leaving it paused it without stopping it.
        assertEquals(Lifecycle.State.STARTED, mine.getLifecycle().getCurrentState());

        // A tab click shows its page again.
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(3).performClick();
        // The tab click must show the same fragment instance, not a new one, and it must be
        // resumed again.
        assertTrue(shownTab(main) == mine);
        assertTrue(mine.isResumed());
    }

    @Test
    public void mineTabShowsTheUserGamesAndEntrances() throws Exception {
        // The start-up data must have arrived first, because the entrances are built from its sub
        // banners.
        assertTrue("start-up data", pumpUntil(() -> InitManager.INSTANCE.getMineTabSubBanners() != null, 10000));
        signIn("10001:key:Player");
        // The request log size before the tab opens, so the loop below sees only this tab's
        // requests.
        int before = backend.requests().size();
        MainMineFragment mine = openMineTab();
        View root = mine.requireView();

        // The balance line comes from the backend, so its appearance marks the player data as
        // loaded.
        assertTrue(pumpUntil(() -> texts(root).contains("余额 ¥128.00 · 代金券 3张"), 10000));
        List<String> header = texts(root.findViewById(R.id.mine_user_info));
        assertTrue(header.toString(), header.containsAll(List.of("Player", "ID：10001")));
        boolean asked = false;
        for (SeenRequest seen : backend.requests().subList(before, backend.requests().size())) {
            // Requests with command 1330 are read as MineInfoRequest and must carry the signed-in
            // player's uin 10001; at least one must have been sent.
            if (seen.command == 1330) {
                assertEquals(10001, ((MineInfoRequest) seen.message).getUin());
                asked = true;
            }
        }
        assertTrue(asked);

        // The one-time guide over the user info; a click on the highlight opens the user's info page.
        View decor = mine.requireActivity().getWindow().getDecorView();
        String tip = "点击这里，查看和完善你的个人信息";
        // The guide is expected over the decor view within 5000 ms of the tab opening.
        assertTrue(pumpUntil(() -> texts(decor).contains(tip), 5000));
        // The tip text's parent is taken as the guide view that receives the touches.
        View guide = (View) Pages.find(decor, tip).getParent();
        View highlighted = root.findViewById(R.id.layout_mine_user_info_root);
        int[] at = new int[2];
        int[] guideAt = new int[2];
        highlighted.getLocationInWindow(at);
        guide.getLocationInWindow(guideAt);
        // Centre of the highlighted view in the guide's coordinates: its window position minus the
        // guide's, plus half its size. For example, a view at 40,300 of size 200x80 over a guide
        // at 0,0 gives 140,340.
        float x = at[0] - guideAt[0] + highlighted.getWidth() / 2f;
        float y = at[1] - guideAt[1] + highlighted.getHeight() / 2f;
        // A down event followed by an up event at the same point acts as a tap on the highlight.
        guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // After the tap the guide must be gone and the player's info page must have been started.
        assertFalse(texts(decor).contains(tip));
        assertEquals(MyInfoActivity.class.getName(), nextStarted(null).getComponent().getClassName());

        // The entrances (subBanner) and the banner (banner) of the start-up data.
        LinearLayout entrances = root.findViewById(R.id.mine_tab_entrance_container);
        assertEquals(View.VISIBLE, entrances.getVisibility());
        // The start-up data yields two entrances, and the banner view is shown.
        assertEquals(2, entrances.getChildCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.mine_advertise_banner).getVisibility());
        int reports = Analytics.getSentEvents().size();
        // The first entrance's image opens a web page and sends event 2158.
        entrances.getChildAt(0).findViewById(R.id.banner_image).performClick();
        Intent web = nextStarted(null);
        assertEquals("http://h5.playhub.example/ll_sign_in/index", web.getStringExtra("webview_url"));
        assertEquals(2158, Analytics.getSentEvents().get(reports).getId());

        // The played games list, then the reserved one through the indicator.
        MinePlayingGameFragment playing = child(mine, MinePlayingGameFragment.class);
        // The end-of-list footer text marks the played-games list as fully loaded and bound.
        assertTrue(pumpUntil(() -> texts(playing.requireView()).contains("没有更多了"), 10000));
        List<String> rows = texts(playing.requireView());
        assertTrue(rows.toString(), rows.containsAll(List.of("仙境传说", "5折", "角色扮演 · ", "双线12服", "萌宠消消乐", "打开", "下载")));

        SimpleIndicatorView indicator = root.findViewById(R.id.mine_tab_indicator);
        assertEquals(List.of("正在玩", "已预约", "已关注"), texts(indicator));
        // Clicking the second indicator tab must move the pager to page 1, the reserved-games
        // page.
        indicator.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) root.findViewById(R.id.mine_tab_view_pager)).getCurrentItem());
        MineReservationGameFragment reserved = child(mine, MineReservationGameFragment.class);
        assertTrue(pumpUntil(() -> texts(reserved.requireView()).contains("剑侠情缘录"), 10000));
        List<String> reservedRows = texts(reserved.requireView());
        assertTrue(reservedRows.toString(), reservedRows.containsAll(List.of("星海物语", " · 已上线", "首发1服", " · 已预约")));
        // eventIds(0) covers every event in the log, so this only checks that 2222 was sent at
        // some point.
        assertTrue(eventIds(0).contains(2222));

        // The page's view can be made again (it registers on the event bus once).
        mine.getParentFragmentManager().beginTransaction().detach(mine).commitNow();
        mine.getParentFragmentManager().beginTransaction().attach(mine).commitNow();
        assertTrue(pumpUntil(() -> texts(mine.requireView()).contains("余额 ¥128.00 · 代金券 3张"), 10000));
    }

    @Test
    public void signingInFillsTheMineTab() throws Exception {
        MainMineFragment mine = openMineTab();
        MinePlayingGameFragment playing = child(mine, MinePlayingGameFragment.class);
        // Signed out, the played list asks the player to sign in and the header shows the sign-in
        // prompt.
        assertTrue(pumpUntil(() -> texts(playing.requireView()).contains("登录后查看你的游戏"), 10000));
        assertTrue(texts(mine.requireView()).contains("点击登录"));

        // Signing in while the tab is open must fill both the header and the list without
        // reopening the tab.
        signIn("10001:key:Player");
        assertTrue(pumpUntil(() -> texts(mine.requireView()).contains("余额 ¥128.00 · 代金券 3张"), 10000));
        assertTrue(pumpUntil(() -> texts(playing.requireView()).contains("仙境传说"), 10000));
    }

    @Test
    public void gameRowClickOpensDetailOrWebPage() throws Exception {
        signIn("10001:key:Player");
        MainMineFragment mine = openMineTab();
        MinePlayingGameFragment playing = child(mine, MinePlayingGameFragment.class);
        assertTrue(pumpUntil(() -> texts(playing.requireView()).contains("萌宠消消乐"), 10000));
        RecyclerView list = playing.requireView().findViewById(R.id.fragment_common_list);
        // A short pump lets the list lay out, so findViewHolderForAdapterPosition returns holders
        // for rows 0 and 1.
        pumpUntil(() -> false, 50);

        int reports = Analytics.getSentEvents().size();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(GameDetailActivity.class);
        // Row 0 opens the detail page of game 1 by id and name and sends event 1569 with the page
        // parameter set to the mine tab.
        assertEquals(1L, detail.getLongExtra("INTENT_KEY_ID", 0));
        assertEquals("仙境传说", detail.getStringExtra("INTENT_KEY_APP_NAME"));
        Analytics.Event report = Analytics.getSentEvents().get(reports);
        assertEquals(1569, report.getId());
        assertEquals("我的Tab", report.getParams().get("page"));

        // Row 1 opens a web page instead of a detail page.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = nextStarted(null);
        assertEquals("http://h5.playhub.example/h5game/5/index", web.getStringExtra("webview_url"));

        // The common game row (LLCommonGameListHolder) does the same for a GameListItem.
        View row = mine.getLayoutInflater().inflate(R.layout.holder_ll_common_game_list, list, false);
        LLCommonGameListHolder holder = new LLCommonGameListHolder(row);
        List<String> clicked = new ArrayList<>();
        // A game with id 7 and a name, package, type and thumbnail, enough for the holder to bind
        // and open its detail page.
        GameListItem item = new GameListItem(AppInfoWrapper.newBuilder().setId(7)
                .setBase(AppInfo.newBuilder().setAppName("测试游戏").setPkgName("com.test.game").setType(1)
                        .setThumbnail(AppFile.newBuilder().setUrl("http://pic.playhub.example/game/7.png")))
                .build());
        item.setItemClickListener(v -> clicked.add("row"));
        holder.setData(item);
        assertEquals("测试游戏", ((TextView) row.findViewById(R.id.find_game_widget_game_list_item_name)).getText().toString());
        row.performClick();
        Intent gameDetail = nextStarted(GameDetailActivity.class);
        assertEquals(7L, gameDetail.getLongExtra("INTENT_KEY_ID", 0));
        // One click must both open the detail page and call the item's own listener exactly once.
        assertEquals(List.of("row"), clicked);

        // A row whose item carried no game opens nothing.
        View empty = mine.getLayoutInflater().inflate(R.layout.holder_ll_common_game_list, list, false);
        // An item with no game data still binds, and a click on its row must start nothing.
        new LLCommonGameListHolder(empty).setData(new GameListItem());
        empty.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private MainMineFragment openMineTab() {
        ViewJumpManager.openHomeTab(RuntimeEnvironment.getApplication(), 4);
        LLMainActivity main = open(LLMainActivity.class, nextStarted(LLMainActivity.class));
        // Gives the tab's fragment transaction time to run before shownTab reads the fragment
        // manager.
        pumpUntil(() -> false, 100);
        return (MainMineFragment) shownTab(main);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume so its fragments and views
        // exist before the test uses them.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The main screen's page that is shown. */
    private static Fragment shownTab(Activity main) {
        Fragment shown = null;
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            String tag = fragment.getTag();
            // Only fragments tagged main_tab_ count; the assert fails if two of them are visible
            // at once.
            if (tag != null && tag.startsWith("main_tab_") && !fragment.isHidden()) {
                assertTrue("one page shown", shown == null);
                shown = fragment;
            }
        }
        return shown;
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Waits up to 5000 ms for the child fragment to exist with a view, then looks it up again
        // to return it.
        assertTrue(pumpUntil(() -> find(parent, type) != null, 5000));
        return find(parent, type);
    }

    private static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            // A view is required so the tests' requireView calls on the returned fragment do not
            // throw.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
