package com.ll.llgame.module.reservation.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * My reserved games page.
 */
public class MyReservationGameList extends BaseActivity {
}
