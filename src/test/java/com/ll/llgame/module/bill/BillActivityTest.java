/*
 * Each test signs in and opens the bill page through ViewJumpManager.openBill. A backend server
 * that runs for the whole class records every request. The tests wait by pumping the main looper
 * until item counts reach expected values, then check the shown texts and the recorded request
 * fields. Account 10001 has records and account 10002 has none, which is what brings up the empty
 * hints.
 */
package com.ll.llgame.module.bill;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.bill.view.fragment.BillRecordBaseFragment;
import com.ll.llgame.module.bill.view.fragment.IncomeRecordFragment;
import com.ll.llgame.module.bill.view.fragment.OutlayRecordFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.common.jump.ViewJumpManager;
import app.proto.model.BillRecordRequest;
import backend.BackendServer;
import backend.SeenRequest;
import core.app.main.logic.bill.model.BillRecordData;
import launch.Pages;

import static launch.Pages.openStarted;
import static launch.Pages.pumpUntil;
import static launch.Pages.signIn;
import static launch.Pages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The bill page opened by ViewJumpManager.openBill: the income and outlay tabs list the signed-in
 * player's records from the backend stand-in a page at a time, and show the empty hint when there
 * are none.
 */
@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        // Started once for the class; every test reads its request log.
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void signOut() {
        // Clears the account so the next test signs in afresh.
        Pages.signOut();
    }

    @Test
    public void incomeTabPagesThroughTheRecords() {
        // The log spans the whole class, so requests made before this test are skipped when pages
        // are counted below.
        int before = backend.requests().size();
        // The uin 10001 and login key "key" in this account string reappear in the request fields
        // checked below.
        BillActivity bill = openBill("10001:key:Player");
        List<String> tabs = texts(bill.binding.billTabLayout);
        assertTrue(tabs.toString(), tabs.containsAll(List.of("充值记录", "消费记录")));
        assertEquals("我的账单", bill.binding.billTitleBar.getMidTitle().getText().toString());

        IncomeRecordFragment income = fragment(bill, IncomeRecordFragment.class);
        // The first page holds 10 records, matching the page size of 10.
        assertTrue(pumpUntil(() -> income.getItemCount() == 10, 10000));
        BillRecordData first = (BillRecordData) income.adapter.getData().get(0);
        assertEquals("支付宝充值 6元", first.getTitle());
        List<String> shown = texts(income.binding.fragmentCommonList);
        assertTrue(shown.toString(), shown.containsAll(List.of("支付宝充值 6元", "+6.00元", "微信充值 30元", "+30.00元")));

        // Scrolling to the end asks for the next page, until a short page ends the list.
        RecyclerView list = income.binding.fragmentCommonList;
        // Each poll scrolls to the last item to ask for more; 23 items means pages of 10, 10 and
        // 3, and the short third page ends loading.
        assertTrue(pumpUntil(() -> {
            list.scrollToPosition(income.adapter.getItemCount() - 1);
            return income.getItemCount() == 23;
        }, 10000));
        // A further 300 ms of pumping shows that no fourth page is added.
        pumpUntil(() -> false, 300);
        assertEquals(23, income.getItemCount());
        assertEquals(23, income.adapter.getItemCount());
        assertEquals("支付宝充值 6元", ((BillRecordData) income.adapter.getData().get(22)).getTitle());

        List<Integer> pages = new ArrayList<>();
        List<SeenRequest> requests = backend.requests();
        for (SeenRequest seen : requests.subList(before, requests.size())) {
            // Counts only income requests (record type 1) for uin 10001, leaving out outlay loads.
            if (seen.command == 1810 && ((BillRecordRequest) seen.message).getRecordType() == 1
                    && ((BillRecordRequest) seen.message).getUin() == 10001) {
                BillRecordRequest request = (BillRecordRequest) seen.message;
                assertEquals("https://pay.api.playhub.example/user_pay_info", seen.url);
                assertEquals(10, request.getPageSize());
                assertEquals("key", request.getLoginKey());
                pages.add(request.getPageIndex());
            }
        }
        // Page indexes start at 0 and rise by one for each page loaded.
        assertEquals(List.of(0, 1, 2), pages);

        // W0 loads the list again from its first page.
        income.refreshData();
        // After the refresh the count drops back to the first page's 10.
        assertTrue(pumpUntil(() -> income.getItemCount() == 10, 10000));
    }

    @Test
    public void outlayTabLoadsWhenShown() {
        BillActivity bill = openBill("10001:key:Player");
        OutlayRecordFragment outlay = fragment(bill, OutlayRecordFragment.class);
        // The outlay tab has not loaded yet; 200 ms of pumping leaves it at zero.
        pumpUntil(() -> false, 200);
        assertEquals(0, outlay.getItemCount());

        // Selecting the second tab starts its load of four records.
        bill.binding.billTabLayout.getTabAt(1).select();
        assertTrue(pumpUntil(() -> outlay.getItemCount() == 4, 10000));
        // Extra pumping lets the list bind its rows so their texts can be read.
        pumpUntil(() -> false, 100);
        List<String> shown = texts(outlay.binding.fragmentCommonList);
        assertTrue(shown.toString(), shown.containsAll(List.of("游戏内购 钻石×60", "-6.00元", "游戏内购 礼包", "-68.00元")));
    }

    @Test
    public void emptyListsShowTheirHints() {
        BillActivity bill = openBill("10002:key2:Nobody");
        IncomeRecordFragment income = fragment(bill, IncomeRecordFragment.class);
        // Account 10002 has no records, and the hint text appears inside the list view.
        assertTrue(pumpUntil(() -> texts(income.binding.fragmentCommonList).contains("暂无充值记录"), 10000));
        assertEquals(0, income.getItemCount());

        // Switching the pager directly, not the tab, also starts the outlay load.
        bill.binding.billViewPager.setCurrentItem(1);
        OutlayRecordFragment outlay = fragment(bill, OutlayRecordFragment.class);
        assertTrue(pumpUntil(() -> texts(outlay.binding.fragmentCommonList).contains("暂无消费记录"), 10000));
    }

    /** Signs in the account and opens the bill page the way ViewJumpManager.openBill starts it. */
    private static BillActivity openBill(String account) {
        signIn(account);
        ViewJumpManager.openBill(RuntimeEnvironment.getApplication());
        return openStarted(BillActivity.class);
    }

    private static <T extends BillRecordBaseFragment> T fragment(BillActivity bill, Class<T> type) {
        // Brief pumping lets the pager attach its fragments before the lookup.
        pumpUntil(() -> false, 50);
        for (Fragment fragment : bill.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails the test when the pager has not created a fragment of that type.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
