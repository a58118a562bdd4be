package com.ll.llgame.module.voucher.view.activity.voucher_detail;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Page of the games a voucher can be used in.
 */
public class VoucherSupportGameActivity extends BaseActivity {
}
