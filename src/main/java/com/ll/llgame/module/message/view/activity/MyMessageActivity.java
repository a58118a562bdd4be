package com.ll.llgame.module.message.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Message centre page.
 */
public class MyMessageActivity extends BaseActivity {
}
