package com.ll.llgame.module.pay.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Payment web page.
 */
public class PayWebViewActivity extends BaseActivity {
}
