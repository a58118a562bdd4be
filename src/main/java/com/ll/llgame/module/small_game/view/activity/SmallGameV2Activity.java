package com.ll.llgame.module.small_game.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Small game entry page for the v2 game SDK.
 */
public class SmallGameV2Activity extends BaseActivity {
}
