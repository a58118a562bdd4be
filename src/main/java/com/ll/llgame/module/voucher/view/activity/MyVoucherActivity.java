package com.ll.llgame.module.voucher.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * My vouchers page.
 */
public class MyVoucherActivity extends BaseActivity {
}
