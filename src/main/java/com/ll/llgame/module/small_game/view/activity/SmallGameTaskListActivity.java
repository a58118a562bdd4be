package com.ll.llgame.module.small_game.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Small game task list page.
 */
public class SmallGameTaskListActivity extends BaseActivity {
}
