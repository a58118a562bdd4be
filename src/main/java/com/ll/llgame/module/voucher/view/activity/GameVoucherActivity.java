package com.ll.llgame.module.voucher.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * A game's voucher page.
 */
public class GameVoucherActivity extends BaseActivity {
}
