package com.ll.llgame.module.gp_pay.ui;

import android.app.Activity;
import android.os.Bundle;

import app.module.pay.center.GPPayCenter;

/**
 * Part of the billing stand-in (see app.module.pay.center.GPPayCenter): the recharge page. It
 * shows nothing and finishes at once; when it is destroyed the pay center reports the result
 * (unpaid unless a test set it), so whatever the observer shows lands on the page below.
 */
public class RechargeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GPPayCenter.getSingleton().finishPay();
    }
}
