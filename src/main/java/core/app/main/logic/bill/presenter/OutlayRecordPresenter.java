package core.app.main.logic.bill.presenter;

import core.app.main.logic.bill.contract.RecordView;

/**
 * The outlay list's presenter: the player's spending records.
 */
public class OutlayRecordPresenter extends BillRecordPresenter {

    public OutlayRecordPresenter(RecordView view) {
        super(view, TYPE_OUTLAY);
    }
}
