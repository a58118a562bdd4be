package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Account recycle record page.
 */
public class RecycleRecordActivity extends BaseActivity {
}
