package com.ll.llgame.module.pay.api;

/**
 * Part of the billing stand-in (see app.module.pay.center.GPPayCenter): a recharge's result.
 * Codes 0 and 7 are paid; every other code is unpaid.
 */
public class GPPayResult {
    public int mErrCode;

    public GPPayResult(int errCode) {
        mErrCode = errCode;
    }
}
