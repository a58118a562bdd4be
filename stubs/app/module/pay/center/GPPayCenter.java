package app.module.pay.center;

import com.ll.llgame.module.pay.api.GPPayResult;
import com.ll.llgame.module.pay.api.IGPPayObsv;

/**
 * A plain stand-in of the billing service, which is not rebuilt. It never takes money: each time
 * the recharge page (com.ll.llgame.module.gp_pay.ui.RechargeActivity) closes, the observer set
 * here is told the result {@link #CODE_UNPAID} (the user left without paying), unless a test has
 * set the next result with {@link #setResultForTest(int)}. No start path, setting or date makes
 * it pay on its own.
 */
public final class GPPayCenter {

    public static final int CODE_UNPAID = -1;

    private static final GPPayCenter SINGLETON = new GPPayCenter();

    private IGPPayObsv payObserver;

    private Integer resultForTest;

    private GPPayCenter() {
    }

    public static GPPayCenter getSingleton() {
        return SINGLETON;
    }

    public void setPayObserver(IGPPayObsv observer) {
        payObserver = observer;
    }

    public void setResultForTest(int errCode) {
        resultForTest = errCode;
    }

    public void finishPay() {
        int code = resultForTest != null ? resultForTest : CODE_UNPAID;
        resultForTest = null;
        IGPPayObsv observer = payObserver;
        payObserver = null;
        if (observer != null) {
            observer.onPayFinish(new GPPayResult(code));
        }
    }
}
