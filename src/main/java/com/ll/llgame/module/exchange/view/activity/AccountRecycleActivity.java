package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Account recycle page.
 */
public class AccountRecycleActivity extends BaseActivity {
}
