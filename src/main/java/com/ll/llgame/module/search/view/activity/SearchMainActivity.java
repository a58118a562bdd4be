package com.ll.llgame.module.search.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Search page.
 */
public class SearchMainActivity extends BaseActivity {
}
