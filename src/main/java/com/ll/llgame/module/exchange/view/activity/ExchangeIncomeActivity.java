package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Account exchange income page.
 */
public class ExchangeIncomeActivity extends BaseActivity {
}
