/*
 * Drives the group chat screen against in-memory message and team stores. Messages are delivered
 * before or after ContactActivity opens, and its MessageAdapter is then checked. Each message type
 * must map to an item class whose bound view shows the expected texts, time labels must appear
 * after gaps, and sent messages must reach local history. Custom messages travel as attachment
 * JSON text, so other tests round-trip attachments through the store's parser and check defaults
 * for null or empty fields. Message times come from the seq counter added to t0, so delivery order
 * matches time order.
 */
package chat.message;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.galrirex.module.contact.view.ContactActivity;
import com.im.chat.module.contact.holder.MessageItem;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.standin.MessageStore;
import com.netease.nimlib.standin.StoredMessage;
import com.netease.nimlib.standin.TeamStore;
import com.veltevio.chat_v2.base.holder.BaseViewHolder;
import com.veltevio.chat_v2.module.contact.adapter.MessageAdapter;
import com.veltevio.chat_v2.module.contact.view.pop_up.ActivePopUp;
import com.veltevio.chat_v2.module.contact.view.viewholder.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import app.chat.attachment.*;
import app.chat.attachment.base.BaseAttachment;
import app.chat.history.MsgHistoryRepo;
import com.lxj.xpopup.XPopup;
import launch.StartApp;

import static launch.Pages.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group chat: message rows by type, time labels, attachment JSON, sending. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagesTest {

    private static final String TEAM = "team-11";

    private final MessageStore im = MessageStore.getInstance();

    /**
     * Set an hour before now, so messages stepped by seconds from here stay in the past.
     */
    private final long t0 = System.currentTimeMillis() - 3_600_000L;

    /**
     * Kept so tearDown and the reopening tests can take the activity through pause, stop and
     * destroy.
     */
    private ActivityController<ContactActivity> controller;

    @Before
    public void setUp() {
        im.clear();
        TeamStore.getInstance().clear();
        // The team name is what the title shows; member 20001 has only a team nickname and user
        // 20002 only a user name, and the invite notification text combines the two.
        TeamStore.getInstance().putTeam(new Team(TEAM, "测试群", "", TeamTypeEnum.Advanced, null));
        TeamStore.getInstance().putMember(new TeamMember(TEAM, "20001", "群昵称小明"));
        TeamStore.getInstance().putUser(new NimUserInfo("20002", "小红", ""));
    }

    @After
    public void tearDown() {
        // Stays null when a test never opened the chat.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void eachMessageGetsItsHolderAndBinds() {
        // A linked map keeps insertion order, which is also the delivery order and therefore the
        // order of adapter positions.
        Map<IMMessage, Object[]> cases = new LinkedHashMap<>();
        // Each row holds the expected item class followed by texts the bound view must contain; a
        // row with no texts instead requires a picture drawable.
        cases.put(message(MsgTypeEnum.text, "你好 www.example.com", null), row(MsgViewHolderText.class, "你好 www.example.com"));
        cases.put(message(MsgTypeEnum.tip, "欢迎新人", null), row(MsgViewHolderTip.class, "欢迎新人"));
        // Sender 20001 is named by team nickname and invitee 20002 by user name.
        cases.put(message(MsgTypeEnum.notification, null, new NotificationAttachment(NotificationType.InviteMember,
                Collections.singletonList("20002"))), row(MsgViewHolderNotification.class, "群昵称小明 邀请 小红 加入了群聊"));
        PictureAttachment picture = new PictureAttachment();
        cases.put(custom(picture), row(MsgViewHolderPicture.class));
        PictureTextAttachment pictureText = new PictureTextAttachment();
        pictureText.setMessage("看这张图");
        cases.put(custom(pictureText), row(MsgViewHolderPictureText.class, "看这张图"));
        OfficialRedPackageAttachment official = new OfficialRedPackageAttachment();
        official.setText("新年快乐");
        cases.put(custom(official), row(MsgViewHolderOfficialRedPackage.class, "新年快乐", "官方红包", "领取红包"));
        RedPackageReservationAttachment reservation = new RedPackageReservationAttachment();
        reservation.setText("周末福利");
        reservation.startTime = t0;
        cases.put(custom(reservation), row(MsgViewHolderRedPackageReservation.class, "周末福利"));
        RedPackageUserAttachment user = new RedPackageUserAttachment();
        user.greetings = "恭喜发财";
        user.nickName = "小明";
        cases.put(custom(user), row(MsgViewHolderUserRedPackage.class, "恭喜发财", "小明的红包"));
        LocalKouLingRecordAttachment kouLing = new LocalKouLingRecordAttachment();
        kouLing.kouLing = "芝麻开门";
        kouLing.nickName = "小明";
        kouLing.award = "5元";
        cases.put(custom(kouLing), row(MsgViewHolderLocalKouLingRecord.class, "你领取了小明的口令红包「芝麻开门」5元"));
        ShareAccountAttachment account = new ShareAccountAttachment();
        account.title = "满级账号";
        account.price = "¥128";
        cases.put(custom(account), row(MsgViewHolderShareAccount.class, "满级账号", "¥128"));
        cases.put(custom(card(new SharePostAttachment(), "攻略帖")), row(MsgViewHolderSharePost.class, "攻略帖", "帖子"));
        cases.put(custom(card(new AskAttachment(), "怎么过关")), row(MsgViewHolderAsk.class, "怎么过关", "提问"));
        cases.put(custom(card(new ReplyAttachment(), "这样过关")), row(MsgViewHolderReply.class, "这样过关", "回答"));
        PunchAttachment punch = card(new PunchAttachment(), "今日打卡");
        punch.days = 3;
        cases.put(custom(punch), row(MsgViewHolderPunch.class, "今日打卡", "已连续打卡 3 天"));
        cases.put(custom(new SmallGameImageAttachment()), row(MsgViewHolderShareSmallGame.class));
        // A custom type the parser does not know falls back to the unknown item and its hint text;
        // seq++ keeps this message after the others in time.
        cases.put(new StoredMessage(TEAM, MsgTypeEnum.custom, "{\"type\":\"later\",\"data\":{}}", t0 + 1000L * seq++),
                row(MsgViewHolderUnknown.class, "[暂不支持该消息，请升级版本查看]"));
        for (IMMessage message : cases.keySet()) {
            im.deliver(message);
        }

        // Opening after delivery means the chat loads every message from history.
        MessageAdapter adapter = open(TEAM).getAdapter();
        assertEquals(cases.size(), adapter.getItemCount());
        ViewGroup list = controller.get().getBinding().groupChatMessages;
        List<Object[]> expected = new ArrayList<>(cases.values());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are created and bound by hand, so the check does not depend on which rows
            // the RecyclerView has laid out.
            BaseViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            Object[] want = expected.get(i);
            // The holder's item is the MessageItem chosen for the message type, and its class must
            // equal the expected one.
            assertEquals(want[0], holder.getItem().getClass());
            List<String> texts = texts(holder.itemView);
            for (int k = 1; k < want.length; k++) {
                assertTrue(want[0] + " shows " + want[k] + ", not " + texts, texts.contains(want[k]));
            }
            // Rows without texts are picture-only types, so the picture view must have a drawable
            // after binding.
            if (want.length == 1) {
                ImageView image = holder.itemView.findViewById(com.veltevio.chat_v2.R.id.message_item_picture);
                assertNotNull(want[0] + " shows its picture", image.getDrawable());
            }
        }
    }

    @Test
    public void attachmentsRoundTripThroughJson() {
        RedPackageUserAttachment user = new RedPackageUserAttachment();
        user.setId(42);
        user.description = "拼手气";
        user.greetings = "大吉大利";
        user.redPackageType = 2;
        ShareAccountAttachment account = card(new ShareAccountAttachment(), "账号");
        account.accountId = 9L;
        account.price = "¥1";
        RedPackageReservationAttachment reservation = new RedPackageReservationAttachment();
        reservation.setId(7);
        reservation.startTime = t0;
        PictureAttachment picture = new PictureAttachment();
        picture.setPicUrl("http://127.0.0.1:1/p.png");
        picture.setMessage("图");
        SmallGameImageAttachment small = new SmallGameImageAttachment();
        small.setImageUrl("/sdcard/share.png");
        for (BaseAttachment original : Arrays.asList(user, account, reservation, picture, small, punch(5))) {
            // toJson(false) gives the text a custom message carries; parsing it must give back the
            // same class and the same buildJson output.
            MsgAttachment parsed = im.parseAttachment(original.toJson(false));
            assertEquals(original.getClass(), parsed.getClass());
            assertEquals(original.buildJson(), ((BaseAttachment) parsed).buildJson());
            // The type field written into the JSON must equal the attachment's own type.
            assertEquals(JSONObject.parseObject(original.toJson(false)).getString("type"), original.type);
        }
        // An unknown type and text that is not JSON both parse to null rather than throwing.
        assertNull(im.parseAttachment("{\"type\":\"later\",\"data\":{}}"));
        assertNull(im.parseAttachment("not json"));
    }

    @Test
    public void nullOrEmptyAttachmentValuesKeepDefaultsOrFail() {
        // A null id and a null type keep their defaults of 0 and 1, while fields that are present
        // still load.
        RedPackageUserAttachment user = (RedPackageUserAttachment) im.parseAttachment(
                "{\"type\":\"red_package_msg_user\",\"data\":{\"id\":null,\"type\":null,\"nickname\":\"阿青\"}}");
        assertEquals(0, user.getId());
        assertEquals(1, user.redPackageType);
        assertEquals("阿青", user.nickName);
        PictureAttachment picture = (PictureAttachment) im.parseAttachment(
                "{\"type\":\"picture\",\"data\":{\"pic\":null,\"pic_local\":null,\"msg\":null}}");
        // Null picture fields leave no picture and an empty message rather than a null one.
        assertFalse(picture.hasPicture());
        assertEquals("", picture.getMessage());
        SmallGameImageAttachment small = (SmallGameImageAttachment) im.parseAttachment(
                "{\"type\":\"7\",\"data\":{\"img\":\"\"}}");
        // An empty image path leaves loadState at 3 right after parsing.
        assertEquals(3, small.loadState.get());
    }

    @Test
    public void timeLabelsFollowFiveMinuteGaps() {
        // The chat is opened first, so each delivery reaches the live adapter; idling after each
        // one lets the main-thread update run before the next.
        MessageAdapter adapter = open(TEAM).getAdapter();
        IMMessage a = message(MsgTypeEnum.text, "a", null, t0);
        IMMessage b = message(MsgTypeEnum.text, "b", null, t0 + 60_000L);
        // c is exactly 300 s after b and shows a time, while b, 60 s after a, shows none, so a
        // five-minute gap is enough for a label.
        IMMessage c = message(MsgTypeEnum.text, "c", null, t0 + 360_000L);
        for (IMMessage m : Arrays.asList(a, b, c)) {
            im.deliver(m);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, adapter.getItemCount());
        assertTrue(adapter.isTimeShown(adapter.getItem(0)));
        assertTrue(!adapter.isTimeShown(adapter.getItem(1)));
        assertTrue(adapter.isTimeShown(adapter.getItem(2)));

        // The list is newest first: y at t0 - 100 s, then x at t0 - 900 s.
        List<IMMessage> older = new ArrayList<>(Arrays.asList(message(MsgTypeEnum.text, "y", null, t0 - 100_000L),
                message(MsgTypeEnum.text, "x", null, t0 - 900_000L)));
        // Inserting older history at the top puts x first; y follows 800 s later, past the gap, so
        // it shows a time.
        adapter.insertMessages(older, false);
        assertEquals("x", adapter.getItem(0).getContent());
        assertTrue(adapter.isTimeShown(adapter.getItem(1)));

        // Opened again, the chat loads a, b and c at once and shows the oldest one's time.
        controller.pause().stop().destroy();
        // Reopened, the chat loads history oldest first, and the first item shows its time.
        MessageAdapter reopened = open(TEAM).getAdapter();
        assertEquals("a", reopened.getItem(0).getContent());
        assertTrue(reopened.isTimeShown(reopened.getItem(0)));
    }

    @Test
    public void gifPictureShowsTheLoadedGif() throws Exception {
        File gif = File.createTempFile("picture", ".gif");
        // A 4 by 3 image is written as a real GIF file, so the loader has a GIF to decode.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "gif", gif);
        PictureAttachment picture = new PictureAttachment();
        // Only the local path is set; loading runs off the test thread, so the test waits until
        // loadState reaches 2.
        picture.updatePaths(gif.getPath(), "", "");
        assertTrue(StartApp.idleUntil(() -> picture.loadState.get() == 2, 5000));
        assertTrue(picture.getDisplayDrawable() instanceof GifDrawable);
    }

    @Test
    public void sentMessageAppears() {
        ContactActivity chat = open(TEAM);
        assertEquals("测试群", chat.getBinding().groupChatTitle.getText().toString());
        chat.getBinding().groupChatInput.setText("大家好");
        // Sending clears the input and adds an outgoing row at once.
        chat.getBinding().groupChatSend.performClick();
        MessageAdapter adapter = chat.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("", chat.getBinding().groupChatInput.getText().toString());
        // Idling lets the send complete, so the status reads success in the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        IMMessage sent = adapter.getItem(0);
        assertEquals(MsgDirectionEnum.Out, sent.getDirect());
        assertEquals(MsgStatusEnum.success, sent.getStatus());
        List<IMMessage> stored = MsgHistoryRepo.INSTANCE.queryLocalMessages(TEAM, 10, null);
        assertEquals("大家好", stored.get(0).getContent());
        BaseViewHolder holder = adapter.onCreateViewHolder(chat.getBinding().groupChatMessages, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertTrue(texts(holder.itemView).contains("大家好"));
        // The progress view is hidden once the message has succeeded.
        assertEquals(View.GONE, holder.itemView.findViewById(com.veltevio.chat_v2.R.id.message_item_progress).getVisibility());

        // A message handed in (a share) is sent when the chat opens.
        controller.pause().stop().destroy();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class);
        // The message passed in this extra is sent when the chat opens.
        intent.putExtra(ContactActivity.EXTRA_NIM_MESSAGE, MessageBuilder.createCustomMessage(TEAM, SessionTypeEnum.Team, "",
                card(new SharePostAttachment(), "分享的帖子")));
        controller = Robolectric.buildActivity(ContactActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Two items: the earlier text message from history and the shared post.
        assertEquals(2, controller.get().getAdapter().getItemCount());
        boolean shared = false;
        for (IMMessage m : MsgHistoryRepo.INSTANCE.queryLocalMessages(TEAM, 10, null)) {
            // Scans stored history because the order of the two messages is not asserted.
            shared |= m.getAttachment() instanceof SharePostAttachment;
        }
        assertTrue("the shared message is sent", shared);
    }

    @Test
    public void activePopUpShowsTheValueThenCloses() {
        ContactActivity chat = open(TEAM);
        // The popup shows the value passed here and removes itself after a delay.
        ActivePopUp popUp = new ActivePopUp(chat, 5);
        new XPopup.Builder(chat).asCustom(popUp).show();
        assertEquals("活跃值 +5", popUp.getBinding().activeValue.getText().toString());
        // Idling 2100 ms on the main looper runs the popup's delayed dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(popUp.getParent());
    }

    /**
     * Stores the controller so tearDown can destroy the activity; setup takes it through create,
     * start and resume.
     */
    private ContactActivity open(String sessionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class);
        intent.putExtra(ContactActivity.EXTRA_SESSION_ID, sessionId);
        controller = Robolectric.buildActivity(ContactActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Every message made without an explicit time increments this, so each one sits one second
     * after the previous one, starting at t0.
     */
    private int seq;

    private IMMessage message(MsgTypeEnum type, String content, MsgAttachment attachment) {
        return message(type, content, attachment, t0 + 1000L * seq++);
    }

    /**
     * Every message built here is an incoming team message from member 20001.
     */
    private static IMMessage message(MsgTypeEnum type, String content, MsgAttachment attachment, long time) {
        return new StoredMessage(TEAM, SessionTypeEnum.Team, "20001", MsgDirectionEnum.In, type, content, attachment,
                null, time);
    }

    /** A custom message as it arrives: only its attachment's JSON text. */
    private IMMessage custom(BaseAttachment attachment) {
        return new StoredMessage(TEAM, MsgTypeEnum.custom, attachment.toJson(false), t0 + 1000L * seq++);
    }

    /**
     * Puts the item class at index 0 and the texts after it, the layout the row check reads.
     */
    private static Object[] row(Class<? extends MessageItem> holder, String... texts) {
        Object[] row = new Object[texts.length + 1];
        row[0] = holder;
        System.arraycopy(texts, 0, row, 1, texts.length);
        return row;
    }

    /**
     * Sets the title, a content string built from the title, and a fixed link, so card rows can be
     * found by their title.
     */
    private static <T extends CardAttachment> T card(T card, String title) {
        card.title = title;
        card.content = title + "的内容";
        card.url = "https://m.playhub.example/post/1";
        return card;
    }

    private static PunchAttachment punch(int days) {
        PunchAttachment punch = card(new PunchAttachment(), "打卡");
        punch.days = days;
        return punch;
    }
}
