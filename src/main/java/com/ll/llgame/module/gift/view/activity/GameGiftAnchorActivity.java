package com.ll.llgame.module.gift.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * A game's gift page.
 */
public class GameGiftAnchorActivity extends BaseActivity {
}
