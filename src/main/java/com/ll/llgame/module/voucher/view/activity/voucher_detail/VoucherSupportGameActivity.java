/*
 * Lists, page by page, the games a voucher applies to. onCreate reads the voucher id and the
 * source list from the intent. It then gives the adapter a loader that forwards each page index to
 * the presenter together with both values; attaching the adapter starts the first load. onDestroy
 * passes the end of the activity on to the presenter, and getState hands the presenter this
 * activity as the owner of its requests.
 */
package com.ll.llgame.module.voucher.view.activity.voucher_detail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.voucher.view.adapter.VoucherListAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.frame.net.RequestOwner;
import app.voucher.contract.SoftVoucherView;
import app.voucher.presenter.SoftVoucherPresenter;

/**
 * Page of the games a voucher can be used in, a page at a time. The voucher is the extra
 * {@link #INTENT_KEY_OF_VOUCHER_VOUCHER_ID_DATA}; {@link #INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA}
 * is the list it was opened from (1 a game's vouchers, 2 the player's own).
 */
public class VoucherSupportGameActivity extends BaseActivity implements SoftVoucherView, RequestOwner {

    public static final String INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA = "INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA";
    public static final String INTENT_KEY_OF_VOUCHER_VOUCHER_ID_DATA = "INTENT_KEY_OF_VOUCHER_VOUCHER_ID_DATA";

    public GPGameTitleBar titleBar;
    public RecyclerView list;
    public VoucherListAdapter adapter;
    public SoftVoucherPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_support_game);
        titleBar = findViewById(R.id.voucher_support_game_title_bar);
        list = findViewById(R.id.voucher_support_game_list);

        titleBar.getMidTitle().setText(R.string.voucher_support_game_title);
        titleBar.setTitleBarBackgroundColor(getResources().getColor(android.R.color.white));
        titleBar.setLeftImgOnClickListener(view -> finish());

        // A missing voucher id reads as 0 and a missing source as 1; both are sent to the
        // presenter as they are.
        long voucherId = getIntent().getLongExtra(INTENT_KEY_OF_VOUCHER_VOUCHER_ID_DATA, 0L);
        int pageFrom = getIntent().getIntExtra(INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA, 1);

        presenter = new SoftVoucherPresenter();
        presenter.attachView(this);
        adapter = new VoucherListAdapter();
        adapter.setEmptyText(getString(R.string.voucher_support_game_empty));
        adapter.setPageLoader((pageIndex, callback) ->
                presenter.loadSoftData(pageFrom, voucherId, pageIndex, 0, callback), true);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown, so the presenter hears of the end once the activity
        // itself has finished tearing down.
        presenter.onDestroy();
    }

    @Override
    public RequestOwner getState() {
        return this;
    }
}
