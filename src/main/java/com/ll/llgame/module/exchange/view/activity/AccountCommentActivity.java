package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Comment page for an account exchange order.
 */
public class AccountCommentActivity extends BaseActivity {
}
