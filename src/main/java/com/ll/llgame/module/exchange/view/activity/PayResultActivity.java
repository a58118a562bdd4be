package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Payment result page.
 */
public class PayResultActivity extends BaseActivity {
}
