/*
 * A Robolectric test that launches the app, taps the main screen's search entry and checks the
 * four hot-search rows the backend returns: their names, which rows carry an end badge, and what
 * tapping a row starts and reports to Analytics. Event positions are taken relative to the number
 * of events sent before the first tap.
 */
package com.ll.llgame.module.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.llgame.module.search.view.widget.SearchHotGameItem;
import com.ll.llgame.module.small_game.view.activity.SmallGameActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.jump.InitManager;
import app.lib.stat.report.Analytics;
import backend.BackendServer;
import launch.StartApp;

import static launch.Pages.nextStarted;
import static launch.Pages.openStarted;
import static launch.Pages.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The search page opened from the home tab's search entry: its hot list from the backend stand-in
 * shows each row's badge; a small game row opens the small game, a game row its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchMainTest {

    /**
     * Started once for the class and stopped after it.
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

    @Test
    public void hotRowsShowTheirKindAndOpenIt() throws Exception {
        Activity main = StartApp.launch();
        assertEquals(LLMainActivity.class, main.getClass());
        // Waits up to 10 s for the start-up data; the search entry is tapped only once sdkState
        // reaches 1.
        assertTrue("start-up data", pumpUntil(() -> InitManager.sdkState == 1, 10000));
        main.findViewById(R.id.main_tab_search_entry).performClick();
        SearchMainActivity search = openStarted(SearchMainActivity.class);

        RecyclerView list = search.findViewById(R.id.search_hot_list);
        // Waits for 4 adapter items and 4 child views, because row() reads view holders, which
        // exist only for rows laid out as children.
        assertTrue(pumpUntil(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4, 10000));
        SearchHotGameItem hot = row(list, 0);
        SearchHotGameItem small = row(list, 1);
        SearchHotGameItem rising = row(list, 2);
        SearchHotGameItem plain = row(list, 3);
        assertEquals("仙境传说", hot.binding.gameName.getText().toString());
        assertEquals("跳一跳", small.binding.gameName.getText().toString());
        assertEquals("三国策", rising.binding.gameName.getText().toString());
        assertEquals("星海物语", plain.binding.gameName.getText().toString());
        // The first three rows carry an end badge; the last has none.
        assertNotNull(badge(hot.binding.gameName));
        assertNotNull(badge(small.binding.gameName));
        assertNotNull(badge(rising.binding.gameName));
        assertNull(badge(plain.binding.gameName));

        // Count before the taps; the two events checked below are read at reports and reports + 1.
        int reports = Analytics.getSentEvents().size();
        small.itemView.performClick();
        nextStarted(SmallGameActivity.class);
        // The small-game tap sends the first new event, id 1403, with page set to the hot-search
        // label.
        Analytics.Event opened = Analytics.getSentEvents().get(reports);
        assertEquals(1403, opened.getId());
        assertEquals("热搜游戏", opened.getParams().get("page"));

        hot.itemView.performClick();
        Intent detail = nextStarted(GameDetailActivity.class);
        // The hot row's id 1 and package go to the detail page as extras, and the same id is
        // reported as gameID.
        assertEquals(1L, detail.getLongExtra("INTENT_KEY_ID", 0));
        assertEquals("com.playhub.xianjing", detail.getStringExtra("INTENT_KEY_PKG_NAME"));
        Analytics.Event clicked = Analytics.getSentEvents().get(reports + 1);
        assertEquals(1215, clicked.getId());
        assertEquals("1", clicked.getParams().get("gameID"));
    }

    private static SearchHotGameItem row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder,
        // which the wait on getChildCount guards against.
        return (SearchHotGameItem) list.findViewHolderForAdapterPosition(position);
    }

    /** The badge drawn after a row's name. */
    private static Object badge(TextView name) {
        // Index 2 of each array is the drawable after the text: end in the relative set, right in
        // the absolute one. The end drawable is tried first and the right one used when it is
        // null; null from both means no badge.
        return name.getCompoundDrawablesRelative()[2] != null
                ? name.getCompoundDrawablesRelative()[2] : name.getCompoundDrawables()[2];
    }
}
