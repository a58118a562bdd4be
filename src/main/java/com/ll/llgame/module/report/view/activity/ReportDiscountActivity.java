package com.ll.llgame.module.report.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Discount report page.
 */
public class ReportDiscountActivity extends BaseActivity {
}
