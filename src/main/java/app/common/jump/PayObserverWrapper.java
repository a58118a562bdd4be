/*
 * Pay observer that rechargeLoggedIn installs on GPPayCenter. When a payment finishes with error
 * code 0 or 7, it shows the recharge success dialog. It then passes the same result on to the
 * caller's observer when one was given.
 */
package app.common.jump;

import android.content.Context;

import com.ll.llgame.module.pay.api.GPPayResult;
import com.ll.llgame.module.pay.api.IGPPayObsv;

public final class PayObserverWrapper implements IGPPayObsv {
    public final Context context;
    public final IGPPayObsv obsv;

    public PayObserverWrapper(Context context, IGPPayObsv obsv) {
        this.context = context;
        this.obsv = obsv;
    }

    @Override
    public final void onPayFinish(GPPayResult result) {
        int errCode = result.mErrCode;
        if (errCode == 7 || errCode == 0) {
            // 显示交易成功对话框
            ViewJumpManager.INSTANCE.showRechargeSuccess(context);
        }

        //监听paySDK支付完成
        if (null != obsv) {
            obsv.onPayFinish(result);
        }
    }
}
