package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Detail page of a game account on sale.
 */
public class AccountDetailActivity extends BaseActivity {
}
