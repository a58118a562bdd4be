/*
 * Income version of the bill record list: it builds an IncomeRecordPresenter bound to this
 * fragment and shows the recharge no-data text when the list is empty.
 */
package com.ll.llgame.module.bill.view.fragment;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import core.app.main.logic.bill.contract.RecordPresenter;
import core.app.main.logic.bill.presenter.IncomeRecordPresenter;

public final class IncomeRecordFragment extends BillRecordBaseFragment {
  @Override
  public RecordPresenter createPresenter() {
    return new IncomeRecordPresenter(this);
  }

  @Override
  public String getEmptyHint() {
    return getString(R.string.state_recharge_record_no_data);
  }
}
