/*
 * Subclasses pick the list through four hooks; everything else lives here. load() checks sign-in,
 * asks the loader for the subclass's list type, and turns each MineGame into a MineGameData
 * stamped with the subclass's source pair. showRows then gives those rows to the adapter with one
 * tips row appended. EventBus and LoginManager registrations are made in onViewCreated and removed
 * in onDestroyView, so they last exactly as long as the view that load() writes into.
 */
package com.ll.llgame.module.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ll.llgame.databinding.FragmentCommonListBinding;
import com.ll.llgame.module.common.model.RefreshMineEvent;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.main.view.adapter.MineGameAdapter;
import com.ll.llgame.module.mine.presenter.MineGameListLoader;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.basic.util.DensityUtil;
import app.common.jump.UserInfoManager;
import app.common.login.LoginListener;
import app.common.login.LoginManager;
import app.proto.model.MineGame;
import common.game.app.module.main.data.BottomTipsData;
import common.game.app.module.main.data.MineGameData;
import core.list.adapter.base.paging.data.ItemData;

/**
 * One of the mine tab's game lists: the signed-in player's games of one kind, loaded when the page
 * first shows and again on a pull-to-refresh of the tab (RefreshMineEvent) or a sign-in, ending in
 * a tips row ("no more", the list's empty text, or a sign-in prompt).
 */
public abstract class MineGameListFragment extends BasePageFragment implements LoginListener {

    private FragmentCommonListBinding binding;
    /**
     * Adapter and loader are created with the fragment, not with its view, so a recreated view is
     * attached to the same adapter.
     */
    private final MineGameAdapter adapter = new MineGameAdapter();
    private final MineGameListLoader loader = new MineGameListLoader();

    /**
     * Passed to the loader to choose which list is fetched.
     */
    protected abstract int getListType();

    /**
     * This value and getSubSourceType are copied onto every game row built in load().
     */
    protected abstract int getSourceType();

    protected abstract int getSubSourceType();

    /**
     * Used as the tips text only when the list loads with no games.
     */
    protected abstract int getEmptyTextRes();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentCommonListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.fragmentCommonList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.fragmentCommonList.setAdapter(adapter);
        // Each view registers once here and unregisters once in onDestroyView; EventBus refuses a
        // second registration of the same subscriber.
        EventBus.getDefault().register(this);
        LoginManager.getInstance().addLoginListener(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        LoginManager.getInstance().removeLoginListener(this);
        super.onDestroyView();
    }

    @Override
    public void onPageLazyStart() {
        super.onPageLazyStart();
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMine(RefreshMineEvent event) {
        load();
    }

    @Override
    public void onLoginStateChanged(int state) {
        // Only a change to the signed-in state reloads. Other states leave the rows as they are
        // until the next refresh or page start.
        if (state == LoginManager.STATE_LOGIN) {
            load();
        }
    }

    private void load() {
        // Signed out: no request is made, and the list holds only the sign-in tips row.
        if (!UserInfoManager.getUserInfo().isLogined()) {
            showRows(new ArrayList<>(), getString(R.string.mine_game_login_tips));
            return;
        }
        loader.load(getListType(), this, new MineGameListLoader.Callback() {
            @Override
            public void onLoaded(List<MineGame> games) {
                // The reply can arrive after the fragment left its activity. getString and
                // requireContext in showRows would then throw, so the reply is dropped.
                if (!isAdded()) {
                    return;
                }
                List<ItemData> rows = new ArrayList<>();
                for (MineGame game : games) {
                    MineGameData row = new MineGameData();
                    row.setSoftData(game.getSoftData());
                    row.setSourceType(getSourceType());
                    row.setSubSourceType(getSubSourceType());
                    row.setReserveType(game.getReserveType());
                    row.setServerName(game.getSoftData().getServerName());
                    rows.add(row);
                }
                // Example: three games give three game rows and a "no more" row with a 10dp
                // margin. No games give only the list's empty text, with a 60dp margin.
                showRows(rows, getString(rows.isEmpty() ? getEmptyTextRes()
                        : R.string.mine_game_no_more));
            }

            @Override
            public void onFailed() {
                if (!isAdded()) {
                    return;
                }
                // A failure replaces whatever was shown with the failure tips alone.
                showRows(new ArrayList<>(), getString(R.string.mine_game_load_failed));
            }
        });
    }

    /**
     * Appends the tips row to the list it is given, so callers pass a fresh list. setNewData then
     * replaces all adapter rows. The margin is 60dp when the tips row stands alone and 10dp under
     * games.
     */
    private void showRows(List<ItemData> rows, String tips) {
        BottomTipsData tipsRow = new BottomTipsData();
        tipsRow.setText(tips);
        tipsRow.setTopMargin(DensityUtil.dip2px(requireContext(), rows.isEmpty() ? 60f : 10f));
        rows.add(tipsRow);
        adapter.setNewData(rows);
    }
}
