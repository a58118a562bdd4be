package com.ll.llgame.module.mine.contract;

import com.ll.llgame.module.mine.data.MineUserInfoData;

import core.frame.base.host.PageHost;

/**
 * The mine tab as its presenter sees it.
 */
public interface MineView {

    PageHost getPageHost();

    void setUserInfo(MineUserInfoData data);

    void onLoadFinished();
}
