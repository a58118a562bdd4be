package com.ll.llgame.module.settings.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Settings page.
 */
public class SettingActivity extends BaseActivity {
}
