package com.ll.llgame.module.account.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * The signed-in user's profile page.
 */
public class MyInfoActivity extends BaseActivity {
}
