package com.ll.llgame.module.game_detail.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * A game's account exchange page.
 */
public class GameAccountExchangeActivity extends BaseActivity {
}
