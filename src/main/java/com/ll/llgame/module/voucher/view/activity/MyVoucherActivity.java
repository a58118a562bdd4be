/*
 * Lists the player's vouchers under three state tabs, using one paged list whose loader reads the
 * current tab when each page is requested. onCreate clamps the requested tab, builds and selects
 * the tabs, then attaches the adapter, which loads the first page for that tab. Selecting another
 * tab updates the tab field and reloads the list from its first page.
 */
package com.ll.llgame.module.voucher.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ll.llgame.module.voucher.view.adapter.VoucherListAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.voucher.contract.VoucherFetchView;
import app.voucher.presenter.VoucherFetchPresenter;

/**
 * My vouchers page: a tab per voucher state (usable, used, expired), each listing the player's
 * vouchers a page at a time; the usable tab's first page starts with the voucher fund card. The
 * tab to open is the extra {@link #KEY_INTENT_VOUCHER_TAB} (0 when absent).
 */
public class MyVoucherActivity extends BaseActivity implements VoucherFetchView {

    public static final String KEY_INTENT_VOUCHER_TAB = "KEY_INTENT_VOUCHER_TAB";

    private static final int[] TAB_TITLES = {R.string.my_voucher_tab_usable, R.string.my_voucher_tab_used,
            R.string.my_voucher_tab_expired};

    public GPGameTitleBar titleBar;
    public TabLayout tabLayout;
    public RecyclerView list;
    public VoucherListAdapter adapter;
    public VoucherFetchPresenter presenter;

    private int tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_voucher);
        titleBar = findViewById(R.id.my_voucher_title_bar);
        tabLayout = findViewById(R.id.my_voucher_tab_layout);
        list = findViewById(R.id.my_voucher_list);

        titleBar.getMidTitle().setText(R.string.my_voucher_title);
        titleBar.setTitleBarBackgroundColor(getResources().getColor(android.R.color.white));
        titleBar.setLeftImgOnClickListener(view -> finish());

        tab = getIntent().getIntExtra(KEY_INTENT_VOUCHER_TAB, 0);
        // An out-of-range tab, such as 5 or -1, falls back to 0.
        if (tab < 0 || tab >= TAB_TITLES.length) {
            tab = 0;
        }
        for (int title : TAB_TITLES) {
            // Tabs are added unselected, so only the select call below chooses one.
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
        // The tab is selected before the listener is added, so this selection triggers no reload;
        // the first load comes from attaching the adapter.
        TabLayout.Tab selected = tabLayout.getTabAt(tab);
        if (selected != null) {
            selected.select();
        }

        presenter = new VoucherFetchPresenter();
        presenter.attachView(this);
        adapter = new VoucherListAdapter();
        adapter.setEmptyText(getString(R.string.my_voucher_empty));
        adapter.setPageLoader((pageIndex, callback) ->
                presenter.fetchList(tab, tab == 0 && pageIndex == 0 ? 0 : 1, pageIndex, callback), true);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selectedTab) {
                tab = selectedTab.getPosition();
                // Reloading drops replies still pending for the old tab, so rows from the previous
                // tab cannot land in the new list.
                adapter.reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab unselectedTab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab reselectedTab) {
            }
        });
    }

    public int getTab() {
        return tab;
    }
}
