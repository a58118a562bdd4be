package com.ll.llgame.module.message.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Received likes page.
 */
public class MyLikeMsgActivity extends BaseActivity {
}
