package com.ll.llgame.module.report.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Detail page of one report.
 */
public class MyReportDetailActivity extends BaseActivity {
}
