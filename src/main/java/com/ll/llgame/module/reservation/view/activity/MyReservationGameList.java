package com.ll.llgame.module.reservation.view.activity;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * My reserved games page: the player's reservations and the games open for reservation that the
 * player has not reserved yet.
 */
public class MyReservationGameList extends BaseReservationGameList {

    @Override
    protected int getTitleRes() {
        return R.string.my_reservation_title;
    }

    @Override
    protected int getListType() {
        return 2;
    }
}
