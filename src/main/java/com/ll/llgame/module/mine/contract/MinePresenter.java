package com.ll.llgame.module.mine.contract;

/**
 * Loads the mine tab's user data.
 */
public interface MinePresenter {

    void attach(MineView view);

    void refresh();
}
