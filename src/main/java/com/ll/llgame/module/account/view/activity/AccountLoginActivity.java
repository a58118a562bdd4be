package com.ll.llgame.module.account.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Account and password login page.
 */
public class AccountLoginActivity extends BaseActivity {
}
