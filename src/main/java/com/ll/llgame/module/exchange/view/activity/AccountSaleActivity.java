package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Account sale page.
 */
public class AccountSaleActivity extends BaseActivity {
}
