/*
 * Drives the favourites page end to end under Robolectric against a BackendServer started once for
 * the class. Each test signs in an account, opens the page through ViewJumpManager and waits until
 * either the list has loaded or the empty hint shows. It then checks rows, taps, and the requests
 * and analytics events those taps cause. The server's request log and the sent-events log both
 * persist across the tests in the class, so each check that reads them first records the current
 * size and looks only at entries after it. The cancel test uses its own account, 10003, whose
 * removed favourites stay removed when the page is reopened.
 */
package com.ll.llgame.module.favorite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.favorite.view.activity.MyFavoriteActivity;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteActivityPost;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteNormalPost;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteQA;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteRebasePost;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteResearchPost;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteStrategy;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteVipPricePost;
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteWelfarePost;
import com.ll.llgame.view.activity.SimpleWebViewActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.common.format.TimeFormatter;
import app.common.jump.ViewJumpManager;
import app.frame.FavoriteCancelReq;
import app.lib.stat.report.Analytics;
import app.smallgame.ipc.favorite.item.FavoriteItem;
import backend.BackendServer;
import backend.SeenRequest;
import launch.Pages;

import static launch.Pages.assertShows;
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
 * My favourites, opened by ViewJumpManager.openMyFavorite for a signed-in player: the favourites
 * from the backend stand-in each bind the row of their post kind, a row opens the post's page, the
 * cancel button removes the favourite (the stand-in keeps the change) and its row, and a question
 * with an unseen answer shows the badge and reports event 2099.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest {

    /**
     * Shared by all tests in the class; its request log keeps growing from test to test, which is
     * why lastCancel takes a starting index.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        // Started once before any test so the page's requests have a server to reach; stopBackend
        // stops it after the last test.
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void signOut() {
        // Runs after every test so the next test's signIn starts from a signed-out state,
        // whichever account the previous test used.
        Pages.signOut();
    }

    @Test
    public void eachPostKindBindsItsRow() {
        // Row indexes below follow the order in which player 10001's favourites are listed:
        // positions 0 to 7 each hold one post kind, and position 8 holds a second question used by
        // the badge test.
        MyFavoriteActivity page = openFavorites("10001:key:Player");
        assertEquals("我的收藏", page.binding.myFavoriteTitleBar.getMidTitle().getText().toString());
        // A hidden state view means the list loaded with items; openFavorites waits for either
        // this or the empty hint before returning.
        assertEquals(View.GONE, page.binding.myFavoriteState.getVisibility());

        RecyclerView.ViewHolder activity = row(page.binding.myFavoriteList, 0);
        assertTrue(activity instanceof HolderMyFavoriteActivityPost);
        // The expected time is built with TimeFormatter.format from the post's epoch milliseconds,
        // so the check does not hard-code the formatter's output.
        assertShows(activity, "周年庆登录送元宝", "活动期间每日登录即可领取元宝，连续7天再送限定武将。", "三国志2",
                TimeFormatter.format(1795996400000L), "取消收藏");
        // The activity post carries a picture, so its content image view is shown.
        assertEquals(View.VISIBLE, activity.itemView.findViewById(
                com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.community_post_activity_content_image).getVisibility());

        RecyclerView.ViewHolder normal = row(page.binding.myFavoriteList, 1);
        assertTrue(normal instanceof HolderMyFavoriteNormalPost);
        assertShows(normal, "赵云爱好者", "楼主", TimeFormatter.format(1795910083000L), "新手开荒心得",
                "前期优先升级主城，资源不够就去打野怪。", "三国志2", "取消收藏");
        assertEquals(View.VISIBLE, normal.itemView.findViewById(
                com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.community_post_comment_content_image).getVisibility());

        RecyclerView.ViewHolder strategy = row(page.binding.myFavoriteList, 2);
        assertTrue(strategy instanceof HolderMyFavoriteStrategy);
        assertShows(strategy, "攻略组小乔", "原创", "蜀国阵容搭配攻略", "刘备、关羽、张飞同上阵可触发桃园结义。", "三国志2");
        // The strategy post has no picture, so its image view is hidden, unlike the normal post at
        // row 1.
        assertEquals(View.GONE, ((HolderMyFavoriteStrategy) strategy).binding.communityPostCommentContentImage.getVisibility());

        RecyclerView.ViewHolder qa = row(page.binding.myFavoriteList, 3);
        assertTrue(qa instanceof HolderMyFavoriteQA);
        // The answer count is written into the sentence; row 8 covers the zero case.
        assertShows(qa, "萌新求助", "提问者", "武将怎么突破？", "突破需要同名武将卡，活动商店也能换。", "有3条回答", "三国志2");

        RecyclerView.ViewHolder rebate = row(page.binding.myFavoriteList, 4);
        assertTrue(rebate instanceof HolderMyFavoriteRebasePost);
        assertShows(rebate, "充值返利第一期", "单日充值满100元", "返10%", "单日充值满500元", "返20%", "仙剑奇缘",
                TimeFormatter.format(1795647532000L));

        RecyclerView.ViewHolder research = row(page.binding.myFavoriteList, 5);
        assertTrue(research instanceof HolderMyFavoriteResearchPost);
        assertShows(research, "新版本有奖调研", "填写问卷即可获得绑定元宝。", "仙剑奇缘");

        RecyclerView.ViewHolder vip = row(page.binding.myFavoriteList, 6);
        assertTrue(vip instanceof HolderMyFavoriteVipPricePost);
        assertShows(vip, "VIP价格表", "VIP1 6元，VIP2 30元，VIP3 98元。", "仙剑奇缘");

        RecyclerView.ViewHolder welfare = row(page.binding.myFavoriteList, 7);
        assertTrue(welfare instanceof HolderMyFavoriteWelfarePost);
        // Each welfare line is expected with a bullet character, U+2022, in front of it.
        assertShows(welfare, "\u2022 首充双倍", "\u2022 每日登录送体力", "\u2022 月卡八折", "仙剑奇缘",
                TimeFormatter.format(1795392181000L));

        // The game name is fitted into the width the icon, the button and the time leave it.
        TextView gameName = ((HolderMyFavoriteWelfarePost) welfare).binding.gameName;
        // A maxWidth of zero would mean no limit was computed, and a value of the full row width
        // would mean nothing was subtracted for the other views.
        assertTrue(gameName.getMaxWidth() > 0 && gameName.getMaxWidth() < welfare.itemView.getWidth());
    }

    @Test
    public void rowTapOpensThePostPageButNotForQuestions() {
        MyFavoriteActivity page = openFavorites("10001:key:Player");
        // Row 3, the question, is skipped here and checked below; posts[i] is the post id expected
        // for rows[i], so both arrays must keep the same length and order.
        int[] rows = {0, 1, 2, 4, 5, 6, 7};
        long[] posts = {5101, 5102, 5103, 5105, 5106, 5107, 5108};
        for (int i = 0; i < rows.length; i++) {
            row(page.binding.myFavoriteList, rows[i]).itemView.performClick();
            // getNextStartedActivity consumes the intent it returns, so each pass of the loop sees
            // only the page started by its own click.
            Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("row " + rows[i], web);
            assertEquals(SimpleWebViewActivity.class.getName(), web.getComponent().getClassName());
            // The post page URL ends with the post id; for example, rows[2] = 2 is expected to
            // open the page ending in 5103.
            assertEquals("http://community.playhub.example/post/" + posts[i], web.getStringExtra("webview_url"));
        }
        RecyclerView.ViewHolder qa = row(page.binding.myFavoriteList, 3);
        // The question row has no click listener at all, so the click below must start nothing.
        assertFalse(qa.itemView.hasOnClickListeners());
        qa.itemView.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void cancelRemovesTheFavoriteAndItsRow() {
        // Player 10003's favourites: a normal post, a strategy post and a survey.
        MyFavoriteActivity page = openFavorites("10003:key3:Cancel");
        assertEquals(3, page.adapter.getItemCount());
        // Both sizes are taken before the click, so the event and the request caused by this
        // cancel are found at or after these indexes.
        int events = Analytics.getSentEvents().size();
        int seen = backend.requests().size();

        row(page.binding.myFavoriteList, 0).itemView
                .findViewById(com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.cancel_btn).performClick();
        // The row goes away only after the cancel completes, so the test waits up to 10000 ms for
        // the count to drop from 3 to 2.
        assertTrue(pumpUntil(() -> page.adapter.getItemCount() == 2, 10000));
        // Checks that the removed row was the one for post 5301, not just any row.
        for (FavoriteItem item : page.adapter.getData()) {
            assertTrue(item.getBase().getPostId() != 5301);
        }
        // lastCancel returns the most recent cancel request sent since the recorded index and
        // fails if there is none.
        FavoriteCancelReq request = lastCancel(seen);
        assertEquals(5301, request.getPostId());
        // The normal post is cancelled with favourite type 5 and event 2216, while the strategy
        // post below uses type 3 and event 2184.
        assertEquals(5, request.getFavoriteType());
        assertEquals(10003, request.getUin());
        // The first event sent after the click is expected to be the cancel report.
        Analytics.Event event = Analytics.getSentEvents().get(events);
        assertEquals(2216, event.getId());
        assertEquals("5301", event.getParams().get("postID"));
        assertEquals("三国志2", event.getParams().get("appName"));

        // A strategy post is cancelled under its own kind and event.
        seen = backend.requests().size();
        events = Analytics.getSentEvents().size();
        ((HolderMyFavoriteStrategy) row(page.binding.myFavoriteList, 0)).binding.cancelBtn.performClick();
        assertTrue(pumpUntil(() -> page.adapter.getItemCount() == 1, 10000));
        assertEquals(3, lastCancel(seen).getFavoriteType());
        assertEquals(5302, lastCancel(seen).getPostId());
        assertEquals(2184, Analytics.getSentEvents().get(events).getId());
        // Only the survey remains, bound with its own holder kind.
        assertTrue(row(page.binding.myFavoriteList, 0) instanceof HolderMyFavoriteResearchPost);

        // The stand-in kept the change: opened again, the page lists what is left.
        MyFavoriteActivity again = openFavorites("10003:key3:Cancel");
        assertEquals(1, again.adapter.getItemCount());
        assertEquals(5303, again.adapter.getData().get(0).getBase().getPostId());
    }

    @Test
    public void questionWithAnUnseenAnswerShowsTheBadge() {
        // The size is taken before the page opens, because the badge event may be sent as soon as
        // the rows are bound.
        int events = Analytics.getSentEvents().size();
        MyFavoriteActivity page = openFavorites("10001:key:Player");

        HolderMyFavoriteQA fresh = (HolderMyFavoriteQA) row(page.binding.myFavoriteList, 3);
        assertEquals(View.VISIBLE, fresh.binding.ivCommunityPostNewAnswer.getVisibility());
        // Row 8 is a question with 0 answers, so it shows no badge.
        HolderMyFavoriteQA quiet = (HolderMyFavoriteQA) row(page.binding.myFavoriteList, 8);
        assertEquals(View.GONE, quiet.binding.ivCommunityPostNewAnswer.getVisibility());
        assertShows(quiet, "哪个门派适合新手？", "有0条回答", "路人甲");

        List<String> badgeEvents = new ArrayList<>();
        List<Analytics.Event> sent = Analytics.getSentEvents();
        // Collects each id-2099 event sent since the page opened as a "postID appName" string, so
        // the asserts can tell which questions reported a badge.
        for (Analytics.Event event : sent.subList(events, sent.size())) {
            if (event.getId() == 2099) {
                badgeEvents.add(event.getParams().get("postID") + " " + event.getParams().get("appName"));
            }
        }
        // Question 5104 shows the badge and reports it; question 5109 does not show it and must
        // not report.
        assertTrue(badgeEvents.toString(), badgeEvents.contains("5104 三国志2"));
        assertFalse(badgeEvents.toString(), badgeEvents.contains("5109 仙剑奇缘"));
    }

    /**
     * Native graphics mode makes Robolectric draw real bitmaps, so pixel colours of the loaded
     * picture can be read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void normalPostPictureLoadsWithTheWatermark() {
        MyFavoriteActivity page = openFavorites("10001:key:Player");
        ImageView image = row(page.binding.myFavoriteList, 1).itemView.findViewById(
                com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R.id.community_post_comment_content_image);
        // Forces the alpha byte to 0xFF so the value compares equal to what getPixel returns for
        // an opaque pixel of the server's picture colour.
        int picture = 0xFF000000 | BackendServer.PICTURE_COLOR;
        // Waits until the image holds a bitmap whose top-left pixel has the picture colour, that
        // is, the loaded picture and not whatever was shown before it.
        assertTrue(pumpUntil(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) == picture, 10000));
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int marked = 0;
        // Every pixel that differs from the picture colour counts as watermark and must lie in the
        // right half and the bottom quarter; for example, in a 200x400 bitmap that means x >= 100
        // and y >= 300.
        for (int y = 0; y < shown.getHeight(); y++) {
            for (int x = 0; x < shown.getWidth(); x++) {
                if (shown.getPixel(x, y) != picture) {
                    assertTrue("mark outside the bottom-right at " + x + "," + y,
                            x >= shown.getWidth() / 2 && y >= shown.getHeight() * 3 / 4);
                    marked++;
                }
            }
        }
        // At least one differing pixel is required, otherwise the picture was shown without a
        // mark.
        assertTrue("no watermark", marked > 0);
    }

    @Test
    public void noFavoritesShowsTheHint() {
        MyFavoriteActivity page = openFavorites("10002:key2:Nobody");
        // Account 10002 has no favourites, so the state view must show the empty hint and the
        // adapter must stay empty.
        assertTrue(pumpUntil(() -> "暂无收藏".contentEquals(page.binding.myFavoriteState.getText()), 10000));
        assertEquals(View.VISIBLE, page.binding.myFavoriteState.getVisibility());
        assertEquals(0, page.adapter.getItemCount());
    }

    /** Signs in and opens the page the way ViewJumpManager.openMyFavorite starts it; waits for the list. */
    private static MyFavoriteActivity openFavorites(String account) {
        // Signs in first so the page's requests carry this account's uin, which the cancel test
        // checks.
        signIn(account);
        ViewJumpManager.INSTANCE.openMyFavorite();
        MyFavoriteActivity page = openStarted(MyFavoriteActivity.class);
        // Loading counts as done when the state view is hidden (rows are shown) or shows the empty
        // hint; the assert fails if neither happens within 10000 ms.
        assertTrue(pumpUntil(() -> page.binding.myFavoriteState.getVisibility() == View.GONE
                || "暂无收藏".contentEquals(page.binding.myFavoriteState.getText()), 10000));
        return page;
    }

    private static FavoriteCancelReq lastCancel(int from) {
        // A condition that is never true makes pumpUntil simply run pending work for 50 ms, giving
        // the cancel request time to reach the server's log.
        pumpUntil(() -> false, 50);
        List<SeenRequest> requests = backend.requests();
        FavoriteCancelReq last = null;
        for (SeenRequest seen : requests.subList(from, requests.size())) {
            // Overwrites on each match, so the last command-1911 request since from wins; the
            // assert below fails if none was seen.
            if (seen.command == 1911) {
                last = (FavoriteCancelReq) seen.message;
            }
        }
        assertNotNull(last);
        return last;
    }
}
