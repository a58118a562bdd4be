package com.ll.llgame.module.account.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Forgotten password page.
 */
public class ForgetPasswordActivity extends BaseActivity {
}
