/*
 * Fills the hooks of MineGameListFragment for followed games: the loader's followed list, source
 * type 1 and sub-source type 2 on every row, and the followed-empty text.
 */
package com.ll.llgame.module.main.view.fragment;

import com.ll.llgame.module.mine.presenter.MineGameListLoader;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * The mine tab's "已关注" list.
 */
public class MineFavoriteGameFragment extends MineGameListFragment {

    @Override
    protected int getListType() {
        return MineGameListLoader.LIST_FOLLOWED;
    }

    @Override
    protected int getSourceType() {
        return 1;
    }

    @Override
    protected int getSubSourceType() {
        return 2;
    }

    @Override
    protected int getEmptyTextRes() {
        return R.string.mine_game_followed_empty;
    }
}
