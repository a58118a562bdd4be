/*
 * Drives the message centre and the player's post, question and answer pages end to end under
 * Robolectric, against one BackendServer that all tests in the class share. Each test signs in
 * through Pages and opens a page via ViewJumpManager. It then pumps the main looper until the
 * adapter holds the expected rows, reads row holders by position and taps them. Read marking is
 * checked in two ways: through the backend's request log, which lastRead searches from an index
 * taken before the tap, and by reopening the page to see that the backend kept the state. The
 * sign-out after each test keeps one account's session out of the next test.
 */
package com.ll.llgame.module.message;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.module.message.view.activity.MyLikeMsgActivity;
import com.ll.llgame.module.message.view.activity.MyMessageActivity;
import com.ll.llgame.module.message.view.activity.MyPostActivity;
import com.ll.llgame.module.message.view.activity.MyQuestionAndAnswerActivity;
import com.ll.llgame.module.message.view.activity.TextAndPictureActivity;
import com.ll.llgame.module.message.view.holder.HolderCommentMsg;
import com.ll.llgame.module.message.view.holder.HolderMsgLikeTips;
import com.ll.llgame.module.message.view.holder.MyAnswerHolder;
import com.ll.llgame.module.message.view.holder.MyInteractionMessageHolder;
import com.ll.llgame.module.message.view.holder.MyLikeMessageHolder;
import com.ll.llgame.module.message.view.holder.MyNotificationMessageHolder;
import com.ll.llgame.module.message.view.holder.MyPostHolder;
import com.ll.llgame.module.message.view.holder.MyQuestionHolder;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.List;

import app.api.proto.MsgReadReq;
import app.client.core.module.message.model.CommentMsgData;
import app.client.core.module.message.model.LikeTipsData;
import app.client.core.module.message.model.MyAnswerData;
import app.common.format.TimeFormatter;
import app.common.jump.ViewJumpManager;
import app.ui.common.drawable.badge.DotDrawable;
import backend.BackendServer;
import backend.SeenRequest;
import launch.Pages;

import static launch.Pages.assertShows;
import static launch.Pages.assertWebPage;
import static launch.Pages.nextStarted;
import static launch.Pages.openStarted;
import static launch.Pages.pumpUntil;
import static launch.Pages.row;
import static launch.Pages.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre and the player's own pages, opened through ViewJumpManager for a signed-in
 * player: each list binds its rows from the backend stand-in; unread notices carry a dot until
 * tapped, unread comments start collapsed until expanded, the likes page marks likes read (all
 * reported to the stand-in, which keeps it); posts, questions and answers show their audit tags;
 * taps open the pages the rows lead to. Native graphics, so that text is measured and a long
 * comment wraps past its collapsed lines.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageCentreTest {

    /**
     * Command id that lastRead matches in the backend's request log; requests with this id carry a
     * MsgReadReq payload, which lastRead casts to.
     */
    private static final int READ_COMMAND = 1961;

    /**
     * Shared by every test and not reset between them. The shown tests for account 10005 each mark
     * different messages read (7101 and 7301, 7201, the likes category), so their unread
     * expectations do not collide.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        // Started once before any test, so the request log also holds earlier tests' traffic; each
        // test records its own starting index (the `seen` counts) rather than reading from zero.
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void signOut() {
        // Ends the session after each test so the next signIn starts from none; the posts test
        // also calls it mid-test to switch accounts.
        Pages.signOut();
    }

    @Test
    public void messageCentreListsInteractionsCommentsAndNotices() {
        // openMessages has already waited until more than one row was bound.
        MyMessageActivity page = openMessages("10001:key:Player").get();
        assertEquals("我的消息", page.binding.messageTabTitleBar.getMidTitle().getText().toString());
        assertEquals(MyMessageActivity.TAB_INTERACTION, page.getTab());
        assertEquals(View.GONE, page.binding.messageTabState.getVisibility());
        // The likes row, then interactions and comments newest first.
        assertEquals(6, page.adapter.getItemCount());

        // row(list, i) returns the holder bound at adapter position i; the cast fails the test if
        // the row order differs from the expected layout.
        HolderMsgLikeTips tips = (HolderMsgLikeTips) row(page.binding.messageTabList, 0);
        assertEquals(2, tips.binding.unReadCountView.getUnReadCount());
        assertShows(tips, "收到的赞", "2");

        MyInteractionMessageHolder reply = (MyInteractionMessageHolder) row(page.binding.messageTabList, 1);
        // assertShows takes the holder and the texts it must display; times go through
        // TimeFormatter, so the expectation follows the app's own formatting rather than a fixed
        // string.
        assertShows(reply, "赵云爱好者", "回复了你的评论", "新手开荒心得", "Player：前期优先升级主城",
                TimeFormatter.format(1795990000000L), "点击查看详情");
        // An unread interaction carries a DotDrawable as the right compound drawable of its
        // content text (see endDrawable).
        assertTrue(endDrawable(reply.binding.interactContent) instanceof DotDrawable);

        HolderCommentMsg review = (HolderCommentMsg) row(page.binding.messageTabList, 2);
        assertShows(review, "诸葛亮(好友点评)", TimeFormatter.format(1795950000000L));
        // This comment is unread, so it binds collapsed; the read comment at row 5 binds expanded.
        assertTrue(review.contentView.isCollapsed());

        MyInteractionMessageHolder follow = (MyInteractionMessageHolder) row(page.binding.messageTabList, 3);
        assertShows(follow, "攻略组小乔", "关注了你");
        // A follow has no target message: no dot, and both the message text and the action tip are
        // hidden.
        assertNull(endDrawable(follow.binding.interactContent));
        assertEquals(View.GONE, follow.binding.messageContent.getVisibility());
        assertEquals(View.GONE, follow.binding.actionTip.getVisibility());

        MyInteractionMessageHolder collect = (MyInteractionMessageHolder) row(page.binding.messageTabList, 4);
        // A collect row without an object title hides that view and puts the object's text in
        // objectContent.
        assertEquals(View.GONE, collect.binding.objectTitle.getVisibility());
        assertEquals("蜀国阵容搭配攻略", collect.binding.objectContent.getText().toString());

        HolderCommentMsg comment = (HolderCommentMsg) row(page.binding.messageTabList, 5);
        assertShows(comment, "路人甲", "画面不错，值得一玩。");
        assertFalse(comment.contentView.isCollapsed());

        // The notices tab: the system notices, the unread one with a dot on its title.
        page.binding.messageTabRight.performClick();
        // Switching tabs reloads asynchronously; pumpUntil drives the looper for up to 10000 ms
        // until both notices are bound, and it returns false on timeout, which assertTrue turns
        // into a failure.
        assertTrue(pumpUntil(() -> page.adapter.getItemCount() == 2, 10000));
        assertEquals(MyMessageActivity.TAB_NOTIFICATION, page.getTab());
        MyNotificationMessageHolder update = (MyNotificationMessageHolder) row(page.binding.messageTabList, 0);
        assertShows(update, "官方小助手", "系统", "版本更新公告", "新版本已上线，修复了若干问题。", "更新时间：12月16日",
                TimeFormatter.format(1795980000000L));
        // Only the unread notice has the dot; the read one below has none and hides its empty body
        // lines.
        assertTrue(endDrawable(update.binding.messageTitle) instanceof DotDrawable);
        MyNotificationMessageHolder safety = (MyNotificationMessageHolder) row(page.binding.messageTabList, 1);
        assertShows(safety, "安全", "账号安全提醒");
        assertNull(endDrawable(safety.binding.messageTitle));
        assertEquals(View.GONE, safety.binding.messageContent.getVisibility());
        assertEquals(View.GONE, safety.binding.messageSubContent.getVisibility());
    }

    @Test
    public void tappingAnUnreadNoticeMarksItReadAndFollowsItsJump() {
        // Account 10005 has one unread interaction at row 1 and one unread notice on the notices
        // tab.
        MyMessageActivity page = openMessages("10005:key5:Reader").get();
        MyInteractionMessageHolder reply = (MyInteractionMessageHolder) row(page.binding.messageTabList, 1);
        assertTrue(endDrawable(reply.binding.interactContent) instanceof DotDrawable);
        // Request count before the tap; lastRead(seen) then searches only what the tap sends.
        int seen = backend.requests().size();

        reply.binding.myMessageAndActivityRoot.performClick();
        // The interaction's jump opens the in-app web page; assertWebPage returns that intent so
        // its title extra can be checked.
        Intent web = assertWebPage("http://community.playhub.example/post/5301");
        assertEquals("消息详情", web.getStringExtra("webview_title"));
        // The holder is fetched again because the row is rebound after the tap, and the old
        // reference may not show the new state.
        reply = (MyInteractionMessageHolder) row(page.binding.messageTabList, 1);
        assertNull(endDrawable(reply.binding.interactContent));
        // The tap reports exactly one id, the tapped message's, in one mark-read request.
        assertEquals(Collections.singletonList(7101L), lastRead(seen).getMsgIdsList());

        // A system notice opens its text-and-picture page.
        page.binding.messageTabRight.performClick();
        assertTrue(pumpUntil(() -> page.adapter.getItemCount() == 1, 10000));
        MyNotificationMessageHolder notice = (MyNotificationMessageHolder) row(page.binding.messageTabList, 0);
        assertTrue(endDrawable(notice.binding.messageTitle) instanceof DotDrawable);
        seen = backend.requests().size();
        notice.binding.myMessageAndActivityRoot.performClick();
        // openStarted builds the activity from the next started intent.
        TextAndPictureActivity detailPage = openStarted(TextAndPictureActivity.class);
        assertEquals("消息详情", detailPage.titleBar.getMidTitle().getText().toString());
        assertEquals("周年庆期间每日登录送元宝。", detailPage.contentView.getText().toString());
        // This notice has no picture, so the image view stays hidden.
        assertEquals(View.GONE, detailPage.imageView.getVisibility());
        assertEquals(Collections.singletonList(7301L), lastRead(seen).getMsgIdsList());
        notice = (MyNotificationMessageHolder) row(page.binding.messageTabList, 0);
        assertNull(endDrawable(notice.binding.messageTitle));

        // The stand-in kept both as read.
        MyMessageActivity again = openMessages("10005:key5:Reader").get();
        reply = (MyInteractionMessageHolder) row(again.binding.messageTabList, 1);
        // The fresh page takes its rows from the backend, so the missing dot shows the read mark
        // was stored there and not only in the old adapter.
        assertNull(endDrawable(reply.binding.interactContent));
    }

    @Test
    public void expandingAnUnreadCommentMarksItRead() {
        MyMessageActivity page = openMessages("10005:key5:Reader").get();
        HolderCommentMsg comment = (HolderCommentMsg) row(page.binding.messageTabList, 2);
        // Kept so the test can check that expanding flips this bound data object itself to read.
        CommentMsgData data = comment.mData;
        assertFalse(data.isRead());
        assertTrue(comment.contentView.isCollapsed());
        // The comment wraps past its collapsed line limit, so the toggle is shown with the expand
        // label.
        assertEquals(View.VISIBLE, comment.contentView.getToggleView().getVisibility());
        assertEquals("全文", comment.contentView.getToggleView().getText().toString());
        int seen = backend.requests().size();

        // Expanding is what marks an unread comment read; the label then changes to the collapse
        // label.
        comment.contentView.getToggleView().performClick();
        assertFalse(comment.contentView.isCollapsed());
        assertEquals("收起", comment.contentView.getToggleView().getText().toString());
        assertTrue(data.isRead());
        assertEquals(Collections.singletonList(7201L), lastRead(seen).getMsgIdsList());

        MyMessageActivity again = openMessages("10005:key5:Reader").get();
        HolderCommentMsg reopened = (HolderCommentMsg) row(again.binding.messageTabList, 2);
        // Reloaded from the backend, the comment is now read and so binds expanded, unlike before.
        assertTrue(reopened.mData.isRead());
        assertFalse(reopened.contentView.isCollapsed());
    }

    @Test
    public void likesRowOpensTheLikesPageWhichMarksThemRead() {
        // The controller is kept so the page can later be paused and resumed to force a reload.
        ActivityController<MyMessageActivity> controller = openMessages("10005:key5:Reader");
        MyMessageActivity page = controller.get();
        HolderMsgLikeTips tips = (HolderMsgLikeTips) row(page.binding.messageTabList, 0);
        assertEquals(2, tips.binding.unReadCountView.getUnReadCount());
        int seen = backend.requests().size();

        // The whole likes row is the tap target.
        tips.itemView.performClick();
        MyLikeMsgActivity likes = openStarted(MyLikeMsgActivity.class);
        // The likes page loads its own list, which holds two likes for this account.
        assertTrue(pumpUntil(() -> likes.adapter.getItemCount() == 2, 10000));
        assertEquals("收到的赞", likes.binding.messageListTitleBar.getMidTitle().getText().toString());
        MyLikeMessageHolder first = (MyLikeMessageHolder) row(likes.binding.messageList, 0);
        assertShows(first, "赞", "诸葛亮 赞了你的帖子", "长坂坡一战", TimeFormatter.format(1795970000000L));
        // Opening the likes page, not tapping a like, sends the mark-read request, and it names a
        // whole category (3) rather than message ids.
        MsgReadReq read = lastRead(seen);
        assertEquals(3, read.getCategory());

        // A like leads to its post; a like of a deleted post (jump type 30) leads nowhere.
        first.itemView.performClick();
        assertWebPage("http://community.playhub.example/post/5301");
        row(likes.binding.messageList, 1).itemView.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Back on the message centre the count is gone.
        controller.pause().resume();
        assertTrue(pumpUntil(() -> page.adapter.getItemCount() > 0
                && ((LikeTipsData) page.adapter.getData().get(0)).getUnReadCount() == 0,
                10000));
        tips = (HolderMsgLikeTips) row(page.binding.messageTabList, 0);
        // With zero unread, the count view is hidden instead of showing 0.
        assertEquals(View.GONE, tips.binding.unReadCountView.getCountView().getVisibility());
    }

    @Test
    public void myPostsShowTheirAuditTagsAndOpenThePost() {
        // openPosts returns once the list is shown or the empty hint is set.
        MyPostActivity page = openPosts("10001:key:Player");
        assertEquals("我的帖子", page.binding.messageListTitleBar.getMidTitle().getText().toString());
        assertEquals(3, page.adapter.getItemCount());

        MyPostHolder published = (MyPostHolder) row(page.binding.messageList, 0);
        // The game name and the time are separate texts, and the time has a " · " prefix.
        assertShows(published, "新手开荒心得", "前期优先升级主城，资源不够就去打野怪。", "三国志2",
                " · " + TimeFormatter.format(1795910083000L));
        assertEquals(View.GONE, published.tagView.getVisibility());
        assertEquals(View.VISIBLE, published.contentImageView.getVisibility());
        // The name has a positive maxWidth that is narrower than the row.
        assertTrue(published.nameView.getMaxWidth() > 0
                && published.nameView.getMaxWidth() < published.itemView.getWidth());

        MyPostHolder checking = (MyPostHolder) row(page.binding.messageList, 1);
        // A post without a title or picture hides both views instead of leaving blank space.
        assertEquals(View.GONE, checking.titleView.getVisibility());
        assertEquals(View.GONE, checking.contentImageView.getVisibility());
        // assertTag checks visibility, text and a set background.
        assertTag(checking.tagView, "审核中");
        assertShows(checking, "求一起组队刷副本的朋友。", "仙剑奇缘");
        MyPostHolder rejected = (MyPostHolder) row(page.binding.messageList, 2);
        assertTag(rejected.tagView, "未通过");

        published.itemView.performClick();
        assertWebPage("http://community.playhub.example/post/5501");
        // Tapping the content text of a rejected post still opens that post.
        rejected.contentText.performClick();
        assertWebPage("http://community.playhub.example/post/5503");

        // A player without posts sees the hint.
        signOut();
        MyPostActivity empty = openPosts("10002:key2:Nobody");
        assertEquals(0, empty.adapter.getItemCount());
        // With no rows, the state view shows the empty hint in place of the list.
        assertEquals("暂无消息", empty.binding.messageListState.getText().toString());
    }

    @Test
    public void myQuestionsAndAnswersShowTheirAuditTagsAndOpenTheQuestion() {
        // This page is opened without a helper, so the test signs in itself and waits on the row
        // count.
        signIn("10001:key:Player");
        ViewJumpManager.openMyQuestions();
        MyQuestionAndAnswerActivity page = openStarted(MyQuestionAndAnswerActivity.class);
        assertTrue(pumpUntil(() -> page.adapter.getItemCount() == 3, 10000));
        assertEquals(MyQuestionAndAnswerActivity.TAB_QUESTIONS, page.getTab());

        MyQuestionHolder published = (MyQuestionHolder) row(page.binding.messageTabList, 0);
        assertShows(published, "武将怎么突破？", "突破材料去哪里刷？", "三国志2", " · " + TimeFormatter.format(1795900000000L));
        assertEquals(View.GONE, published.tagView.getVisibility());
        assertEquals(View.VISIBLE, published.contentImageView.getVisibility());
        MyQuestionHolder checking = (MyQuestionHolder) row(page.binding.messageTabList, 1);
        assertTag(checking.tagView, "审核中");
        // The question under review has no content text, so that view is hidden.
        assertEquals(View.GONE, checking.contentText.getVisibility());
        MyQuestionHolder rejected = (MyQuestionHolder) row(page.binding.messageTabList, 2);
        assertTag(rejected.tagView, "未通过");

        published.itemView.performClick();
        assertWebPage("http://community.playhub.example/question/5601");
        // A question without a page: the row tap does nothing.
        rejected.itemView.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // getTab changes at once, but the answers load later.
        page.binding.messageTabRight.performClick();
        assertEquals(MyQuestionAndAnswerActivity.TAB_ANSWERS, page.getTab());
        // Both conditions are needed: the questions tab also has 3 rows, so the first item's type
        // shows that the answers have replaced them.
        assertTrue(pumpUntil(() -> page.adapter.getItemCount() == 3
                && page.adapter.getData().get(0) instanceof MyAnswerData, 10000));
        MyAnswerHolder answer = (MyAnswerHolder) row(page.binding.messageTabList, 0);
        assertShows(answer, "哪个门派适合新手？", "推荐选择蜀山，输出高操作简单。", "仙剑奇缘",
                " · " + TimeFormatter.format(1795890000000L));
        assertEquals(View.GONE, answer.tagView.getVisibility());
        // Answers also cap the name width, as posts do.
        assertTrue(answer.nameView.getMaxWidth() > 0);
        assertTag(((MyAnswerHolder) row(page.binding.messageTabList, 1)).tagView, "未通过");
        assertTag(((MyAnswerHolder) row(page.binding.messageTabList, 2)).tagView, "审核中");

        // On an answer row, the content view is the tap target that opens the answer page.
        answer.contentView.performClick();
        assertWebPage("http://community.playhub.example/answer/5701");
    }

    /** Signs in and opens the message centre the way ViewJumpManager.openMyMessage starts it; waits for the list. */
    private static ActivityController<MyMessageActivity> openMessages(String account) {
        signIn(account);
        ViewJumpManager.openMyMessage();
        // The intent ViewJumpManager started is taken from the queue and the activity is built
        // from it, so the page gets the app's own extras; setup runs create, start and resume.
        ActivityController<MyMessageActivity> controller =
                Robolectric.buildActivity(MyMessageActivity.class, nextStarted(MyMessageActivity.class)).setup();
        MyMessageActivity page = controller.get();
        // Waits for more than one row, because every test here reads rows past the first.
        assertTrue(pumpUntil(() -> page.adapter.getItemCount() > 1, 10000));
        return controller;
    }

    /**
     * Signs in, opens the posts page through ViewJumpManager and waits for either outcome; the
     * posts test uses both a filled list and an empty one.
     */
    private static MyPostActivity openPosts(String account) {
        signIn(account);
        ViewJumpManager.openMyPost();
        MyPostActivity page = openStarted(MyPostActivity.class);
        // The state view goes GONE once rows are bound; for an account without posts it stays
        // visible with the empty text, so either one ends the wait.
        assertTrue(pumpUntil(() -> page.binding.messageListState.getVisibility() == View.GONE
                || "暂无消息".contentEquals(page.binding.messageListState.getText()), 10000));
        return page;
    }

    /**
     * getCompoundDrawables returns left, top, right, bottom, so index 2 is the right drawable,
     * where the unread dot sits; it is null when none is set.
     */
    private static Drawable endDrawable(TextView view) {
        return view.getCompoundDrawables()[2];
    }

    private static void assertTag(TextView tag, String text) {
        assertEquals(View.VISIBLE, tag.getVisibility());
        assertEquals(text, tag.getText().toString());
        assertNotNull(tag.getBackground());
    }

    /** The last mark-read request the stand-in saw after the first `from` requests. */
    private static MsgReadReq lastRead(int from) {
        // A one-element array, so the lambda can store its result.
        MsgReadReq[] last = new MsgReadReq[1];
        // pumpUntil returns false after 5000 ms; the result is ignored because assertNotNull below
        // reports the failure.
        pumpUntil(() -> {
            List<SeenRequest> requests = backend.requests();
            // Scans only requests after `from` and keeps the last match, so mark-read requests
            // sent before the tap are not picked up.
            for (SeenRequest seen : requests.subList(from, requests.size())) {
                if (seen.command == READ_COMMAND) {
                    last[0] = (MsgReadReq) seen.message;
                }
            }
            return last[0] != null;
        }, 5000);
        assertNotNull(last[0]);
        return last[0];
    }
}
