package com.ll.llgame.module.bill.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Bill page (recharge and spending records).
 */
public class BillActivity extends BaseActivity {
}
