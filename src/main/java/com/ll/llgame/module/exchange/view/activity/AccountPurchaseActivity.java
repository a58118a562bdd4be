package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Account purchase page.
 */
public class AccountPurchaseActivity extends BaseActivity {
}
