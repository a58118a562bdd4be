package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Verification code page of the account exchange.
 */
public class AccountExchangeVerifyCodeActivity extends BaseActivity {
}
