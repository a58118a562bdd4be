package com.ll.llgame.module.my_income.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Income withdrawal page.
 */
public class WithdrawActivity extends BaseActivity {
}
