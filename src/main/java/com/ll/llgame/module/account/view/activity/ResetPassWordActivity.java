package com.ll.llgame.module.account.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Password reset page.
 */
public class ResetPassWordActivity extends BaseActivity {
}
