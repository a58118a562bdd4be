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

    /** The result of every recharge that a test has not set: cancelled, nothing paid. */
    public static final int CODE_UNPAID = -1;

    private static final GPPayCenter SINGLETON = new GPPayCenter();

    private IGPPayObsv payObserver;

    private Integer resultForTest;

    private GPPayCenter() {
    }

    public static GPPayCenter getSingleton() {
        return SINGLETON;
    }

    /** The observer told the next recharge's result; a later call replaces it. */
    public void setPayObserver(IGPPayObsv observer) {
        payObserver = observer;
    }

    /** For tests only: the result code the next recharge reports, used once. */
    public void setResultForTest(int errCode) {
        resultForTest = errCode;
    }

    /**
     * Called by the recharge page as it closes: tells the observer the result once (the test's
     * result if one is set, else {@link #CODE_UNPAID}) and forgets the observer.
     */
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
