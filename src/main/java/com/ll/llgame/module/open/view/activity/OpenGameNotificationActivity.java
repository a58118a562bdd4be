package com.ll.llgame.module.open.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Game server opening notification page.
 */
public class OpenGameNotificationActivity extends BaseActivity {
}
