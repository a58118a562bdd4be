/*
 * Every tab change goes through selectTab: clicks, a new intent, the saved position and tab
 * events. The tab list is built once in onCreate, before the first selection. Each tab's page is
 * added the first time it is selected, under a tag made from the prefix and the tab id; after that
 * it is only shown or hidden, so its view and state survive switches. currentPosition is the state
 * the methods share: selectTab writes it, onSaveInstanceState stores it, and refreshCurrentTab
 * reads it through getCurrentTabId. The EventBus registration made in onCreate is removed in
 * onDestroy.
 */
package com.ll.llgame.module.main.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.ll.llgame.module.common.model.RefreshMineEvent;
import com.ll.llgame.module.common.model.RefreshUserDataEvent;
import com.ll.llgame.module.chat.view.fragment.MainChatFragment;
import com.ll.llgame.module.main.view.fragment.MainMineFragment;
import com.ll.llgame.module.main.view.fragment.MainTabPlaceholderFragment;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.common.jump.InitManager;
import app.floatingwidget.FullScreenAd;
import app.floatingwidget.SmallGameEntrance;
import app.module.main.event.MainTabEvent;
import app.module.main.event.MainTabRefreshEvent;
import app.store.client.common.jump.TabRegistry;
import app.store.client.ui.home.tab.TabItem;

/**
 * The main screen: the tabs the backend sent (TabRegistry; until they arrive, the default tabs
 * 1 to 4 that MainTabManager also assumes) in a bottom bar, each with its page. It opens on the
 * position in the "tab_pos" extra (MainTabManager's positions), switches on a tab click or a
 * MainTabEvent, and reloads the current page on a MainTabRefreshEvent (or a MainTabEvent asking
 * for it). Only the current page is resumed, so the pages' page callbacks follow the tab shown.
 */
public class LLMainActivity extends AppCompatActivity {

    /**
     * Points at the activity most recently created, because onCreate assigns it.
     */
    public static LLMainActivity instance;

    public static final String EXTRA_TAB_POS = "tab_pos";

    /**
     * These are tab ids, matched against TabItem.getId() in createTabFragment and
     * refreshCurrentTab; they are not positions, which are indexes into tabs.
     */
    public static final int TAB_ID_HOME = 1;
    public static final int TAB_ID_CATEGORY = 2;
    public static final int TAB_ID_CHAT = 3;
    public static final int TAB_ID_MINE = 4;

    /**
     * A position saved under this key overrides the intent's extra, so a recreated activity
     * reopens the tab that was shown.
     */
    private static final String STATE_TAB_POS = "main_tab_pos";
    /**
     * selectTab uses this prefix to tell tab pages apart from any other fragment in the manager,
     * so it hides only tab pages.
     */
    private static final String FRAGMENT_TAG_PREFIX = "main_tab_";

    private static final long FULL_SCREEN_AD_ACTIVITY_ID = 1;

    /**
     * Filled once in initTabs. A position is an index into this list, and tabViews holds the
     * matching bar view at the same index.
     */
    private final List<TabItem> tabs = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    /**
     * -1 means nothing is selected yet, so the first selectTab never returns early, even for
     * position 0.
     */
    private int currentPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        // initTabs must run before selectTab, which clamps against tabs.size() and reads tabs.get.
        initTabs();
        int position = getIntent().getIntExtra(EXTRA_TAB_POS, 0);
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(STATE_TAB_POS, position);
        }
        selectTab(position);
        EventBus.getDefault().register(this);
        // When the ad arrives, the view from showAd is laid over the whole content at full size. A
        // null view adds nothing, and a failure changes nothing.
        FullScreenAd.Companion.getInstance().requestAd(FULL_SCREEN_AD_ACTIVITY_ID, new FullScreenAd.ToufangCallback() {
            @Override
            public void onSuccess(String adPicUrl, String adH5Url) {
                View ad = FullScreenAd.Companion.getInstance().showAd(adPicUrl, adH5Url);
                if (ad != null) {
                    addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent. The tab changes only when the
        // extra is present; out-of-range values fall back to 0 in selectTab.
        setIntent(intent);
        if (intent.hasExtra(EXTRA_TAB_POS)) {
            selectTab(intent.getIntExtra(EXTRA_TAB_POS, 0));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores -1 if no tab was ever selected; on restore, selectTab clamps that to 0.
        outState.putInt(STATE_TAB_POS, currentPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The entrance is shown on resume and removed on pause, so it is attached only while this
        // activity is in the foreground.
        SmallGameEntrance.Companion.getInstance().show(this, InitManager.sdkState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SmallGameEntrance.Companion.getInstance().removeOverlay(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Returns 0 before the first selection; 0 matches no TAB_ID constant, so refreshCurrentTab
     * then does nothing.
     */
    private int getCurrentTabId() {
        return currentPosition < 0 ? 0 : tabs.get(currentPosition).getId();
    }

    /**
     * Switches first, then refreshes, so the refresh applies to the newly shown tab. Example:
     * index 3 with the default tabs selects the mine tab, and needRefresh then posts its two
     * refresh events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent event) {
        selectTab(event.getTabIndex());
        if (event.getNeedRefresh()) {
            refreshCurrentTab();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabRefreshEvent(MainTabRefreshEvent event) {
        refreshCurrentTab();
    }

    private void initTabs() {
        // The default four tabs are used only when the registry returns none.
        tabs.addAll(TabRegistry.Companion.getInstance().getTabInfos());
        if (tabs.isEmpty()) {
            tabs.add(defaultTab(TAB_ID_HOME, R.string.main_tab_home));
            tabs.add(defaultTab(TAB_ID_CATEGORY, R.string.main_tab_category));
            tabs.add(defaultTab(TAB_ID_CHAT, R.string.main_tab_chat));
            tabs.add(defaultTab(TAB_ID_MINE, R.string.main_tab_mine));
        }
        LinearLayout bar = findViewById(R.id.main_tab_bar);
        for (int i = 0; i < tabs.size(); i++) {
            TextView tabView = new TextView(this);
            tabView.setGravity(Gravity.CENTER);
            tabView.setText(tabs.get(i).getName());
            tabView.setTextSize(13f);
            // Each tab view keeps its own index in an effectively final copy of the loop variable
            // for the click lambda. The bar views get width 0 and weight 1, so they split the bar
            // evenly.
            int position = i;
            tabView.setOnClickListener(v -> selectTab(position));
            bar.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabViews.add(tabView);
        }
    }

    private TabItem defaultTab(int id, int nameRes) {
        TabItem tab = new TabItem();
        tab.setId(id);
        tab.setName(getString(nameRes));
        return tab;
    }

    /**
     * Any id without its own case gets a placeholder without search: the category id and any other
     * id the registry sends.
     */
    private Fragment createTabFragment(TabItem tab) {
        switch (tab.getId()) {
            case TAB_ID_HOME:
                return MainTabPlaceholderFragment.newInstance(tab.getName(), true);
            case TAB_ID_CHAT:
                return new MainChatFragment();
            case TAB_ID_MINE:
                return new MainMineFragment();
            default:
                return MainTabPlaceholderFragment.newInstance(tab.getName(), false);
        }
    }

    /**
     * Example: position 7 with four tabs clamps to 0. Selecting the tab already shown does
     * nothing, so repeated clicks start no transaction.
     */
    private void selectTab(int position) {
        if (position < 0 || position >= tabs.size()) {
            position = 0;
        }
        if (position == currentPosition) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After recreation the manager may already hold the restored page under this tag; it is
        // reused rather than added again.
        Fragment next = fragmentManager.findFragmentByTag(fragmentTag(position));
        if (next == null) {
            next = createTabFragment(tabs.get(position));
            transaction.add(R.id.main_tab_content, next, fragmentTag(position));
        } else {
            transaction.show(next);
        }
        // Only the shown page may reach RESUMED; every other visible tab page is hidden and capped
        // at STARTED, so onResume and onPause follow the tab on screen.
        transaction.setMaxLifecycle(next, Lifecycle.State.RESUMED);
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != next && fragment.getTag() != null && fragment.getTag().startsWith(FRAGMENT_TAG_PREFIX)
                    && !fragment.isHidden()) {
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        // The commit runs synchronously, so the pages are in place before currentPosition and the
        // colors change. It does not throw when it runs after the state was saved, for example
        // from an event or a new intent.
        transaction.commitNowAllowingStateLoss();
        currentPosition = position;
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(ContextCompat.getColor(this,
                    i == position ? R.color.primary_color : R.color.common_979ca5));
        }
    }

    private String fragmentTag(int position) {
        // The tag uses the tab id, not the position, so after recreation a restored page matches
        // its tab only if the tab list gives that position the same id.
        return FRAGMENT_TAG_PREFIX + tabs.get(position).getId();
    }

    private void refreshCurrentTab() {
        // Only the mine tab reloads here. RefreshMineEvent is the event MineGameListFragment
        // reloads on; any other tab is left as it is.
        if (getCurrentTabId() == TAB_ID_MINE) {
            EventBus.getDefault().post(new RefreshUserDataEvent());
            EventBus.getDefault().post(new RefreshMineEvent());
        }
    }
}
