/*
 * Spending version of the bill record list: it builds an OutlayRecordPresenter bound to this
 * fragment and shows the consume no-data text when the list is empty.
 */
package com.ll.llgame.module.bill.view.fragment;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import core.app.main.logic.bill.contract.RecordPresenter;
import core.app.main.logic.bill.presenter.OutlayRecordPresenter;

public final class OutlayRecordFragment extends BillRecordBaseFragment {

  @Override
  public RecordPresenter createPresenter() {
    return new OutlayRecordPresenter(this);
  }

  @Override
  public String getEmptyHint() {
    return getString(R.string.state_consume_record_no_data);
  }
}
