/*
 * Fills the hooks of MineGameListFragment for games being played: the loader's playing list,
 * source type 1 and sub-source type 1 on every row, and the playing-empty text.
 */
package com.ll.llgame.module.main.view.fragment;

import com.ll.llgame.module.mine.presenter.MineGameListLoader;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * The mine tab's "正在玩" list.
 */
public class MinePlayingGameFragment extends MineGameListFragment {

    @Override
    protected int getListType() {
        return MineGameListLoader.LIST_PLAYING;
    }

    @Override
    protected int getSourceType() {
        return 1;
    }

    @Override
    protected int getSubSourceType() {
        return 1;
    }

    @Override
    protected int getEmptyTextRes() {
        return R.string.mine_game_playing_empty;
    }
}
