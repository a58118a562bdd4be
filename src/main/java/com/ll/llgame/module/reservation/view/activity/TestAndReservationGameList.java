package com.ll.llgame.module.reservation.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Test and reservation games page.
 */
public class TestAndReservationGameList extends BaseActivity {
}
