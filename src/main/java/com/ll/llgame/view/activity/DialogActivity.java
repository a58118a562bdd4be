package com.ll.llgame.view.activity;

/**
 * Host page for app dialogs.
 */
public class DialogActivity extends BaseActivity {
}
