package com.ll.llgame.module.game_detail.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * A game's events page.
 */
public class GameActivityActivity extends BaseActivity {
}
