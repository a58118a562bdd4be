package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Search page of the account exchange.
 */
public class AccountExchangeSearchMainActivity extends BaseActivity {
}
