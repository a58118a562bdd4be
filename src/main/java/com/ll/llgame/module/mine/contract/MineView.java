package com.ll.llgame.module.mine.contract;

import com.ll.llgame.module.mine.data.MineUserInfoData;

import core.frame.base.host.PageHost;

/**
 * The mine tab as its presenter sees it.
 */
public interface MineView {

    PageHost getPageHost();

    void setUserInfo(MineUserInfoData data);

    /** A load of the user's data ended (with or without data). */
    void onLoadFinished();
}
