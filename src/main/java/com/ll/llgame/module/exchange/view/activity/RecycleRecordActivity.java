/*
 * Shows a list of recycle records and lets the player redeem one of them. onCreate sets up the
 * title bar and the list, then calls loadRecords. Its callback turns each RecycleLogItem into a
 * RecycleRecordData built with this activity, which implements the holder's RecordClickListener,
 * so a tap on a row's redeem button arrives in onRecordClick. Confirming the dialog calls redeem,
 * and a successful redeem calls loadRecords again, which replaces the adapter's rows. The
 * destroyed flag, set in onDestroy, is checked before request callbacks touch the views, because a
 * reply can arrive after the page has finished.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.databinding.ActivityRecycleRecordBinding;
import com.ll.llgame.module.exchange.adapter.RecycleRecordAdapter;
import com.ll.llgame.module.exchange.request.RecycleRequests;
import com.ll.llgame.module.exchange.view.widget.holder.HolderRecycleRecordItem;
import com.ll.llgame.view.activity.BaseActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.ArrayList;
import java.util.List;

import app.frame.RecycleLogItem;
import app.frame.RecycleRecordListRsp;
import app.frame.RecycleRedeemRsp;
import app.widget.dialog.DialogConfig;
import app.widget.dialog.DialogManager;
import base.utils.ToastUtil;
import lib.game.app.model.exchange.data.RecycleRecordData;

/**
 * Account recycle record page (ViewJumpManager.openRecycleRecord, after login): the signed-in
 * player's recycle records from the backend, newest first. A record that can still be redeemed
 * has a redeem button; after the player confirms, the account is taken back and the records are
 * loaded again. A hint stands over the list while it loads, when it is empty and when loading
 * failed.
 */
public class RecycleRecordActivity extends BaseActivity implements HolderRecycleRecordItem.RecordClickListener {

    /**
     * Null until onCreate inflates the layout; showState and the request callbacks read their
     * views through it.
     */
    public ActivityRecycleRecordBinding binding;

    /**
     * Holds the rows shown; loadRecords reads its item count to decide whether the loading hint is
     * needed.
     */
    public final RecycleRecordAdapter adapter = new RecycleRecordAdapter();

    private final RecycleRequests requests = new RecycleRequests();

    /**
     * Set in onDestroy and read by the request callbacks, so a late reply leaves the views of a
     * finished page alone.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecycleRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.recycleRecordTitleBar.getMidTitle().setText(R.string.recycle_records_title);
        binding.recycleRecordTitleBar.setTitleBarBackgroundColor(Color.WHITE);
        binding.recycleRecordTitleBar.setLeftImgOnClickListener(view -> finish());

        binding.recycleRecordList.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleRecordList.setAdapter(adapter);
        loadRecords();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    private void loadRecords() {
        // Only an empty list gets the loading hint; when the list reloads after a redeem, the old
        // rows stay visible until the reply replaces them.
        if (adapter.getItemCount() == 0) {
            showState(R.string.recycle_loading);
        }
        // A false return means the request was not sent, so the failure hint is shown at once
        // below.
        boolean sent = requests.loadRecords(new RecycleRequests.Callback<RecycleRecordListRsp>() {
            @Override
            public void onLoaded(RecycleRecordListRsp reply) {
                if (destroyed) {
                    return;
                }
                // Each backend record becomes one row, in the reply's order, and each row is given
                // this activity so its redeem button can reach onRecordClick.
                List<RecycleRecordData> rows = new ArrayList<>();
                for (RecycleLogItem record : reply.getRecordsList()) {
                    rows.add(new RecycleRecordData(record, RecycleRecordActivity.this));
                }
                // setNewData replaces all rows, so after a redeem, records the backend no longer
                // returns drop out of the list.
                adapter.setNewData(rows);
                if (rows.isEmpty()) {
                    showState(R.string.recycle_records_empty);
                } else {
                    binding.recycleRecordPageState.setVisibility(View.GONE);
                }
            }

            // The code is not shown to the player; every failure gets the same hint, placed over
            // any rows already listed.
            @Override
            public void onFailed(int code) {
                if (!destroyed) {
                    showState(R.string.recycle_load_failed);
                }
            }
        });
        if (!sent) {
            showState(R.string.recycle_load_failed);
        }
    }

    private void showState(int textRes) {
        binding.recycleRecordPageState.setText(textRes);
        binding.recycleRecordPageState.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for confirmation before redeeming; appName is filled into the dialog text, and only the
     * positive button goes on to redeem with the record id.
     */
    @Override
    public void onRecordClick(long id, String appName, String pkgName) {
        DialogConfig config = new DialogConfig();
        config.setTitle(getString(R.string.recycle_redeem_title));
        config.setContent(getString(R.string.recycle_redeem_content, appName));
        config.setPositiveText(getString(R.string.recycle_redeem_confirm));
        config.setNegativeText(getString(R.string.recycle_redeem_cancel));
        config.setListener(new DialogConfig.OnDialogClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                // The dialog is dismissed before the request starts, so it is gone while the
                // redeem is in progress.
                dialog.dismiss();
                redeem(id);
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        });
        DialogManager.show(this, config);
    }

    /**
     * Sends the redeem request for one record. Success shows a toast and reloads the list if the
     * page still exists; a failed reply and a request that could not be sent both show the same
     * failure toast.
     */
    private void redeem(long recordId) {
        boolean sent = requests.redeem(recordId, new RecycleRequests.Callback<RecycleRedeemRsp>() {
            @Override
            public void onLoaded(RecycleRedeemRsp reply) {
                ToastUtil.showRes(R.string.recycle_redeem_success);
                if (!destroyed) {
                    loadRecords();
                }
            }

            @Override
            public void onFailed(int code) {
                ToastUtil.showRes(R.string.recycle_redeem_failed);
            }
        });
        if (!sent) {
            ToastUtil.showRes(R.string.recycle_redeem_failed);
        }
    }
}
