/*
 * Drives the game detail page under Robolectric against a BackendServer started once for the
 * class. openGame signs in player 10001, starts the page through ViewJumpManager.openGameDetail,
 * and waits for either the post list or the empty hint. eachCardBindsItsPost checks the list
 * request and what each card shows. The tap tests click parts of one card at a time and check the
 * page that opens, through assertWebPage or nextStarted, along with the analytics events sent.
 * Because the events log is shared across the class, each event check records its size before a
 * click and compares only what came after.
 */
package com.ll.llgame.module.game_detail;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.community.view.holder.HolderPostActivity;
import com.ll.llgame.module.community.view.holder.HolderPostQA;
import com.ll.llgame.module.community.view.holder.HolderPostRebate;
import com.ll.llgame.module.community.view.holder.HolderPostSearch;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.veltevio.basic_lib.view.activity.LargeViewActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.basic.util.DensityUtil;
import app.common.format.TimeFormatter;
import app.common.format.event.EventIds;
import app.common.jump.ViewJumpManager;
import app.frame.GamePostListReq;
import app.lib.stat.report.Analytics;
import backend.BackendServer;
import backend.SeenRequest;
import framework.app.main.community.model.item.PostActivityItem;
import framework.app.main.community.widget.FavoriteButton;
import framework.app.main.community.widget.LikeButton;
import launch.Pages;
import lib.app.core.module.community.model.PostItem;

import static launch.Pages.assertShows;
import static launch.Pages.assertWebPage;
import static launch.Pages.eventIds;
import static launch.Pages.nextStarted;
import static launch.Pages.openStarted;
import static launch.Pages.pumpUntil;
import static launch.Pages.row;
import static launch.Pages.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The game detail page, opened by ViewJumpManager.openGameDetail: the game's posts from the
 * backend stand-in each bind their community card (activity, question, rebate, survey), and each
 * tap on a card opens the post page, its replies, the answer page, the image viewer or the tag
 * link, and reports its events.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    /**
     * Base for every community page the cards open; the paths for posts, replies, questions,
     * rebates, surveys and tags are appended to it.
     */
    private static final String POSTS = "http://community.playhub.example/";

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
        Pages.signOut();
    }

    @Test
    public void eachCardBindsItsPost() {
        // The request log size before opening the page, so lastRequest finds this page's post-list
        // request.
        int seen = backend.requests().size();
        GameDetailActivity page = openGame(2, "三国策", "com.playhub.sanguoce");
        assertEquals("三国策", page.binding.gameDetailTitleBar.getMidTitle().getText().toString());
        assertEquals(View.GONE, page.binding.gameDetailState.getVisibility());
        // Game 2 has seven posts; rows 0 to 6 are checked here and in the tap tests.
        assertEquals(7, page.adapter.getItemCount());
        GamePostListReq request = lastRequest(seen);
        assertEquals(2, request.getGameId());
        assertEquals("com.playhub.sanguoce", request.getPkgName());
        // The request carries the uin of the player signed in by openGame.
        assertEquals(10001, request.getUin());
        // Cards are expected to sit 10 dp in from each side; dip2px turns that into pixels for
        // this page's density.
        int margin = DensityUtil.dip2px(page, 10f);

        HolderPostActivity activity = (HolderPostActivity) row(page.binding.gameDetailPostList, 0);
        assertShows(activity, "官方活动", "周年庆登录送元宝", "活动期间每日登录即可领取元宝，连续7天再送限定武将。", "#周年庆#",
                "收藏 12", "点赞 30", "回复 8");
        assertEquals(margin, ((RecyclerView.LayoutParams) activity.itemView.getLayoutParams()).leftMargin);
        assertEquals(margin, ((RecyclerView.LayoutParams) activity.itemView.getLayoutParams()).rightMargin);
        assertEquals(View.VISIBLE, activity.itemView.findViewById(R.id.community_image).getVisibility());
        assertEquals(View.GONE, activity.itemView.findViewById(R.id.community_post_content_image_start_play).getVisibility());
        FavoriteButton favorite = activity.itemView.findViewById(R.id.community_comment_favorite_btn);
        assertEquals(6101, favorite.getFavoriteData().getPostId());
        // Activity posts are favourited under type 3, with the card's own post id.
        assertEquals(3, favorite.getFavoriteData().getType());
        LikeButton like = activity.itemView.findViewById(R.id.community_comment_like_btn);
        // The like button on this card is not clickable but still carries the game's name and
        // package.
        assertFalse(like.isClickable());
        assertEquals("三国策", like.getLikeData().getAppName());
        assertEquals("com.playhub.sanguoce", like.getLikeData().getPkgName());

        HolderPostQA qa = (HolderPostQA) row(page.binding.gameDetailPostList, 1);
        // The last-answer line joins the formatted answer time with the answer count, so the time
        // is built with TimeFormatter rather than written out.
        assertShows(qa, "萌新求助", "已赞 · 5赞", "武将怎么突破？", "突破需要同名武将卡，活动商店也能换。",
                TimeFormatter.format(1796003600000L) + " 最后回答 · 共3条回答", "我来回答");
        assertEquals(View.VISIBLE, qa.itemView.findViewById(R.id.community_image).getVisibility());

        HolderPostRebate rebate = (HolderPostRebate) row(page.binding.gameDetailPostList, 2);
        assertShows(rebate, "充值返利", "充值返利第二期", "单日充值满100元", "返10%", "单日充值满500元", "返20%", "查看返利规则");

        HolderPostSearch survey = (HolderPostSearch) row(page.binding.gameDetailPostList, 3);
        assertShows(survey, "有奖调研", "新版本体验调研", "看完新版本介绍视频，填写问卷即可获得绑定元宝。", "立即参与",
                "收藏 1.2万", "回复 2");
        // The survey card hides its like button and shows the play mark over its picture.
        assertEquals(View.GONE, survey.itemView.findViewById(R.id.community_comment_like_btn).getVisibility());
        assertEquals(View.VISIBLE, survey.itemView.findViewById(R.id.community_post_content_image_start_play).getVisibility());

        HolderPostActivity video = (HolderPostActivity) row(page.binding.gameDetailPostList, 4);
        assertShows(video, "版本爆料", "新武将技能演示", "版本前瞻");
        // Row 4 is an activity post whose text body and favourite button are hidden, with the play
        // mark shown instead.
        assertEquals(View.GONE, video.itemView.findViewById(R.id.community_post_activity_content).getVisibility());
        assertEquals(View.GONE, video.itemView.findViewById(R.id.community_comment_favorite_btn).getVisibility());
        assertEquals(View.VISIBLE, video.itemView.findViewById(R.id.community_post_content_image_start_play).getVisibility());

        HolderPostQA unanswered = (HolderPostQA) row(page.binding.gameDetailPostList, 5);
        assertShows(unanswered, "路人甲", "0赞", "哪个阵营适合新手？", "暂无最新回答");
        // A question with no answer yet shows no picture and the "no latest answer" text.
        assertEquals(View.GONE, unanswered.itemView.findViewById(R.id.community_image).getVisibility());
    }

    @Test
    public void activityCardTapsOpenThePostRepliesImagesAndTag() {
        GameDetailActivity page = openGame(2, "三国策", "com.playhub.sanguoce");
        View card = row(page.binding.gameDetailPostList, 0).itemView;

        int events = Analytics.getSentEvents().size();
        // The title opens the post page and sends events 1854 and 1872, each carrying this post's
        // id, type, game name and package.
        card.findViewById(R.id.community_post_activity_content_title).performClick();
        assertWebPage(POSTS + "post/6101");
        assertEvents(events, "6101", "活动", 1854, 1872);

        events = Analytics.getSentEvents().size();
        // The reply button opens the post page with ?to=comment; POST_REPLY_CLICK is sent first,
        // followed by the same two events the title sends.
        card.findViewById(R.id.community_comment_reply_btn).performClick();
        assertWebPage(POSTS + "post/6101?to=comment");
        List<Analytics.Event> sent = Analytics.getSentEvents();
        assertEquals(EventIds.POST_REPLY_CLICK, sent.get(events).getId());
        assertEquals("6101", sent.get(events).getParams().get("postID"));
        assertEquals("三国策", sent.get(events).getParams().get("appName"));
        assertEquals(Arrays.asList(1854, 1872), eventIds(events + 1));

        // The picture opens the image viewer with all of the post's pictures, starting at position
        // 0; the default of -9 makes a missing extra fail.
        card.findViewById(R.id.community_image).performClick();
        Intent viewer = nextStarted(LargeViewActivity.class);
        assertEquals(Arrays.asList("http://img.playhub.example/post/6101-1.jpg", "http://img.playhub.example/post/6101-2.jpg"),
                viewer.getStringArrayListExtra("KEY_PICTURE_URLS"));
        assertEquals(0, viewer.getIntExtra("KEY_PICTURE_POSITION", -9));

        events = Analytics.getSentEvents().size();
        card.findViewById(R.id.community_post_activity_content_bottom_tag).performClick();
        assertWebPage(POSTS + "tag/anniversary");
        // The tag opens its own link and sends no event at all.
        assertEquals(events, Analytics.getSentEvents().size());

        // A video post opens its page from the picture; a tag without a link opens the post; a post
        // of a level other than 1 to 3 reports the common event only.
        View video = row(page.binding.gameDetailPostList, 4).itemView;
        video.findViewById(R.id.community_image).performClick();
        assertWebPage(POSTS + "post/6105");
        video.findViewById(R.id.community_post_activity_content_bottom_tag).performClick();
        assertWebPage(POSTS + "post/6105");
        events = Analytics.getSentEvents().size();
        video.findViewById(R.id.tv_community_post_activity_top_bar_title).performClick();
        assertWebPage(POSTS + "post/6105");
        assertEvents(events, "6105", "活动", 1854);

        // A card that was bound to a post without a base shows the next post again.
        HolderPostActivity holder = (HolderPostActivity) row(page.binding.gameDetailPostList, 0);
        // Keeps the bound item so the card can be bound to it again after the empty item.
        PostActivityItem item = holder.mData;
        // Binding an item with no base hides the card; the rebind below checks that visibility is
        // set again on each bind and does not stay hidden.
        holder.setData(new PostActivityItem());
        assertEquals(View.GONE, holder.itemView.getVisibility());
        holder.setData(item);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());
    }

    @Test
    public void questionCardTapsOpenTheAnswerPageImagesAndQuestion() {
        GameDetailActivity page = openGame(2, "三国策", "com.playhub.sanguoce");
        View card = row(page.binding.gameDetailPostList, 1).itemView;

        // The answer button opens the answer page of question 6102.
        card.findViewById(R.id.answer_button).performClick();
        assertWebPage(POSTS + "qa/6102/answer");

        card.findViewById(R.id.community_image).performClick();
        Intent viewer = nextStarted(LargeViewActivity.class);
        assertEquals(Arrays.asList("http://img.playhub.example/post/6102-1.jpg"),
                viewer.getStringArrayListExtra("KEY_PICTURE_URLS"));
        // Question pictures go to the viewer with the asker's nickname and the post logo drawable
        // id as extras; the default of 0 makes a missing logo fail.
        assertEquals("萌新求助", viewer.getStringExtra("KEY_PICTURE_USER_NICKNAME"));
        assertEquals(R.drawable.icon_community_post_logo, viewer.getIntExtra("KEY_PICTURE_LOGO_ID", 0));

        int events = Analytics.getSentEvents().size();
        // A click on the card body opens the question page and sends events 1854 and 1876.
        card.performClick();
        assertWebPage(POSTS + "qa/6102");
        assertEvents(events, "6102", "问答", 1854, 1876);

        // A card that was bound to an item without a question shows the next question again.
        HolderPostQA holder = (HolderPostQA) row(page.binding.gameDetailPostList, 1);
        PostItem item = holder.mData;
        holder.setData(new PostItem());
        // An empty PostItem hides the whole card, which is the same view as the holder's itemView.
        assertEquals(View.GONE, card.getVisibility());
        holder.setData(item);
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    @Test
    public void rebateCardTapsOpenTheRebateAndItsTag() {
        GameDetailActivity page = openGame(2, "三国策", "com.playhub.sanguoce");
        View card = row(page.binding.gameDetailPostList, 2).itemView;

        int events = Analytics.getSentEvents().size();
        card.findViewById(R.id.community_post_rebate_content_title).performClick();
        // The title opens the rebate page with the post id as a query parameter and sends events
        // 1854 and 1878.
        assertWebPage(POSTS + "rebate?postId=6103");
        assertEvents(events, "6103", "返利活动", 1854, 1878);

        // The tag has no link of its own: it opens the rebate page.
        events = Analytics.getSentEvents().size();
        card.findViewById(R.id.community_post_rebate_content_bottom_tag).performClick();
        // The tag's page has no postId and only event 1874 is sent, still carrying post 6103.
        assertWebPage(POSTS + "rebate");
        assertEvents(events, "6103", "返利活动", 1874);
    }

    @Test
    public void surveyCardTapsOpenTheSurveyRepliesVideoImagesAndTag() {
        GameDetailActivity page = openGame(2, "三国策", "com.playhub.sanguoce");
        View card = row(page.binding.gameDetailPostList, 3).itemView;

        int events = Analytics.getSentEvents().size();
        // The reply button sends POST_SEARCH_COMMENT first, then 1854 and 1876 with the survey
        // post type.
        card.findViewById(R.id.community_comment_reply_btn).performClick();
        assertWebPage(POSTS + "survey/6104?to=comment");
        List<Analytics.Event> sent = Analytics.getSentEvents();
        assertEquals(EventIds.POST_SEARCH_COMMENT, sent.get(events).getId());
        assertEquals("6104", sent.get(events).getParams().get("postID"));
        assertEquals(Arrays.asList(1854, 1876), eventIds(events + 1));
        assertEquals("有奖调研", sent.get(events + 1).getParams().get("postType"));

        // On this card the picture opens the survey page rather than the image viewer.
        card.findViewById(R.id.community_image).performClick();
        assertWebPage(POSTS + "survey/6104");

        events = Analytics.getSentEvents().size();
        card.findViewById(R.id.community_post_search_content_bottom_tag).performClick();
        // The survey tag opens a link outside POSTS and sends event 1874.
        assertWebPage("http://survey.playhub.example/6104");
        assertEvents(events, "6104", "有奖调研", 1874);

        // Row 6 is checked only for the two picture URLs its viewer receives.
        row(page.binding.gameDetailPostList, 6).itemView.findViewById(R.id.community_image).performClick();
        Intent viewer = nextStarted(LargeViewActivity.class);
        assertEquals(Arrays.asList("http://img.playhub.example/post/6107-1.jpg", "http://img.playhub.example/post/6107-2.jpg"),
                viewer.getStringArrayListExtra("KEY_PICTURE_URLS"));
    }

    @Test
    public void gameWithoutPostsShowsTheHint() {
        // Game 1 has no posts, so the state view must show the empty hint.
        GameDetailActivity page = openGame(1, "仙境传说", "com.playhub.xianjing");
        assertEquals("暂无帖子", page.binding.gameDetailState.getText().toString());
        assertEquals(0, page.adapter.getItemCount());
    }

    /** Signs in and opens the page the way ViewJumpManager.openGameDetail starts it; waits for the list. */
    private static GameDetailActivity openGame(long gameId, String appName, String pkgName) {
        // Every test in this class signs in player 10001, which is why eachCardBindsItsPost
        // expects uin 10001 in the request.
        signIn("10001:key:Player");
        ViewJumpManager.openGameDetail(RuntimeEnvironment.getApplication(), appName, pkgName, gameId);
        GameDetailActivity page = openStarted(GameDetailActivity.class);
        // Loading counts as done when the state view is hidden or shows the empty hint, with a
        // 10000 ms limit.
        assertTrue(pumpUntil(() -> page.binding.gameDetailState.getVisibility() == View.GONE
                || "暂无帖子".contentEquals(page.binding.gameDetailState.getText()), 10000));
        return page;
    }

    private static GamePostListReq lastRequest(int from) {
        List<SeenRequest> requests = backend.requests();
        GamePostListReq last = null;
        for (SeenRequest seen : requests.subList(from, requests.size())) {
            // Requests with command 1925 are read as the post-list request; the last one since
            // from wins, and the assert fails if none was seen.
            if (seen.command == 1925) {
                last = (GamePostListReq) seen.message;
            }
        }
        assertNotNull(last);
        return last;
    }

    /** The events sent since from are ids, each for the post, its kind and the game. */
    private static void assertEvents(int from, String postId, String postType, Integer... ids) {
        // The ids sent since from must equal ids exactly and in order, so an extra or a missing
        // event also fails.
        assertEquals(Arrays.asList(ids), eventIds(from));
        // The sublist end from + ids.length relies on the list check above having already matched
        // the count.
        for (Analytics.Event event : Analytics.getSentEvents().subList(from, from + ids.length)) {
            assertEquals(postId, event.getParams().get("postID"));
            assertEquals(postType, event.getParams().get("postType"));
            assertEquals("三国策", event.getParams().get("appName"));
            assertEquals("com.playhub.sanguoce", event.getParams().get("pkgName"));
        }
    }
}
