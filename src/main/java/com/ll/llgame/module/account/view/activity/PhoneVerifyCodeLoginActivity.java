package com.ll.llgame.module.account.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Login page with a phone verification code.
 */
public class PhoneVerifyCodeLoginActivity extends BaseActivity {
}
