package com.ll.llgame.module.mine.contract;

/**
 * Loads the mine tab's user data.
 */
public interface MinePresenter {

    /** Takes the view and loads its data. */
    void attach(MineView view);

    /** Loads the user's data again. */
    void refresh();
}
