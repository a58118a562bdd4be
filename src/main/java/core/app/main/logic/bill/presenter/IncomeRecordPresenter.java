package core.app.main.logic.bill.presenter;

import core.app.main.logic.bill.contract.RecordView;

/**
 * The income list's presenter: the player's recharge records.
 */
public class IncomeRecordPresenter extends BillRecordPresenter {

    public IncomeRecordPresenter(RecordView view) {
        super(view, TYPE_INCOME);
    }
}
