package com.ll.llgame.module.exchange.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Page of the user's accounts for sale.
 */
public class AccountForSaleActivity extends BaseActivity {
}
