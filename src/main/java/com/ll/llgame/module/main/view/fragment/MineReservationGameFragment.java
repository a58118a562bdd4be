/*
 * Fills the hooks of MineGameListFragment for reserved games: the loader's reserved list, source
 * type 2 and sub-source type 0 on every row, and the reserved-empty text.
 */
package com.ll.llgame.module.main.view.fragment;

import com.ll.llgame.module.mine.presenter.MineGameListLoader;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * The mine tab's "已预约" list.
 */
public class MineReservationGameFragment extends MineGameListFragment {

    @Override
    protected int getListType() {
        return MineGameListLoader.LIST_RESERVED;
    }

    @Override
    protected int getSourceType() {
        return 2;
    }

    @Override
    protected int getSubSourceType() {
        return 0;
    }

    @Override
    protected int getEmptyTextRes() {
        return R.string.mine_game_reserved_empty;
    }
}
