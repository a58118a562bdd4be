package com.ll.llgame.module.my_income.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * My income page.
 */
public class MyIncomeActivity extends BaseActivity {
}
