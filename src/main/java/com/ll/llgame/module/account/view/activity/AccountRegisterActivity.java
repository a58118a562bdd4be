package com.ll.llgame.module.account.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Account registration page.
 */
public class AccountRegisterActivity extends BaseActivity {
}
