/*
 * Robolectric tests of the three voucher pages, MyVoucherActivity, GameVoucherActivity and
 * VoucherSupportGameActivity, against a BackendServer that is started once for the class. Each
 * test signs in an account (10001, 10002, 10003 or 10004), or none, and that account decides which
 * data, empty state, error or sign-in prompt the server's reply leads to; signOut after each test
 * keeps one account from reaching the next test. Pages are opened either from hand-built intents
 * or through ViewJumpManager, then the looper is pumped until the adapter holds the expected rows
 * or status text. voucherRequests reads the requests the server has recorded to check the fields
 * each page sent.
 */
package com.ll.llgame.module.voucher;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.voucher.model.VoucherData;
import com.ll.llgame.module.voucher.view.activity.GameVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.MyVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.voucher_detail.VoucherSupportGameActivity;
import com.ll.llgame.view.widget.AnchorIndicator;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.common.jump.UserInfoManager;
import app.common.jump.ViewJumpManager;
import app.frame.AppInfo;
import app.frame.AppInfoWrapper;
import app.frame.VoucherReq;
import app.game.model.SectionTitleData;
import app.lib.stat.report.Analytics;
import app.voucher.model.VoucherFundData;
import backend.BackendServer;
import backend.SeenRequest;
import launch.Pages;
import recycler.adapter.item.BaseItem;
import shared.client.app.ui.list.data.GameListItem;
import ui.nodata.model.SubNoDataModel;

import static launch.Pages.eventIds;
import static launch.Pages.nextStarted;
import static launch.Pages.open;
import static launch.Pages.openStarted;
import static launch.Pages.pumpUntil;
import static launch.Pages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voucher pages over the backend stand-in: my vouchers (VoucherFetchPresenter, with the fund
 * card), a game's vouchers with their anchors (VoucherListPresenter) and the games a voucher can
 * be used in (SoftVoucherPresenter): data, empty, error and sign-in (1001) paths.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherPagesTest {

    /**
     * The status text the adapter shows after a failed load; in the error test, tapping that
     * status view loads the page again.
     */
    private static final String FAILED = "加载失败，点击重试";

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
        // Runs after every test, so the next test starts signed out unless it signs in itself.
        Pages.signOut();
    }

    @Test
    public void myVouchersListTheFundCardAndPages() {
        signIn("10001:key:Player");
        int events = Analytics.getSentEvents().size();
        // The recorded request count marks where voucherRequests starts to look, so only this
        // test's requests are checked.
        int before = backend.requests().size();
        // Passing -1 leaves out the tab extra, so the page opens on its own default tab.
        MyVoucherActivity page = openMyVouchers(-1);
        assertEquals("我的代金券", page.titleBar.getMidTitle().getText().toString());
        assertEquals(List.of("可使用", "已使用", "已过期"), tabTexts(page));
        // Eleven rows means the fund card followed by the first page of ten vouchers; the next
        // page later brings the total to 13.
        assertTrue(pumpUntil(() -> page.adapter.getData().size() == 11, 10000));
        List<BaseItem> rows = page.adapter.getData();
        assertTrue(rows.get(0) instanceof VoucherFundData);
        assertEquals(30, ((VoucherFundData) rows.get(0)).getFirstFund());
        assertEquals("首充抵扣券", ((VoucherData) rows.get(1)).getVoucherInfo().getName());
        assertEquals(2, ((VoucherData) rows.get(1)).getType());
        assertTrue(eventIds(events).contains(2178));
        List<String> shown = texts(page.list);
        assertTrue(shown.toString(), shown.containsAll(List.of("代金券基金", "查看基金", "首充抵扣券", "6元", "2027-06-30前有效")));

        // The fund card: "show" opens the balances (2179), "close" takes the card off (2193).
        View card = page.list.getLayoutManager().findViewByPosition(0);
        card.findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.voucher_fund_show).performClick();
        // A condition that is never true just runs the looper for 50 ms, so the click's changes
        // get laid out.
        pumpUntil(() -> false, 50);
        assertTrue(texts(page.list).containsAll(List.of("可用基金：30元", "待解锁基金：70元")));
        assertTrue(eventIds(events).contains(2179));

        // The next page comes when the list's end is shown.
        assertTrue(pumpUntil(() -> {
            page.list.scrollToPosition(page.adapter.getItemCount() - 1);
            return page.adapter.getData().size() == 13;
        }, 10000));
        // Index 12 is the last row of the two-row second page.
        assertEquals("通用代金券4号", ((VoucherData) page.adapter.getData().get(12)).getVoucherInfo().getName());

        page.list.scrollToPosition(0);
        pumpUntil(() -> false, 50);
        // Closing the card removes one row, so 13 becomes 12 and row 0 becomes the first voucher.
        page.list.getLayoutManager().findViewByPosition(0)
                .findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.voucher_fund_close).performClick();
        pumpUntil(() -> false, 50);
        assertTrue(eventIds(events).contains(2193));
        assertEquals(12, page.adapter.getData().size());
        assertTrue(page.adapter.getData().get(0) instanceof VoucherData);

        // A voucher row shows the voucher's detail sheet.
        page.list.getLayoutManager().findViewByPosition(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(texts(sheet.getWindow().getDecorView()).containsAll(List.of("首充抵扣券", "充值满30元可用，仅限首次充值")));
        sheet.dismiss();

        List<VoucherReq> sent = voucherRequests(before);
        // Both request checks use fields from the sign-in string "10001:key:Player": a kind 3
        // request with uin 10001, and a kind 2 list request with type 0, listIndex 1 and login key
        // "key".
        assertTrue(sent.toString(), sent.stream().anyMatch(r -> r.getKind() == 3 && r.getUin() == 10001));
        assertTrue(sent.stream().anyMatch(r -> r.getKind() == 2 && r.getType() == 0 && r.getListIndex() == 1
                && r.getLoginKey().equals("key")));

        // Another tab lists the vouchers of that state, without the card.
        page.tabLayout.getTabAt(1).select();
        assertTrue(pumpUntil(() -> page.adapter.getData().size() == 1
                && ((VoucherData) page.adapter.getData().get(0)).getVoucherInfo().getName().equals("已用代金券"), 10000));
    }

    @Test
    public void myVouchersEmptyPaths() {
        // For this account the reply holds no vouchers, so the adapter shows the empty status text
        // and has no rows.
        signIn("10003:key3:Empty");
        MyVoucherActivity page = openMyVouchers(0);
        assertTrue(pumpUntil(() -> "暂无代金券".equals(page.adapter.getStatusText()), 10000));
        assertTrue(page.adapter.getData().isEmpty());
        assertTrue(texts(page.list).contains("暂无代金券"));

        // A closed fund still shows its card, with the tip that there are no vouchers.
        signIn("10002:key2:Closed");
        int events = Analytics.getSentEvents().size();
        MyVoucherActivity closed = openMyVouchers(0);
        // For the closed-fund account there are two rows: the fund card and a SubNoDataModel tip.
        // Event 2192 is sent instead of 2178.
        assertTrue(pumpUntil(() -> closed.adapter.getData().size() == 2, 10000));
        assertTrue(closed.adapter.getData().get(0) instanceof VoucherFundData);
        assertEquals("暂无可用代金券", ((SubNoDataModel) closed.adapter.getData().get(1)).getNoDataTips());
        assertTrue(eventIds(events).contains(2192));
        assertFalse(eventIds(events).contains(2178));
        assertTrue(texts(closed.list).contains("暂无可用代金券"));
    }

    @Test
    public void myVouchersErrorShowsTheReason() {
        signIn("10004:key4:Blocked");
        MyVoucherActivity page = openMyVouchers(0);
        assertTrue(pumpUntil(() -> FAILED.equals(page.adapter.getStatusText()), 10000));
        assertEquals("账号异常，暂时无法查看代金券", ShadowToast.getTextOfLatestToast());
        assertTrue(page.adapter.getData().isEmpty());

        // Unblocked, a tap on the status loads again.
        synchronized (backend.data()) {
            // Removing 10004 from the blocked map lets the retry succeed; the finally block puts
            // the same message back for later tests.
            backend.data().getJSONObject("voucher").getJSONObject("blocked").remove("10004");
        }
        try {
            // After the failure, the only view in the list is the status row at position 0.
            View status = page.list.getLayoutManager().findViewByPosition(0);
            assertEquals(FAILED, ((TextView) status).getText().toString());
            status.performClick();
            assertTrue(pumpUntil(() -> "暂无代金券".equals(page.adapter.getStatusText()), 10000));
        } finally {
            synchronized (backend.data()) {
                backend.data().getJSONObject("voucher").getJSONObject("blocked").put("10004", "账号异常，暂时无法查看代金券");
            }
        }
    }

    @Test
    public void myVouchersSignedOutAsksToSignIn() {
        // No account is signed in here, because signOut ran after the previous test.
        MyVoucherActivity page = openMyVouchers(0);
        assertTrue(pumpUntil(() -> "登录后可查看代金券".equals(page.adapter.getStatusText()), 10000));
        // The latest alert dialog is the prompt asking the user to sign in.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("该操作需要登录，是否前往登录？", shadowOf(dialog).getMessage().toString());
        assertTrue(texts(page.list).contains("登录后可查看代金券"));
    }

    @Test
    public void gameVouchersAreGroupedAndAnchorsMoveTheList() {
        signIn("10001:key:Player");
        int events = Analytics.getSentEvents().size();
        GameVoucherActivity page = openGameVoucher(7001, "星河远征");
        assertEquals("星河远征代金券", page.titleBar.getMidTitle().getText().toString());
        // The 18 rows are three groups, each headed by a title row: title 0 with vouchers 1 to 3,
        // title 4 with vouchers 5 to 14, and title 15 with vouchers 16 and 17.
        assertTrue(pumpUntil(() -> page.adapter.getData().size() == 18, 10000));
        List<AnchorIndicator.Item> anchors = page.anchorIndicator.getItems();
        assertEquals(3, anchors.size());
        // Each anchor's index is the position of its group's title row, which is why the indices
        // are 0, 4 and 15.
        assertEquals(List.of(0, 4, 15), List.of(anchors.get(0).getIndex(), anchors.get(1).getIndex(), anchors.get(2).getIndex()));
        assertEquals("新手福利", anchors.get(0).getTitle());
        assertEquals("普通代金券", anchors.get(0).getText());
        assertEquals("无限代金券", anchors.get(1).getText());
        assertEquals("VIP专属券", anchors.get(2).getText());
        assertEquals(View.VISIBLE, page.anchorIndicator.getVisibility());
        assertEquals("无限代金券", ((SectionTitleData) page.adapter.getData().get(4)).getTitle());
        VoucherData first = (VoucherData) page.adapter.getData().get(1);
        assertEquals(1, first.getType());
        assertEquals("星河远征", first.getSoftData().getBase().getAppName());
        assertTrue(texts(page.anchorIndicator).containsAll(List.of("新手福利", "长期可用", "会员专享")));

        // A click on an anchor puts its group's title on top of the list.
        page.anchorIndicator.getAnchorView(1).performClick();
        // The looper runs for 100 ms so the scroll to the group title can finish before the first
        // visible row is read.
        pumpUntil(() -> false, 100);
        assertEquals(4, ((LinearLayoutManager) page.list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(1, page.anchorIndicator.getSelected());
        // The last event sent is the anchor click (1826), and it carries the game name and package
        // from the intent's soft data.
        Analytics.Event event = Analytics.getSentEvents().get(Analytics.getSentEvents().size() - 1);
        assertEquals(1826, event.getId());
        assertEquals("星河远征", event.getParams().get("appName"));
        assertEquals("com.playhub.game01", event.getParams().get("pkgName"));
        assertEquals("无限代金券", event.getParams().get("VoucherType"));
        assertTrue(eventIds(events).contains(1826));

        page.anchorIndicator.getAnchorView(0).performClick();
        pumpUntil(() -> false, 100);
        assertEquals(0, ((LinearLayoutManager) page.list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void gameVouchersEmptyErrorAndSignedOut() {
        signIn("10001:key:Player");
        // With no appName the intent has no soft data, and the title falls back to the generic
        // text.
        GameVoucherActivity empty = openGameVoucher(7009, null);
        assertEquals("游戏代金券", empty.titleBar.getMidTitle().getText().toString());
        assertTrue(pumpUntil(() -> "该游戏暂无代金券".equals(empty.adapter.getStatusText()), 10000));
        assertEquals(View.GONE, empty.anchorIndicator.getVisibility());

        // Not a VIP: the VIP group is left out.
        signIn("10003:key3:Empty");
        GameVoucherActivity plain = openGameVoucher(7002, null);
        // Two rows and one anchor means a single group, because the VIP group is left out for this
        // account.
        assertTrue(pumpUntil(() -> plain.adapter.getData().size() == 2, 10000));
        assertEquals(1, plain.anchorIndicator.getItems().size());

        signIn("10004:key4:Blocked");
        GameVoucherActivity blocked = openGameVoucher(7001, null);
        assertTrue(pumpUntil(() -> FAILED.equals(blocked.adapter.getStatusText()), 10000));

        // Signed out, the game page shows the failed status and no rows.
        signOut();
        GameVoucherActivity signedOut = openGameVoucher(7001, null);
        assertTrue(pumpUntil(() -> FAILED.equals(signedOut.adapter.getStatusText()), 10000));
        assertTrue(signedOut.adapter.getData().isEmpty());
    }

    @Test
    public void supportGamesOpenFromAVoucherAndPage() {
        signIn("10001:key:Player");
        MyVoucherActivity mine = openMyVouchers(0);
        assertTrue(pumpUntil(() -> mine.adapter.getData().size() == 11, 10000));
        mine.list.getLayoutManager().findViewByPosition(1)
                .findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.voucher_support_game).performClick();
        Intent intent = nextStarted(VoucherSupportGameActivity.class);
        // The support-game intent carries voucher 501 from row 1 and from value 2.
        assertEquals(501L, intent.getLongExtra(VoucherSupportGameActivity.INTENT_KEY_OF_VOUCHER_VOUCHER_ID_DATA, 0));
        assertEquals(2, intent.getIntExtra(VoucherSupportGameActivity.INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA, 0));

        VoucherSupportGameActivity page = open(VoucherSupportGameActivity.class, intent);
        assertEquals("适用游戏", page.titleBar.getMidTitle().getText().toString());
        // The first page of games has 10 rows; showing the end of the list loads two more, making
        // 12.
        assertTrue(pumpUntil(() -> page.adapter.getData().size() == 10, 10000));
        GameListItem game = (GameListItem) page.adapter.getData().get(0);
        assertEquals("星河远征", game.getSoftData().getBase().getAppName());
        assertTrue(texts(page.list).containsAll(List.of("星河远征", "角色扮演", "九州剑歌")));
        assertTrue(pumpUntil(() -> {
            page.list.scrollToPosition(page.adapter.getItemCount() - 1);
            return page.adapter.getData().size() == 12;
        }, 10000));

        // A game row opens the game's page.
        page.list.scrollToPosition(0);
        pumpUntil(() -> false, 50);
        page.list.getLayoutManager().findViewByPosition(0).performClick();
        // Passing null accepts any started activity; the game id 7001 travels in INTENT_KEY_ID.
        Intent detail = nextStarted(null);
        assertEquals(7001L, detail.getLongExtra("INTENT_KEY_ID", 0));
    }

    @Test
    public void supportGamesEmptyErrorAndSignedOut() {
        signIn("10001:key:Player");
        VoucherSupportGameActivity empty = openSupportGames(508, 1);
        assertTrue(pumpUntil(() -> "暂无适用游戏".equals(empty.adapter.getStatusText()), 10000));

        // Voucher 999 gets a failed load.
        VoucherSupportGameActivity missing = openSupportGames(999, 1);
        assertTrue(pumpUntil(() -> FAILED.equals(missing.adapter.getStatusText()), 10000));

        // A voucher of the player's own needs the player signed in.
        signOut();
        VoucherSupportGameActivity signedOut = openSupportGames(501, 2);
        assertTrue(pumpUntil(() -> FAILED.equals(signedOut.adapter.getStatusText()), 10000));
        // Here a failed load shows no sign-in prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A game's voucher does not.
        VoucherSupportGameActivity open = openSupportGames(502, 1);
        assertTrue(pumpUntil(() -> open.adapter.getData().size() == 3, 10000));
    }

    private static void signIn(String account) {
        Pages.signIn(account);
        // The sign-in completes on the looper, so it is pumped for up to 2 s until the user shows
        // as logged in; the result is not asserted.
        pumpUntil(() -> UserInfoManager.getUserInfo().isLogined(), 2000);
    }

    /** Opens my vouchers the way ViewJumpManager.openMyVoucher starts the native page. */
    private static MyVoucherActivity openMyVouchers(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyVoucherActivity.class);
        // -1 means no tab extra at all, as opposed to selecting tab 0.
        if (tab != -1) {
            intent.putExtra(MyVoucherActivity.KEY_INTENT_VOUCHER_TAB, tab);
        }
        return open(MyVoucherActivity.class, intent);
    }

    /** Opens a game's vouchers the way ViewJumpManager.openGameVoucher starts the native page. */
    private static GameVoucherActivity openGameVoucher(long gameId, String appName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameVoucherActivity.class);
        intent.putExtra(GameVoucherActivity.INTENT_KEY_OF_GAME_ID, gameId);
        // Soft data is added only when a name is given; the game is passed as serialized bytes
        // with a fixed package name, which is the pkgName the anchor event must carry.
        if (appName != null) {
            AppInfoWrapper game = AppInfoWrapper.newBuilder().setId(gameId)
                    .setBase(AppInfo.newBuilder().setAppName(appName).setPkgName("com.playhub.game01")).build();
            intent.putExtra(GameVoucherActivity.INTENT_KEY_OF_SOFT_DATA, game.toByteArray());
        }
        return open(GameVoucherActivity.class, intent);
    }

    private static VoucherSupportGameActivity openSupportGames(long voucherId, int from) {
        // The page is started through the jump manager, and openStarted then opens the activity it
        // queued.
        ViewJumpManager.INSTANCE.openVoucherSupportGame(voucherId, from);
        return openStarted(VoucherSupportGameActivity.class);
    }

    private static List<String> tabTexts(MyVoucherActivity page) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < page.tabLayout.getTabCount(); i++) {
            out.add(String.valueOf(page.tabLayout.getTabAt(i).getText()));
        }
        return out;
    }

    private static List<VoucherReq> voucherRequests(int from) {
        List<VoucherReq> out = new ArrayList<>();
        List<SeenRequest> requests = backend.requests();
        for (SeenRequest seen : requests.subList(from, requests.size())) {
            // Only command 1830 requests whose message was parsed are kept, which makes the cast
            // to VoucherReq hold.
            if (seen.command == 1830 && seen.message != null) {
                out.add((VoucherReq) seen.message);
            }
        }
        return out;
    }
}
