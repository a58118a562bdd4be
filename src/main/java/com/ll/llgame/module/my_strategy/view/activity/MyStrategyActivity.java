package com.ll.llgame.module.my_strategy.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * My strategy posts page.
 */
public class MyStrategyActivity extends BaseActivity {
}
