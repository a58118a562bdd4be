/*
 * onCreate inflates the binding, reads needScrollToFirstNew from the intent, and wires the title
 * bar, the records entry and the list. onResume then loads the accounts through RecycleRequests
 * every time the page shows. A reply is turned into RecycleBaseData rows for
 * RecycleAccountAdapter, and the state text shows loading, empty or failed. The destroyed flag,
 * set in onDestroy, keeps late replies from touching the views of a closed page.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.databinding.ActivityAccountRecycleBinding;
import com.ll.llgame.module.exchange.adapter.RecycleAccountAdapter;
import com.ll.llgame.module.exchange.request.RecycleRequests;
import com.ll.llgame.view.activity.BaseActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.ArrayList;
import java.util.List;

import app.common.jump.ViewJumpManager;
import app.frame.RecycleAccount;
import app.frame.RecycleAccountListRsp;
import lib.game.app.model.exchange.data.RecycleBaseData;

/**
 * Account recycle page (ViewJumpManager.openAccountRecycle, after login): the signed-in player's
 * game accounts that can be recycled, each a row with its game, account name and real recharge
 * that opens the account's recycle page. The list is loaded each time the page shows, so that it
 * follows recycles and redeems; with needScrollToFirstNew the first load scrolls to the first
 * account the player has not seen. The title bar's records entry opens the recycle records.
 */
public class AccountRecycleActivity extends BaseActivity {

    public ActivityAccountRecycleBinding binding;

    public final RecycleAccountAdapter adapter = new RecycleAccountAdapter();

    private final RecycleRequests requests = new RecycleRequests();

    /**
     * One-shot: it is cleared after the first successful load, so later reloads from onResume keep
     * the player's scroll position.
     */
    private boolean needScrollToFirstNew;

    /**
     * Set in onDestroy. The callbacks check it because a reply can arrive after the page is
     * closed.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountRecycleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        needScrollToFirstNew = getIntent().getBooleanExtra("needScrollToFirstNew", false);

        binding.accountRecycleTitleBar.getMidTitle().setText(R.string.recycle_title);
        binding.accountRecycleTitleBar.setTitleBarBackgroundColor(Color.WHITE);
        binding.accountRecycleTitleBar.setLeftImgOnClickListener(view -> finish());
        binding.accountRecycleRecords.setOnClickListener(view -> ViewJumpManager.openRecycleRecord());

        binding.accountRecycleList.setLayoutManager(new LinearLayoutManager(this));
        binding.accountRecycleList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAccounts();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    private void loadAccounts() {
        // The loading text only shows on an empty list, so a reload from onResume keeps the old
        // rows visible while it runs.
        if (adapter.getItemCount() == 0) {
            showState(R.string.recycle_loading);
        }
        boolean sent = requests.loadAccounts(new RecycleRequests.Callback<RecycleAccountListRsp>() {
            @Override
            public void onLoaded(RecycleAccountListRsp reply) {
                if (destroyed) {
                    return;
                }
                // Each account becomes a row, in the reply's order, holding its soft data, its
                // game uin and its isNew flag.
                List<RecycleBaseData> rows = new ArrayList<>();
                for (RecycleAccount account : reply.getAccountsList()) {
                    rows.add(new RecycleBaseData(account.getSoftData(), account.getGameUin(), account.getIsNew()));
                }
                // setNewData replaces the whole list, so accounts recycled since the last load
                // disappear.
                adapter.setNewData(rows);
                // An empty reply shows the empty text. Otherwise the state line is hidden, which
                // also clears an earlier loading or failed text.
                if (rows.isEmpty()) {
                    showState(R.string.recycle_accounts_empty);
                } else {
                    binding.accountRecycleState.setVisibility(View.GONE);
                }
                if (needScrollToFirstNew) {
                    needScrollToFirstNew = false;
                    // firstNewPosition gives -1 when no row is new, and then nothing scrolls. For
                    // example, with isNew false, true, true on rows 0 to 2, the list scrolls to
                    // row 1.
                    int first = adapter.firstNewPosition();
                    if (first >= 0) {
                        binding.accountRecycleList.scrollToPosition(first);
                    }
                }
            }

            @Override
            public void onFailed(int code) {
                // A failed reload shows the failed text, and rows from an earlier load stay in the
                // list.
                if (!destroyed) {
                    showState(R.string.recycle_load_failed);
                }
            }
        });
        // A request that could not be sent is shown as a load failure at once.
        if (!sent) {
            showState(R.string.recycle_load_failed);
        }
    }

    /**
     * Shared by the loading, empty and failed states; only the text changes between them.
     */
    private void showState(int textRes) {
        binding.accountRecycleState.setText(textRes);
        binding.accountRecycleState.setVisibility(View.VISIBLE);
    }
}
