package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Payment page for buying an account.
 */
public class PayAccountActivity extends BaseActivity {
}
