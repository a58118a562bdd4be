package com.ll.llgame.module.task.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Try-play task page.
 */
public class TryPlayTaskActivity extends BaseActivity {
}
