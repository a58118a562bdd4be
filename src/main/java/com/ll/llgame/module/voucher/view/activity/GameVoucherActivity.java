/*
 * Shows one game's vouchers in a single unpaged list and keeps an anchor bar in step with it.
 * onCreate reads the game id and the optional encoded game data from the intent, builds the title
 * from the game's name, and gives the adapter a loader that asks the presenter for the whole list.
 * The presenter reports back through this view: setAnchorList fills the anchor bar and
 * moveToPosition scrolls the list. The scroll listener selects the anchor for the first visible
 * row, and getState hands the presenter this activity as the owner of its requests.
 */
package com.ll.llgame.module.voucher.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ll.llgame.module.voucher.view.adapter.VoucherListAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.AnchorIndicator;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.List;

import app.frame.AppInfoWrapper;
import app.frame.net.RequestOwner;
import app.voucher.contract.VoucherListView;
import app.voucher.presenter.VoucherListPresenter;
import lib.utils.core.log.LogUtils;

/**
 * A game's voucher page: the game's vouchers grouped by type, each group under its title, with an
 * anchor bar that jumps to a group and follows the group on top of the list. The game is the
 * extra INTENT_KEY_OF_GAME_ID, with its data in INTENT_KEY_OF_SOFT_DATA when given.
 */
public class GameVoucherActivity extends BaseActivity implements VoucherListView, RequestOwner {

    public static final String INTENT_KEY_OF_GAME_ID = "INTENT_KEY_OF_GAME_ID";
    public static final String INTENT_KEY_OF_SOFT_DATA = "INTENT_KEY_OF_SOFT_DATA";

    private static final String TAG = "GameVoucherActivity";

    public GPGameTitleBar titleBar;
    public AnchorIndicator anchorIndicator;
    public RecyclerView list;
    public LinearLayoutManager layoutManager;
    public VoucherListAdapter adapter;
    public VoucherListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_voucher);
        titleBar = findViewById(R.id.game_voucher_title_bar);
        anchorIndicator = findViewById(R.id.game_voucher_anchor);
        list = findViewById(R.id.game_voucher_list);

        // A missing id reads as 0, which is passed on to the presenter unchanged.
        long gameId = getIntent().getLongExtra(INTENT_KEY_OF_GAME_ID, 0L);
        AppInfoWrapper softData = readSoftData();
        presenter = new VoucherListPresenter(this);
        String appName = "";
        // Without game data the presenter gets none, and the title falls back to the plain title
        // below.
        if (softData != null) {
            presenter.setSoftData(softData);
            appName = softData.getBase().getAppName();
        }

        // An empty app name picks the plain title; otherwise the name is formatted into the titled
        // string.
        titleBar.getMidTitle().setText(TextUtils.isEmpty(appName) ? getString(R.string.game_voucher_title)
                : getString(R.string.game_voucher_title_with_name, appName));
        titleBar.setTitleBarBackgroundColor(getResources().getColor(android.R.color.white));
        titleBar.setLeftImgOnClickListener(view -> finish());

        adapter = new VoucherListAdapter();
        adapter.setEmptyText(getString(R.string.game_voucher_empty));
        // The false flag makes the list unpaged: the adapter loads once, the page index goes
        // unused, and a second page is never requested.
        adapter.setPageLoader((pageIndex, callback) -> presenter.fetchVouchers(gameId, callback), false);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step, so the anchor follows whichever row is at the top; a
                // position of -1 (no visible row) is passed on as is.
                anchorIndicator.selectByPosition(layoutManager.findFirstVisibleItemPosition());
            }
        });
        // Setting the adapter attaches it to the list, which starts the first load, so the loader
        // and the layout manager must already be in place.
        list.setAdapter(adapter);
    }

    /**
     * Returns null both when the extra is absent and when its bytes fail to parse (the parse error
     * is logged), so callers treat the two cases alike.
     */
    private AppInfoWrapper readSoftData() {
        byte[] bytes = getIntent().getByteArrayExtra(INTENT_KEY_OF_SOFT_DATA);
        if (bytes == null) {
            return null;
        }
        try {
            return AppInfoWrapper.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            LogUtils.e(TAG, "bad game data: " + e);
            return null;
        }
    }

    @Override
    public void moveToPosition(int position) {
        // An offset of 0 puts the row's top at the list's top, so a group jumped to from the
        // anchor bar starts at the top instead of just scrolling into view.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void setAnchorList(List<AnchorIndicator.Item> anchors) {
        anchorIndicator.setItems(anchors);
    }

    @Override
    public RequestOwner getState() {
        return this;
    }
}
