package com.ll.llgame.module.message.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * My posts page.
 */
public class MyPostActivity extends BaseActivity {
}
