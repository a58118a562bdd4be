package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Order detail page.
 */
public class OrderFormDetailActivity extends BaseActivity {
}
