package com.ll.llgame.module.reservation.view.activity;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * Test and reservation games page: the player's reservations and the games in test or open for
 * reservation.
 */
public class TestAndReservationGameList extends BaseReservationGameList {

    @Override
    protected int getTitleRes() {
        return R.string.test_reservation_title;
    }

    @Override
    protected int getListType() {
        return 1;
    }
}
