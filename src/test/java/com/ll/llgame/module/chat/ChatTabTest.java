/*
 * Drives the chat tab and the red-package pages under Robolectric against a BackendServer started
 * anew for each test, with the signed-in user and the IM team and message stores cleared first.
 * Tests reach a page either by building the activity directly or by building it from the intent a
 * click recorded. List rows are checked two ways: by laying out the RecyclerView so real holders
 * exist and can be clicked, and through bind(), which renders a detached holder for one row.
 * Red-package state reached on one page, such as status 1 and money 66, is expected again on the
 * next page within the same test.
 */
package com.ll.llgame.module.chat;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrirex.module.contact.view.ContactActivity;
import com.galrirex.module.contact_list.view.ContactListView;
import com.ll.llgame.module.chat.view.fragment.MainChatFragment;
import com.netease.nimlib.standin.MessageStore;
import com.netease.nimlib.standin.TeamStore;
import com.veltevio.chat_lib.module.attar.view.SideIndexBarView;
import com.veltevio.chat_v2.databinding.ViewAtContactBinding;
import com.veltevio.chat_v2.module.red_package.adapter.RedPackageGroupAdapter;
import com.veltevio.chat_v2.module.red_package.adapter.RedPackageListAdapter;
import com.veltevio.chat_v2.module.red_package.model.RedPackageInfoModel;
import com.veltevio.chat_v2.module.red_package.model.RedPackageItemData;
import com.veltevio.chat_v2.module.red_package.model.RedPackageStates;
import com.veltevio.chat_v2.module.red_package.view.GameRedPackageActivity;
import com.veltevio.chat_v2.module.red_package.view.RedPackageGroupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.chat.attachment.RedPackageUserAttachment;
import app.chat.attachment.base.RedPackageAttachment;
import app.common.jump.UserInfoManager;
import app.common.jump.ViewJumpManager;
import app.lib.stat.report.Analytics;
import chat.announce.AnnounceManager;
import chat.announce.AnnounceManagerTest;
import app.frame.RedPackageRecord;
import app.frame.RedPackageReq;
import app.frame.RedPackageResult;
import backend.BackendServer;
import backend.SeenRequest;
import launch.StartApp;
import signin.SignInService;

import static launch.Pages.open;
import static launch.Pages.openStarted;
import static launch.Pages.signIn;
import static launch.Pages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat tab (MainChatFragment): the groups from the IM, the sign-in prompt, opening a group's
 * chat, a game's group chat and its unread announcement; the red-package pages over the backend stand-in; red-package state from a result; the
 * @-contact list's index bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTabTest {

    /**
     * Started before each test and stopped after it; the package-opening test reads the requests
     * it has logged.
     */
    private BackendServer backend;

    @Before
    public void startBackend() {
        // Clearing the user and both stores before the backend starts keeps groups, messages and
        // sign-in from one test out of the next.
        UserInfoManager.clearUserInfo();
        TeamStore.getInstance().clear();
        MessageStore.getInstance().clear();
        backend = BackendServer.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // The account property set during a test would otherwise stay in the JVM for the tests
        // that run after it.
        System.clearProperty(SignInService.ACCOUNT_PROPERTY);
        UserInfoManager.clearUserInfo();
    }

    @Test
    public void tabListsGroupsAndOpensOne() {
        // A bare FragmentActivity hosts the fragment, and commitNow attaches it synchronously so
        // its binding can be read on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainChatFragment fragment = new MainChatFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ContactListView contacts = fragment.binding.contactList;
        // Before sign-in the list shows the sign-in prompt and hides the group list.
        assertEquals(View.VISIBLE, contacts.getBinding().groupNoLogin.getVisibility());
        assertEquals(View.GONE, contacts.getBinding().groupListRoot.getVisibility());

        // The account is set before the prompt is tapped; later checks in this file expect uin
        // 10001 and nickname Player for it.
        System.setProperty(SignInService.ACCOUNT_PROPERTY, "10001:key:Player");
        contacts.getBinding().tvGroupLogin.performClick();
        assertEquals(View.VISIBLE, contacts.getBinding().groupListRoot.getVisibility());
        // Groups arrive asynchronously, so the test idles up to 5000 ms until three are listed;
        // the header then shows that count of 3.
        assertTrue(StartApp.idleUntil(() -> contacts.getAdapter().getItemCount() == 3, 5000));
        assertEquals("我的群聊（3）", contacts.getBinding().tvGroupChat.getText().toString());
        RecyclerView list = contacts.getBinding().rvGroupChatList;
        // Measuring and laying out at 720 by 1280 makes the RecyclerView create holders; without
        // it findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("翎羽江湖玩家一群", ((TextView) first.findViewById(com.veltevio.chat_v2.R.id.contact_group_name)).getText());

        first.performClick();
        // Robolectric records the started intent instead of launching it, so the chat page is
        // built from that intent, which carries the first group's session id.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("team-lingyu-1", intent.getStringExtra(ContactActivity.EXTRA_SESSION_ID));
        ContactActivity chat = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        assertEquals("翎羽江湖玩家一群", chat.getBinding().groupChatTitle.getText().toString());
        // The chat shows five messages, and the one at position 2 carries red package 501.
        assertEquals(5, chat.getAdapter().getItemCount());
        // A tap on a red package in the chat opens it.
        RedPackageAttachment inChat = (RedPackageAttachment) chat.getAdapter().getItem(2).getAttachment();
        assertEquals(501, inChat.getId());
        // Calls the adapter's click listener as a tap on that message would, then idles until the
        // package's status is 1; its money, 66, is what the group page later shows as 0.66元.
        chat.getAdapter().getListener().onMessageClick(chat.getAdapter().getItem(2));
        assertTrue(StartApp.idleUntil(() -> RedPackageStates.status(inChat) == 1, 5000));
        assertEquals(66, inChat.getPackageInfo().getRedPackageMoney());

        // The red-package entrance on the tab starts the group red-package page.
        contacts.getBinding().tvRedPackageEntrance.performClick();
        assertEquals(RedPackageGroupActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameGroupChatShowsThatGroupsMessages() {
        // Opens game group 30102 through ViewJumpManager; openStarted then builds whatever
        // activity that jump started.
        signIn("10001:key:Player");
        ViewJumpManager.openGroupChat(30102L);
        ContactActivity chat = openStarted(ContactActivity.class);
        // The adapter may still be null right after the page opens, so the test idles for it
        // before reading the title and messages.
        assertTrue(StartApp.idleUntil(() -> chat.getAdapter() != null, 5000));
        assertEquals("星海远征交流群", chat.getBinding().groupChatTitle.getText().toString());
        assertEquals(1, chat.getAdapter().getItemCount());
        assertEquals("新版本舰船数值讨论", chat.getAdapter().getItem(0).getContent());
    }

    @Test
    public void unreadAnnouncementShowsOnceWhenTheGroupOpens() throws Exception {
        signIn("10001:key:Player");
        long now = System.currentTimeMillis();
        // The announcement is delivered before the chat opens, built with a seconds value one hour
        // past now (now / 1000 + 3600) and with now in milliseconds.
        MessageStore.getInstance().deliver(AnnounceManagerTest.announcement("team-lingyu-1", now / 1000 + 3600, now));
        Intent intent = new Intent().putExtra(ContactActivity.EXTRA_SESSION_ID, "team-lingyu-1");
        ContactActivity chat = open(ContactActivity.class, intent);
        assertTrue(StartApp.idleUntil(() -> AnnounceManagerTest.popup(chat) != null, 5000));
        assertTrue(texts(AnnounceManagerTest.popup(chat)).contains("开服活动公告"));
        // The most recent analytics event is expected to carry gameId 30101.
        assertEquals("30101", Analytics.getSentEvents().get(Analytics.getSentEvents().size() - 1).getParams().get("gameId"));
        AtomicReference<Boolean> unread = new AtomicReference<>();
        // queryAnnounceStatus answers through a callback, so the answer is caught in an
        // AtomicReference and polled; after the popup has shown, it reports false.
        AnnounceManager.Companion.getInstance().queryAnnounceStatus("team-lingyu-1", unread::set);
        assertTrue(StartApp.idleUntil(() -> unread.get() != null, 5000));
        assertFalse(unread.get());

        ContactActivity again = open(ContactActivity.class, intent);
        // The condition never holds, so this idles the full 500 ms, giving a second popup time to
        // appear before checking that none did.
        StartApp.idleUntil(() -> false, 500);
        assertNull(AnnounceManagerTest.popup(again));
    }

    @Test
    public void redPackageListTypesBindAndUnknownTypeFails() {
        signIn("10001:key:Player");
        RedPackageGroupActivity page = Robolectric.buildActivity(RedPackageGroupActivity.class).setup().get();
        RedPackageGroupAdapter adapter = page.getAdapter();
        // Idles until the list holds more than one row, then checks all eight row types in order.
        assertTrue(StartApp.idleUntil(() -> adapter.getItemCount() > 1, 5000));
        assertEquals(Arrays.asList(2006, 2001, 2002, 2003, 2003, 2004, 2002, 2003), types(adapter.getData()));
        RecyclerView list = page.getList();
        List<List<String>> shown = new ArrayList<>();
        // bind() renders each row in a detached holder, so the texts of every row can be read
        // without scrolling the list.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            shown.add(bind(adapter, list, i));
        }
        assertEquals("红包奖励会发到你的账号，礼包码可在对应游戏内兑换", shown.get(0).get(0));
        assertEquals(Arrays.asList("翎羽江湖", "4个红包"), shown.get(1));
        assertEquals(Arrays.asList("翎羽江湖玩家一群", "进入群聊 >"), shown.get(2));
        assertEquals(Arrays.asList("帮战加油", "阿青的红包", "领取红包", "已有1人领取"), shown.get(3));
        assertEquals(Arrays.asList("周末官方福利", "官方红包", "已领完", "已有2人领取"), shown.get(4));
        assertEquals(Arrays.asList("展开其余1个红包"), shown.get(5));
        assertEquals(Arrays.asList("本周礼包码", "官方红包", "领取红包"), shown.get(7));
        // Each adapter rejects a view type it has no layout for with an IllegalArgumentException;
        // 2000 is the game-list row type and 2003 a group-list row type, so each is unknown to the
        // other adapter.
        try {
            adapter.onCreateViewHolder(list, 2000);
            fail("2000 is not a group-list type");
        } catch (IllegalArgumentException e) {
            assertEquals("view holder is not define", e.getMessage());
        }
        try {
            new RedPackageListAdapter().onCreateViewHolder(list, 2003);
            fail("2003 is not a game-list type");
        } catch (IllegalArgumentException e) {
            assertEquals("view holder has not define", e.getMessage());
        }

        // Opening a red package takes the next share and shows it.
        layout(list);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        RedPackageItemData opened = (RedPackageItemData) adapter.getData().get(3);
        assertTrue(StartApp.idleUntil(() -> RedPackageStates.status(opened.getRedPackage()) == 1, 5000));
        // After opening, row 3 shows the claimed 0.66元 and two receivers, the signed-in Player
        // added after the one already there.
        assertEquals(Arrays.asList("帮战加油", "阿青的红包", "已领取 0.66元", "已有2人领取"), bind(adapter, list, 3));
        assertEquals(66, opened.getRedPackage().getPackageInfo().getRedPackageMoney());
        assertEquals("Player", opened.getRedPackage().getReceivers().get(1).getNickName());
        // Keeps the last request with command 1870 the backend saw; its fields name the opened
        // package 501 and the signed-in uin 10001.
        RedPackageReq sent = null;
        for (SeenRequest request : backend.requests()) {
            if (request.getCommand() == 1870) {
                sent = (RedPackageReq) request.getMessage();
            }
        }
        assertEquals(2, sent.getKind());
        assertEquals(501, sent.getRedPackageId());
        assertEquals(10001, sent.getUin());

        // The collapse row puts the expired red package in, and takes it out again.
        layout(list);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        // Expanding inserts one more row of type 2003 at position 5 and moves the collapse row to
        // position 6; collapsing takes that row out again, leaving 8.
        assertEquals(Arrays.asList(2006, 2001, 2002, 2003, 2003, 2003, 2004, 2002, 2003), types(adapter.getData()));
        assertEquals(Arrays.asList("新人见面礼", "小白的红包", "已过期"), bind(adapter, list, 5));
        assertEquals(Arrays.asList("收起"), bind(adapter, list, 6));
        layout(list);
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals(8, adapter.getItemCount());

        // The game card opens the game's list.
        layout(list);
        // Row 1 is the game card; its tap starts the game's red-package page, built here from the
        // recorded intent.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(GameRedPackageActivity.class.getName(), intent.getComponent().getClassName());
        GameRedPackageActivity game = Robolectric.buildActivity(GameRedPackageActivity.class, intent).setup().get();
        RedPackageListAdapter gameAdapter = game.getAdapter();
        assertTrue(StartApp.idleUntil(() -> gameAdapter.getItemCount() == 4, 5000));
        assertEquals(Arrays.asList(2000, 2000, 2000, 2000), types(gameAdapter.getData()));
        // Each game-list row also names its group, and the package opened above already reads as
        // claimed at 0.66元 on this page.
        assertEquals(Arrays.asList("翎羽江湖玩家一群", "帮战加油", "阿青的红包", "已领取 0.66元"),
                bind(gameAdapter, game.getList(), 0));
        assertEquals(Arrays.asList("翎羽江湖福利群", "本周礼包码", "官方红包", "领取红包"), bind(gameAdapter, game.getList(), 3));
        layout(game.getList());
        game.getList().findViewHolderForAdapterPosition(3).itemView.performClick();
        // The gift code shows only once the reply has come in, so the test idles until a fresh
        // bind of row 3 contains it.
        assertTrue(StartApp.idleUntil(() -> bind(gameAdapter, game.getList(), 3).contains("已领取 礼包码：LYJH-7Q2K"), 5000));
    }

    @Test
    public void redPackageStateUpdatesFromResultAndRecords() {
        // Works on the attachment alone, with no page and no backend.
        RedPackageUserAttachment redPackage = new RedPackageUserAttachment();
        redPackage.nickName = "阿青";
        RedPackageResult result = RedPackageResult.newBuilder().setMoney(188).addReply("谢谢").setTips("恭喜")
                .setType(1).setGiftCode("").build();
        // updateFromResult copies the result into the package info: status 1, money 188, the tip,
        // reward type 1 and the one reply.
        redPackage.updateFromResult(1, result);
        RedPackageInfoModel info = redPackage.getPackageInfo();
        assertEquals(1, info.getRedPackageStatus());
        assertEquals(188, info.getRedPackageMoney());
        assertEquals("恭喜", info.getRedPackageTip());
        assertEquals(1, info.getRedPackageRewardType());
        assertEquals(Arrays.asList("谢谢"), info.getRedPackageReply());
        // A second identical update still leaves one reply, not two.
        redPackage.updateFromResult(1, result);
        assertEquals(Arrays.asList("谢谢"), info.getRedPackageReply());
        // Money 188 shows as 1.88元, just as 66 showed as 0.66元, so the display is the money
        // divided by 100.
        assertEquals("已领取 1.88元", RedPackageStates.statusText(RuntimeEnvironment.getApplication(), redPackage));

        // updateReceivers replaces the receiver list with the records given, and an empty list
        // leaves none.
        redPackage.updateReceivers(Arrays.asList(
                RedPackageRecord.newBuilder().setNickName("小白").setUserIcon("u").setGainAward("1.88元").build()));
        assertEquals(1, redPackage.getReceivers().size());
        assertEquals("小白", redPackage.getReceivers().get(0).getNickName());
        assertEquals("1.88元", redPackage.getReceivers().get(0).getGainAward());
        redPackage.updateReceivers(new ArrayList<>());
        assertEquals(0, redPackage.getReceivers().size());

        // With the info set to null, the next update builds new info; status 2 with gift code CODE
        // reads as fully claimed.
        redPackage.setPackageInfo(null);
        redPackage.updateFromResult(2, RedPackageResult.newBuilder().setType(2).setGiftCode("CODE").build());
        assertEquals("CODE", redPackage.getPackageInfo().getRedPackageGiftCode());
        assertEquals("已领完", RedPackageStates.statusText(RuntimeEnvironment.getApplication(), redPackage));
    }

    @Test
    public void atContactListBindsWithItsIndexBar() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewAtContactBinding at = ViewAtContactBinding.inflate(LayoutInflater.from(host), null, false);
        SideIndexBarView index = at.sideBarIndex;
        List<String> picked = new ArrayList<>();
        index.setOnIndexChangedListener((letter, position) -> picked.add(letter));
        // The index bar is laid out 40 by 270 pixels so that the touch positions below land on
        // known letters.
        index.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY));
        index.layout(0, 0, 40, 270);
        // A press near the top picks B and a move near the bottom picks #; both picks reach the
        // listener in that order.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 15, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 20, 265, 0));
        assertEquals(Arrays.asList("B", "#"), picked);
        // Releasing the touch sets the selected position back to -1.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 20, 265, 0));
        assertEquals(-1, index.getSelectedPosition());
    }

    /**
     * Collects each item's view type in list order, so a whole adapter's row layout can be
     * compared in one assertion.
     */
    private static List<Integer> types(List<? extends MultiItemEntity> items) {
        List<Integer> types = new ArrayList<>();
        for (MultiItemEntity item : items) {
            types.add(item.getItemType());
        }
        return types;
    }

    private static void layout(RecyclerView list) {
        // Runs pending main-looper work first so data changes from earlier clicks reach the list,
        // then lays it out 4000 pixels tall so rows further down get holders too.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }

    /** The texts a fresh holder of row i shows. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> bind(RecyclerView.Adapter adapter, RecyclerView list, int i) {
        // A new holder is made for the row's own view type, so rows of mixed types each bind with
        // their own layout.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
        adapter.onBindViewHolder(holder, i);
        assertNotNull(((BaseViewHolder) holder).mData);
        return texts(holder.itemView);
    }
}
