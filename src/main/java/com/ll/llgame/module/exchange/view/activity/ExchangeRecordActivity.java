package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Account exchange record page.
 */
public class ExchangeRecordActivity extends BaseActivity {
}
