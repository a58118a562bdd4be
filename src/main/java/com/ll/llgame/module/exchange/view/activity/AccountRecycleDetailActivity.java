package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Detail page of an account recycle.
 */
public class AccountRecycleDetailActivity extends BaseActivity {
}
