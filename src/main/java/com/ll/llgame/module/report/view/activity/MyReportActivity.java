package com.ll.llgame.module.report.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * My reports page.
 */
public class MyReportActivity extends BaseActivity {
}
