package com.ll.llgame.module.game_detail.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Game detail page.
 */
public class GameDetailActivity extends BaseActivity {
}
