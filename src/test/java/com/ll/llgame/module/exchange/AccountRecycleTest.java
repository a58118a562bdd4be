/*
 * Exercises account recycling under Robolectric against one BackendServer kept for the whole
 * class, with a sign-out after each test. Because requests and analytics events pile up across
 * tests, each test notes the current counts and reads only what came after them, through last,
 * lastOrNull and eventIds. Pages are reached through ViewJumpManager and openStarted, and each
 * opening helper waits until the page's state view is gone or its rows are present before
 * returning. Rows are taken as typed holders by position; on the detail page row 0 is the
 * account's base info and row 1 the voucher picker.
 */
package com.ll.llgame.module.exchange;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Spanned;
import android.view.View;

import com.ll.llgame.module.exchange.view.activity.AccountRecycleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecycleDetailActivity;
import com.ll.llgame.module.exchange.view.activity.RecycleRecordActivity;
import com.ll.llgame.module.exchange.view.widget.holder.HolderRecycleRecordItem;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleAllVoucherHolder;
import com.ll.llgame.module.exchange.view.widget.holder.RecycleBaseInfoHolder;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.common.format.TimeFormatter;
import app.common.jump.ViewJumpManager;
import app.frame.RecycleRedeemReq;
import app.frame.RecycleReq;
import app.frame.VoucherType;
import app.lib.stat.report.Analytics;
import backend.BackendServer;
import backend.SeenRequest;
import launch.Pages;

import static launch.Pages.assertShows;
import static launch.Pages.assertWebPage;
import static launch.Pages.eventIds;
import static launch.Pages.openStarted;
import static launch.Pages.pumpUntil;
import static launch.Pages.row;
import static launch.Pages.signIn;
import static launch.Pages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account recycle over the backend stand-in: the records page shows each record's state, colour,
 * value line and redeem button; redeeming (after the confirm dialog) takes the account back; an
 * account's recycle page switches between the universal and cool voucher tabs and shows the
 * cool-voucher guide once; a consignment account recycles only once consignment is agreed.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRecycleTest {

    /**
     * Shared by every test in the class, so its request log keeps growing from one test to the
     * next.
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
        // Signing out after each test lets the next one sign in with its own account.
        Pages.signOut();
    }

    @Test
    public void recordsShowTheirStatesAndValues() {
        RecycleRecordActivity page = openRecords("10001:key:Player");
        assertEquals("回收记录", page.binding.recycleRecordTitleBar.getMidTitle().getText().toString());
        assertEquals(5, page.adapter.getItemCount());

        // Row 0 is checked in full: the formatted time, the success state in the exchange colour,
        // game, account, value line and redeem button.
        HolderRecycleRecordItem cool = record(page, 0);
        assertShows(cool, TimeFormatter.format(1795900000000L), "回收成功", "三国志2", "sgz_alt06",
                "回收获得：120元爽玩券", "赎回");
        assertEquals(color(R.color.exchange_color), cool.binding.recycleRecordState.getCurrentTextColor());

        HolderRecycleRecordItem consigned = record(page, 1);
        assertShows(consigned, "回收成功", "仙剑奇缘", "xj_alt05", "回收获得：80元代金券 + 20元转游券", "赎回");

        // Failed and redeemed rows use the grey colour and hide the redeem button.
        HolderRecycleRecordItem failed = record(page, 2);
        assertShows(failed, "回收失败", "回收获得：50元代金券");
        assertEquals(color(R.color.common_979ca5), failed.binding.recycleRecordState.getCurrentTextColor());
        assertEquals(View.GONE, failed.binding.recycleRecordRedeemButton.getVisibility());

        HolderRecycleRecordItem redeemed = record(page, 3);
        assertShows(redeemed, "已赎回", "回收获得：15元转游券");
        assertEquals(color(R.color.common_979ca5), redeemed.binding.recycleRecordState.getCurrentTextColor());
        assertEquals(View.GONE, redeemed.binding.recycleRecordRedeemButton.getVisibility());

        HolderRecycleRecordItem sold = record(page, 4);
        assertShows(sold, "回收成功", "sgz_sold");
        // The sold account's row hides both the value line and the redeem button.
        assertEquals(View.GONE, sold.binding.recycleRecordValue.getVisibility());
        assertEquals(View.GONE, sold.binding.recycleRecordRedeemButton.getVisibility());
        // The names are capped to the width the row leaves them before they show.
        assertTrue(sold.binding.recycleRecordGameName.getMaxWidth() > 0);
    }

    @Test
    public void redeemTakesTheAccountBackAfterConfirming() {
        // Runs as account 10005, whose first record is the one redeemed here.
        RecycleRecordActivity page = openRecords("10005:key5:Redeem");
        // These counts mark where this test's analytics events and backend requests begin.
        int events = Analytics.getSentEvents().size();
        int seen = backend.requests().size();

        record(page, 0).binding.recycleRecordRedeemButton.performClick();
        // The first event sent after the click is 2969, and it names the game.
        Analytics.Event event = Analytics.getSentEvents().get(events);
        assertEquals(2969, event.getId());
        assertEquals("三国志2", event.getParams().get("appName"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(shadowOf(dialog).getMessage().toString().contains("《三国志2》"));
        // Confirming with the positive button goes on to the redeem; the row then turns to
        // redeemed and loses its button.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The state text changes only after the backend answers, so the test pumps for up to 10
        // seconds.
        assertTrue(pumpUntil(() -> "已赎回".contentEquals(record(page, 0).binding.recycleRecordState.getText()), 10000));
        assertEquals(View.GONE, record(page, 0).binding.recycleRecordRedeemButton.getVisibility());
        assertEquals("赎回成功", ShadowToast.getTextOfLatestToast());
        // The redeem request, command 1954, names record 9501 and uin 10005.
        RecycleRedeemReq request = (RecycleRedeemReq) last(seen, 1954);
        assertEquals(9501, request.getRecordId());
        assertEquals(10005, request.getUin());

        // The account is back among those that can be recycled.
        AccountRecycleActivity accounts = openAccounts();
        assertEquals(1, accounts.adapter.getItemCount());
        assertShows(account(accounts, 0), "三国志2", "sgz_back", "实际充值：90.00元");
    }

    @Test
    public void tabSwitchShowsTheOtherVouchersAndTheGuideShowsOnce() {
        signIn("10001:key:Player");
        AccountRecycleActivity accounts = openAccounts();
        // Account 10001 has two recyclable accounts; row 0 is opened here and row 1 later, to
        // check that the guide does not return.
        assertEquals(2, accounts.adapter.getItemCount());
        assertShows(account(accounts, 0), "三国志2", "sgz_xiaohao01", "实际充值：328.50元");
        AccountRecycleDetailActivity detail = openDetail(accounts, 0);

        assertShows(baseInfo(detail), "三国志2", "sgz_xiaohao01", "实际充值：328.50元");
        RecycleAllVoucherHolder picker = picker(detail);
        // The universal tab is selected when the page opens, with its own tip and, per voucher,
        // the amount, the threshold and the count.
        assertEquals(VoucherType.LLXAccountExchangeConsignmentVoucherType_Universal, detail.getVoucherData().getSelectedVoucherTab());
        assertEquals("通用券可在平台大部分游戏中使用，查看可用游戏", picker.binding.tips.getText().toString());
        assertShows(picker, "10元", "满50元可用", "x3", "20元", "满100元可用", "x1");

        // The one-time guide stands over the page.
        View decor = detail.getWindow().getDecorView();
        assertTrue(texts(decor).contains("回收小号可选择爽玩券，面值更高哦"));

        int events = Analytics.getSentEvents().size();
        picker.binding.recycleTabCool.performClick();
        // The picker is looked up again on each poll rather than reusing the earlier holder, since
        // the tab switch can bind the row anew.
        assertTrue(pumpUntil(() -> picker(detail).binding.tips.getText().toString().startsWith("爽玩券"), 5000));
        RecycleAllVoucherHolder cool = picker(detail);
        assertEquals(VoucherType.LLXAccountExchangeConsignmentVoucherType_Cool, detail.getVoucherData().getSelectedVoucherTab());
        assertShows(cool, "30元", "满60元可用", "x2", "50元");
        assertFalse(texts(cool.itemView).contains("10元"));
        // Switching to the cool tab sends event 2992, and switching back sends 2993.
        assertTrue(eventIds(events).contains(2992));

        // The link at the end of the tips opens the cool-voucher games page.
        Spanned tips = (Spanned) cool.binding.tips.getText();
        // Exactly one clickable span covers the closing words of the tips; clicking it opens the
        // cool-voucher games web page.
        RecycleAllVoucherHolder.UrlClickableSpan[] links =
                tips.getSpans(0, tips.length(), RecycleAllVoucherHolder.UrlClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("查看可用游戏", tips.subSequence(tips.getSpanStart(links[0]), tips.getSpanEnd(links[0])).toString());
        links[0].onClick(cool.binding.tips);
        assertWebPage("http://h5.playhub.example/recycle/cool_games");

        cool.binding.recycleTabUniversal.performClick();
        assertTrue(pumpUntil(() -> picker(detail).binding.tips.getText().toString().startsWith("通用券"), 5000));
        assertTrue(eventIds(events).contains(2993));

        // Opened again, the page shows no guide.
        AccountRecycleDetailActivity again = openDetail(accounts, 1);
        // Row 1 is a different account, and the guide stays away because it has already been shown
        // once.
        assertShows(baseInfo(again), "仙剑奇缘", "xj_trial");
        assertFalse(texts(again.getWindow().getDecorView()).contains("回收小号可选择爽玩券，面值更高哦"));
    }

    @Test
    public void consignmentAccountRecyclesOnlyWhenAgreed() {
        // Account 10006 holds a consignment account, uin 861, and one without consignment, uin
        // 862.
        signIn("10006:key6:Consign");
        AccountRecycleActivity accounts = openAccounts();
        AccountRecycleDetailActivity detail = openDetail(accounts, 0);
        RecycleAllVoucherHolder picker = picker(detail);
        // A consignment account shows the agreement checkbox, and the button starts with the
        // disabled background.
        assertEquals(View.VISIBLE, picker.binding.recycleIsConsignment.getVisibility());
        assertEquals(R.drawable.bg_recycle_btn_cannot_click,
                shadowOf(picker.binding.recycleBtn.getBackground()).getCreatedFromResId());
        int seen = backend.requests().size();
        int events = Analytics.getSentEvents().size();

        // Unchecked: a toast, no recycle.
        picker.binding.recycleBtn.performClick();
        assertEquals("请先勾选同意寄售", ShadowToast.getTextOfLatestToast());
        // Idles the full 200 ms so that a request, had one been sent, would be in the log before
        // checking that no 1952 came.
        pumpUntil(() -> false, 200);
        assertNull(lastOrNull(seen, 1952));
        // The refused click still sends 2963, but not 2965, which the accepted click below does
        // send.
        assertTrue(eventIds(events).contains(2963));
        assertFalse(eventIds(events).contains(2965));

        // Checked: the button turns live and the account is recycled on consignment.
        picker.binding.checkboxCheese.setChecked(true);
        // Checking the box swaps the button to its live background at once.
        assertEquals(R.drawable.bg_recycle_btn,
                shadowOf(picker.binding.recycleBtn.getBackground()).getCreatedFromResId());
        picker.binding.recycleBtn.performClick();
        assertTrue(eventIds(events).contains(2965));
        // A successful recycle closes the detail page, so finishing shows the recycle went
        // through.
        assertTrue(pumpUntil(detail::isFinishing, 10000));
        RecycleReq request = (RecycleReq) last(seen, 1952);
        assertEquals(861, request.getUinId());
        assertTrue(request.getConsignment());
        // The voucher type is the universal one, the tab that is selected when the page opens.
        assertEquals(VoucherType.LLXAccountExchangeConsignmentVoucherType_Universal, request.getVoucherType());
        assertEquals("回收成功", ShadowToast.getTextOfLatestToast());

        // The new record comes first on the records page.
        RecycleRecordActivity records = openRecordsPage();
        assertShows(record(records, 0), "回收成功", "sgz_consign", "回收获得：20元代金券 + 10元转游券", "赎回");
    }

    @Test
    public void accountWithoutConsignmentRecyclesAtOnce() {
        signIn("10006:key6:Consign");
        AccountRecycleActivity accounts = openAccounts();
        // Picks the row of uin 862, whichever order the list comes in.
        int position = accounts.adapter.getData().get(0).getGameUin().getUinId() == 862 ? 0 : 1;
        AccountRecycleDetailActivity detail = openDetail(accounts, position);
        RecycleAllVoucherHolder picker = picker(detail);
        assertEquals(View.GONE, picker.binding.recycleIsConsignment.getVisibility());
        picker.binding.recycleTabCool.performClick();
        assertTrue(pumpUntil(() -> picker(detail).binding.tips.getText().toString().startsWith("爽玩券"), 5000));
        int seen = backend.requests().size();

        picker(detail).binding.recycleBtn.performClick();
        assertTrue(pumpUntil(detail::isFinishing, 10000));
        RecycleReq request = (RecycleReq) last(seen, 1952);
        assertEquals(862, request.getUinId());
        // Without consignment the request says so, and it carries the cool type chosen on the tab.
        assertFalse(request.getConsignment());
        assertEquals(VoucherType.LLXAccountExchangeConsignmentVoucherType_Cool, request.getVoucherType());

        RecycleRecordActivity records = openRecordsPage();
        assertShows(record(records, 0), "xj_plain", "回收获得：8元爽玩券");
    }

    private static RecycleRecordActivity openRecords(String account) {
        // Signs in before the jump so the records load for that account.
        signIn(account);
        ViewJumpManager.openRecycleRecord();
        return openRecordsPage();
    }

    private static RecycleRecordActivity openRecordsPage() {
        RecycleRecordActivity page = openStarted(RecycleRecordActivity.class);
        // The page-state view is hidden once the records have loaded; up to 10 seconds is allowed.
        assertTrue(pumpUntil(() -> page.binding.recycleRecordPageState.getVisibility() == View.GONE, 10000));
        return page;
    }

    /** Opens the account recycle page the way ViewJumpManager.openAccountRecycle does; waits for the list. */
    private static AccountRecycleActivity openAccounts() {
        ViewJumpManager.openAccountRecycle(false);
        AccountRecycleActivity page = openStarted(AccountRecycleActivity.class);
        assertTrue(pumpUntil(() -> page.binding.accountRecycleState.getVisibility() == View.GONE, 10000));
        return page;
    }

    /** Taps the account's row and opens the recycle page it starts; waits for the offer. */
    private static AccountRecycleDetailActivity openDetail(AccountRecycleActivity accounts, int position) {
        account(accounts, position).itemView.performClick();
        AccountRecycleDetailActivity page = openStarted(AccountRecycleDetailActivity.class);
        // Two rows, the base info and the voucher picker, mean the offer has loaded.
        assertTrue(pumpUntil(() -> page.adapter.getItemCount() == 2, 10000));
        return page;
    }

    private static HolderRecycleRecordItem record(RecycleRecordActivity page, int position) {
        // Each of these helpers casts the holder at a fixed list position to the type the tests
        // read.
        return (HolderRecycleRecordItem) row(page.binding.recycleRecordList, position);
    }

    private static RecycleBaseInfoHolder account(AccountRecycleActivity page, int position) {
        return (RecycleBaseInfoHolder) row(page.binding.accountRecycleList, position);
    }

    private static RecycleBaseInfoHolder baseInfo(AccountRecycleDetailActivity page) {
        return (RecycleBaseInfoHolder) row(page.binding.accountRecycleDetailList, 0);
    }

    private static RecycleAllVoucherHolder picker(AccountRecycleDetailActivity page) {
        return (RecycleAllVoucherHolder) row(page.binding.accountRecycleDetailList, 1);
    }

    private static int color(int res) {
        // Reads the colour through the application's resources, to compare with a TextView's
        // current text colour.
        return RuntimeEnvironment.getApplication().getResources().getColor(res);
    }

    private static Object last(int from, int command) {
        // Pumps briefly first so a request sent just before is in the log, then fails if none with
        // that command was seen.
        pumpUntil(() -> false, 50);
        Object last = lastOrNull(from, command);
        assertNotNull("no request " + command, last);
        return last;
    }

    private static Object lastOrNull(int from, int command) {
        List<SeenRequest> requests = backend.requests();
        Object last = null;
        // Scans only requests logged at or after index from, keeping the last with the command;
        // returns null when there is none.
        for (SeenRequest seen : requests.subList(from, requests.size())) {
            if (seen.command == command) {
                last = seen.message;
            }
        }
        return last;
    }
}
