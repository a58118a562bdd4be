package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Info page of one game account.
 */
public class AccountInfoActivity extends BaseActivity {
}
