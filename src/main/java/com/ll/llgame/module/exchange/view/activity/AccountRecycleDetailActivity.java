/*
 * onCreate wires the title bar and the list, then parses the account from the intent's
 * RECYCLE_GAME_UIN bytes. Without a valid account it shows the failed text and loads nothing.
 * loadDetail fetches the account's offer. showDetail turns the reply into a header row and a
 * RecycleVoucherData whose callbacks lead to switchTab and recycle. recycle sends the request for
 * the chosen kind, guarded by the recycling flag. On success it toasts, opens the recycle records
 * and finishes.
 */
package com.ll.llgame.module.exchange.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ll.llgame.databinding.ActivityAccountRecycleDetailBinding;
import com.ll.llgame.module.exchange.adapter.RecycleDetailAdapter;
import com.ll.llgame.module.exchange.request.RecycleRequests;
import com.ll.llgame.view.activity.BaseActivity;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import java.util.ArrayList;
import java.util.List;

import app.common.jump.ViewJumpManager;
import app.frame.AppInfo;
import app.frame.GameUin;
import app.frame.RecycleDetailRsp;
import app.frame.RecycleRsp;
import app.frame.VoucherType;
import base.utils.ToastUtil;
import kotlin.Unit;
import lib.game.app.model.exchange.data.RecycleBaseData;
import lib.game.app.model.exchange.data.RecycleVoucherData;

/**
 * One account's recycle page (ViewJumpManager.openAccountRecycleDetail, with the account as
 * RECYCLE_GAME_UIN): the account's header and its voucher picker, from the backend's offer for
 * the account. A tab tap shows that voucher kind; the recycle button (once consignment is agreed,
 * when the account is recycled on consignment) recycles the account for the kind shown, then the
 * recycle records open and this page closes.
 */
public class AccountRecycleDetailActivity extends BaseActivity {

    public ActivityAccountRecycleDetailBinding binding;

    public final RecycleDetailAdapter adapter = new RecycleDetailAdapter();

    private final RecycleRequests requests = new RecycleRequests();

    /**
     * Parsed once in onCreate. Its uinId keys both the detail request and the recycle request.
     */
    private GameUin gameUin;

    /**
     * Null until the detail has loaded. The same object is the picker row in the adapter, so
     * changing its selected tab and notifying that row updates the picker.
     */
    private RecycleVoucherData voucherData;

    /**
     * True while a recycle request is in flight, so a second confirmation cannot send it twice.
     */
    private boolean recycling;

    /**
     * Set in onDestroy so that late detail replies leave the closed page's views alone.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountRecycleDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.accountRecycleDetailTitleBar.getMidTitle().setText(R.string.recycle_title);
        binding.accountRecycleDetailTitleBar.setTitleBarBackgroundColor(Color.WHITE);
        binding.accountRecycleDetailTitleBar.setLeftImgOnClickListener(view -> finish());

        binding.accountRecycleDetailList.setLayoutManager(new LinearLayoutManager(this));
        binding.accountRecycleDetailList.setAdapter(adapter);

        // A missing extra and bytes that do not parse as a GameUin both end with a null account.
        byte[] uin = getIntent().getByteArrayExtra("RECYCLE_GAME_UIN");
        try {
            gameUin = uin == null ? null : GameUin.parseFrom(uin);
        } catch (InvalidProtocolBufferException e) {
            gameUin = null;
        }
        if (gameUin == null) {
            showState(R.string.recycle_load_failed);
            return;
        }
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Gives the picker data, which stays null until a detail reply has been shown.
     */
    public RecycleVoucherData getVoucherData() {
        return voucherData;
    }

    private void loadDetail() {
        showState(R.string.recycle_loading);
        boolean sent = requests.loadDetail(gameUin.getUinId(), new RecycleRequests.Callback<RecycleDetailRsp>() {
            @Override
            public void onLoaded(RecycleDetailRsp reply) {
                if (!destroyed) {
                    showDetail(reply);
                }
            }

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

    private void showDetail(RecycleDetailRsp reply) {
        // The app name and package for the picker come from the base info of the account's soft
        // data.
        AppInfo app = reply.getAccount().getSoftData().getBase();
        voucherData = new RecycleVoucherData();
        voucherData.setAppName(app.getAppName());
        voucherData.setPkgName(app.getPkgName());
        voucherData.setConsignment(reply.getIsConsignment());
        voucherData.setUniversalTipsUrl(reply.getUniversalTipsUrl());
        voucherData.setCoolTipsUrl(reply.getCoolTipsUrl());
        voucherData.setUniversalVouchers(reply.getUniversalVouchersList());
        voucherData.setCoolVouchers(reply.getCoolVouchersList());
        // The picker reports taps and confirmations through Kotlin function types, so these Java
        // lambdas must return Unit.INSTANCE.
        voucherData.setOnVoucherTabSwitch(type -> {
            switchTab(type);
            return Unit.INSTANCE;
        });
        voucherData.setOnConsignmentConfirm((consignment, type) -> {
            recycle(consignment, type);
            return Unit.INSTANCE;
        });

        List<MultiItemEntity> rows = new ArrayList<>();
        // Header row built from the reply's account, with the not-new flag (false).
        rows.add(new RecycleBaseData(reply.getAccount().getSoftData(), reply.getAccount().getGameUin(), false));
        rows.add(voucherData);
        // The header is always first and the picker second; setNewData replaces any rows shown
        // before.
        adapter.setNewData(rows);
        binding.accountRecycleDetailState.setVisibility(View.GONE);
    }

    private void switchTab(VoucherType type) {
        // Tapping the tab that is already shown does nothing and skips a rebind.
        if (type == voucherData.getSelectedVoucherTab()) {
            return;
        }
        voucherData.setSelectedVoucherTab(type);
        // indexOf finds the picker row, and the "tab" payload rebinds only that row, so a holder
        // that reads payloads can switch just the tab.
        adapter.notifyItemChanged(adapter.getData().indexOf(voucherData), "tab");
    }

    private void recycle(boolean consignment, VoucherType type) {
        // Repeat confirmations are ignored while one request is pending.
        if (recycling) {
            return;
        }
        recycling = true;
        boolean sent = requests.recycle(gameUin.getUinId(), type, consignment, new RecycleRequests.Callback<RecycleRsp>() {
            @Override
            public void onLoaded(RecycleRsp reply) {
                // The flag is cleared before the page closes. A success then toasts, opens the
                // recycle records and finishes this page.
                recycling = false;
                ToastUtil.showRes(R.string.recycle_success);
                ViewJumpManager.openRecycleRecord();
                finish();
            }

            @Override
            public void onFailed(int code) {
                // On failure the flag is cleared so the player can try again; the page only toasts
                // and stays open.
                recycling = false;
                ToastUtil.showRes(R.string.recycle_failed);
            }
        });
        // An unsent request clears the flag and toasts at once, the same as a failed reply.
        if (!sent) {
            recycling = false;
            ToastUtil.showRes(R.string.recycle_failed);
        }
    }

    /**
     * Used for the loading text and the failed text; only the text differs.
     */
    private void showState(int textRes) {
        binding.accountRecycleDetailState.setText(textRes);
        binding.accountRecycleDetailState.setVisibility(View.VISIBLE);
    }
}
