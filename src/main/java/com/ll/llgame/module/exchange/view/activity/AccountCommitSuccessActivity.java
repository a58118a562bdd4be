package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Page shown after an account for sale is submitted.
 */
public class AccountCommitSuccessActivity extends BaseActivity {
}
