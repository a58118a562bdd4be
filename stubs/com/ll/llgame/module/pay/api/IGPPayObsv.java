package com.ll.llgame.module.pay.api;

/**
 * Part of the billing stand-in (see app.module.pay.center.GPPayCenter): told the result of a
 * recharge when the recharge page closes.
 */
public interface IGPPayObsv {
    void onPayFinish(GPPayResult result);
}
