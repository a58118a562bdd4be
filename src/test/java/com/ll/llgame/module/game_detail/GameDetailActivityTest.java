package com.ll.llgame.module.game_detail;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.community.view.holder.HolderPostActivity;
import com.ll.llgame.module.community.view.holder.HolderPostQA;
import com.ll.llgame.module.community.view.holder.HolderPostRebate;
import com.ll.llgame.module.community.view.holder.HolderPostSearch;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;
import com.veltevio.basic_lib.view.activity.LargeViewActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.basic.util.DensityUtil;
import app.common.format.TimeFormatter;
import app.common.format.event.EventIds;
import app.common.jump.UserInfoManager;
import app.common.jump.ViewJumpManager;
import app.common.login.LoginManager;
import app.frame.GamePostListReq;
import app.lib.stat.report.Analytics;
import backend.BackendServer;
import backend.SeenRequest;
import framework.app.main.community.widget.FavoriteButton;
import framework.app.main.community.widget.LikeButton;
import signin.SignInService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game detail page, opened by ViewJumpManager.openGameDetail: the game's posts from the
 * backend stand-in each bind their community card (activity, question, rebate, survey), and each
 * tap on a card opens the post page, its replies, the answer page, the image viewer or the tag
 * link, and reports its events.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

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
        System.clearProperty(SignInService.ACCOUNT_PROPERTY);
        UserInfoManager.clearUserInfo();
    }

    @Test
    public void eachCardBindsItsPost() {
        int seen = backend.requests().size();
        GameDetailActivity page = openGame(2, "三国策", "com.playhub.sanguoce");
        assertEquals("三国策", page.binding.gameDetailTitleBar.getMidTitle().getText().toString());
        assertEquals(View.GONE, page.binding.gameDetailState.getVisibility());
        assertEquals(7, page.adapter.getItemCount());
        GamePostListReq request = lastRequest(seen);
        assertEquals(2, request.getGameId());
        assertEquals("com.playhub.sanguoce", request.getPkgName());
        assertEquals(10001, request.getUin());
        int margin = DensityUtil.dip2px(page, 10f);

        HolderPostActivity activity = (HolderPostActivity) row(page, 0);
        assertShows(activity, "官方活动", "周年庆登录送元宝", "活动期间每日登录即可领取元宝，连续7天再送限定武将。", "#周年庆#",
                "收藏 12", "点赞 30", "回复 8");
        assertEquals(margin, ((RecyclerView.LayoutParams) activity.itemView.getLayoutParams()).leftMargin);
        assertEquals(margin, ((RecyclerView.LayoutParams) activity.itemView.getLayoutParams()).rightMargin);
        assertEquals(View.VISIBLE, activity.itemView.findViewById(R.id.community_image).getVisibility());
        assertEquals(View.GONE, activity.itemView.findViewById(R.id.community_post_content_image_start_play).getVisibility());
        FavoriteButton favorite = activity.itemView.findViewById(R.id.community_comment_favorite_btn);
        assertEquals(6101, favorite.getFavoriteData().getPostId());
        assertEquals(3, favorite.getFavoriteData().getType());
        LikeButton like = activity.itemView.findViewById(R.id.community_comment_like_btn);
        assertFalse(like.isClickable());
        assertEquals("三国策", like.getLikeData().getAppName());
        assertEquals("com.playhub.sanguoce", like.getLikeData().getPkgName());

        HolderPostQA qa = (HolderPostQA) row(page, 1);
        assertShows(qa, "萌新求助", "已赞 · 5赞", "武将怎么突破？", "突破需要同名武将卡，活动商店也能换。",
                TimeFormatter.format(1796003600000L) + " 最后回答 · 共3条回答", "我来回答");
        assertEquals(View.VISIBLE, qa.itemView.findViewById(R.id.community_image).getVisibility());

        HolderPostRebate rebate = (HolderPostRebate) row(page, 2);
        assertShows(rebate, "充值返利", "充值返利第二期", "单日充值满100元", "返10%", "单日充值满500元", "返20%", "查看返利规则");

        HolderPostSearch survey = (HolderPostSearch) row(page, 3);
        assertShows(survey, "有奖调研", "新版本体验调研", "看完新版本介绍视频，填写问卷即可获得绑定元宝。", "立即参与",
                "收藏 1.2万", "回复 2");
        assertEquals(View.GONE, survey.itemView.findViewById(R.id.community_comment_like_btn).getVisibility());
        assertEquals(View.VISIBLE, survey.itemView.findViewById(R.id.community_post_content_image_start_play).getVisibility());

        HolderPostActivity video = (HolderPostActivity) row(page, 4);
        assertShows(video, "版本爆料", "新武将技能演示", "版本前瞻");
        assertEquals(View.GONE, video.itemView.findViewById(R.id.community_post_activity_content).getVisibility());
        assertEquals(View.GONE, video.itemView.findViewById(R.id.community_comment_favorite_btn).getVisibility());
        assertEquals(View.VISIBLE, video.itemView.findViewById(R.id.community_post_content_image_start_play).getVisibility());

        HolderPostQA unanswered = (HolderPostQA) row(page, 5);
        assertShows(unanswered, "路人甲", "0赞", "哪个阵营适合新手？", "暂无最新回答");
        assertEquals(View.GONE, unanswered.itemView.findViewById(R.id.community_image).getVisibility());
    }

    @Test
    public void activityCardTapsOpenThePostRepliesImagesAndTag() {
        GameDetailActivity page = openGame(2, "三国策", "com.playhub.sanguoce");
        View card = row(page, 0).itemView;

        int events = Analytics.getSentEvents().size();
        card.findViewById(R.id.community_post_activity_content_title).performClick();
        assertWebPage(POSTS + "post/6101");
        assertEvents(events, "6101", "活动", 1854, 1872);

        events = Analytics.getSentEvents().size();
        card.findViewById(R.id.community_comment_reply_btn).performClick();
        assertWebPage(POSTS + "post/6101?to=comment");
        List<Analytics.Event> sent = Analytics.getSentEvents();
        assertEquals(EventIds.POST_REPLY_CLICK, sent.get(events).getId());
        assertEquals("6101", sent.get(events).getParams().get("postID"));
        assertEquals("三国策", sent.get(events).getParams().get("appName"));
        assertEquals(Arrays.asList(1854, 1872), ids(events + 1));

        card.findViewById(R.id.community_image).performClick();
        Intent viewer = next();
        assertEquals(LargeViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList("http://img.playhub.example/post/6101-1.jpg", "http://img.playhub.example/post/6101-2.jpg"),
                viewer.getStringArrayListExtra("KEY_PICTURE_URLS"));
        assertEquals(0, viewer.getIntExtra("KEY_PICTURE_POSITION", -9));

        events = Analytics.getSentEvents().size();
        card.findViewById(R.id.community_post_activity_content_bottom_tag).performClick();
        assertWebPage(POSTS + "tag/anniversary");
        assertEquals(events, Analytics.getSentEvents().size());

        // A video post opens its page from the picture; a tag without a link opens the post; a post
        // of a level other than 1 to 3 reports the common event only.
        View video = row(page, 4).itemView;
        video.findViewById(R.id.community_image).performClick();
        assertWebPage(POSTS + "post/6105");
        video.findViewById(R.id.community_post_activity_content_bottom_tag).performClick();
        assertWebPage(POSTS + "post/6105");
        events = Analytics.getSentEvents().size();
        video.findViewById(R.id.tv_community_post_activity_top_bar_title).performClick();
        assertWebPage(POSTS + "post/6105");
        assertEvents(events, "6105", "活动", 1854);
    }

    @Test
    public void questionCardTapsOpenTheAnswerPageImagesAndQuestion() {
        GameDetailActivity page = openGame(2, "三国策", "com.playhub.sanguoce");
        View card = row(page, 1).itemView;

        card.findViewById(R.id.answer_button).performClick();
        assertWebPage(POSTS + "qa/6102/answer");

        card.findViewById(R.id.community_image).performClick();
        Intent viewer = next();
        assertEquals(LargeViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList("http://img.playhub.example/post/6102-1.jpg"),
                viewer.getStringArrayListExtra("KEY_PICTURE_URLS"));
        assertEquals("萌新求助", viewer.getStringExtra("KEY_PICTURE_USER_NICKNAME"));
        assertEquals(R.drawable.icon_community_post_logo, viewer.getIntExtra("KEY_PICTURE_LOGO_ID", 0));

        int events = Analytics.getSentEvents().size();
        card.performClick();
        assertWebPage(POSTS + "qa/6102");
        assertEvents(events, "6102", "问答", 1854, 1876);
    }

    @Test
    public void rebateCardTapsOpenTheRebateAndItsTag() {
        GameDetailActivity page = openGame(2, "三国策", "com.playhub.sanguoce");
        View card = row(page, 2).itemView;

        int events = Analytics.getSentEvents().size();
        card.findViewById(R.id.community_post_rebate_content_title).performClick();
        assertWebPage(POSTS + "rebate?postId=6103");
        assertEvents(events, "6103", "返利活动", 1854, 1878);

        // The tag has no link of its own: it opens the rebate page.
        events = Analytics.getSentEvents().size();
        card.findViewById(R.id.community_post_rebate_content_bottom_tag).performClick();
        assertWebPage(POSTS + "rebate");
        assertEvents(events, "6103", "返利活动", 1874);
    }

    @Test
    public void surveyCardTapsOpenTheSurveyRepliesVideoImagesAndTag() {
        GameDetailActivity page = openGame(2, "三国策", "com.playhub.sanguoce");
        View card = row(page, 3).itemView;

        int events = Analytics.getSentEvents().size();
        card.findViewById(R.id.community_comment_reply_btn).performClick();
        assertWebPage(POSTS + "survey/6104?to=comment");
        List<Analytics.Event> sent = Analytics.getSentEvents();
        assertEquals(EventIds.POST_SEARCH_COMMENT, sent.get(events).getId());
        assertEquals("6104", sent.get(events).getParams().get("postID"));
        assertEquals(Arrays.asList(1854, 1876), ids(events + 1));
        assertEquals("有奖调研", sent.get(events + 1).getParams().get("postType"));

        card.findViewById(R.id.community_image).performClick();
        assertWebPage(POSTS + "survey/6104");

        events = Analytics.getSentEvents().size();
        card.findViewById(R.id.community_post_search_content_bottom_tag).performClick();
        assertWebPage("http://survey.playhub.example/6104");
        assertEvents(events, "6104", "有奖调研", 1874);

        row(page, 6).itemView.findViewById(R.id.community_image).performClick();
        Intent viewer = next();
        assertEquals(LargeViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList("http://img.playhub.example/post/6107-1.jpg", "http://img.playhub.example/post/6107-2.jpg"),
                viewer.getStringArrayListExtra("KEY_PICTURE_URLS"));
    }

    @Test
    public void gameWithoutPostsShowsTheHint() {
        GameDetailActivity page = openGame(1, "仙境传说", "com.playhub.xianjing");
        assertEquals("暂无帖子", page.binding.gameDetailState.getText().toString());
        assertEquals(0, page.adapter.getItemCount());
    }

    /** Signs in and opens the page the way ViewJumpManager.openGameDetail starts it; waits for the list. */
    private static GameDetailActivity openGame(long gameId, String appName, String pkgName) {
        System.setProperty(SignInService.ACCOUNT_PROPERTY, "10001:key:Player");
        LoginManager.getInstance().login(RuntimeEnvironment.getApplication(), null);
        ViewJumpManager.openGameDetail(RuntimeEnvironment.getApplication(), appName, pkgName, gameId);
        Intent intent = next();
        assertEquals(GameDetailActivity.class.getName(), intent.getComponent().getClassName());
        GameDetailActivity page = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        assertTrue(pumpUntil(() -> page.binding.gameDetailState.getVisibility() == View.GONE
                || "暂无帖子".contentEquals(page.binding.gameDetailState.getText()), 10000));
        return page;
    }

    /** The laid-out card at position. */
    private static RecyclerView.ViewHolder row(GameDetailActivity page, int position) {
        RecyclerView list = page.binding.gameDetailPostList;
        list.scrollToPosition(position);
        pumpUntil(() -> false, 100);
        assertTrue(pumpUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
        return list.findViewHolderForAdapterPosition(position);
    }

    private static GamePostListReq lastRequest(int from) {
        List<SeenRequest> requests = backend.requests();
        GamePostListReq last = null;
        for (SeenRequest seen : requests.subList(from, requests.size())) {
            if (seen.command == 1925) {
                last = (GamePostListReq) seen.message;
            }
        }
        assertNotNull(last);
        return last;
    }

    private static Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static void assertWebPage(String url) {
        Intent web = next();
        assertEquals(SimpleWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("webview_url"));
    }

    /** The events sent since from are ids, each for the post, its kind and the game. */
    private static void assertEvents(int from, String postId, String postType, Integer... ids) {
        assertEquals(Arrays.asList(ids), ids(from));
        for (Analytics.Event event : Analytics.getSentEvents().subList(from, from + ids.length)) {
            assertEquals(postId, event.getParams().get("postID"));
            assertEquals(postType, event.getParams().get("postType"));
            assertEquals("三国策", event.getParams().get("appName"));
            assertEquals("com.playhub.sanguoce", event.getParams().get("pkgName"));
        }
    }

    private static List<Integer> ids(int from) {
        List<Integer> ids = new ArrayList<>();
        List<Analytics.Event> sent = Analytics.getSentEvents();
        for (Analytics.Event event : sent.subList(from, sent.size())) {
            ids.add(event.getId());
        }
        return ids;
    }

    private static void assertShows(RecyclerView.ViewHolder holder, String... expected) {
        List<String> shown = texts(holder.itemView);
        for (String text : expected) {
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }

    /** Runs the main looper (advancing its clock, so frames are laid out) until the condition holds. */
    private static boolean pumpUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
