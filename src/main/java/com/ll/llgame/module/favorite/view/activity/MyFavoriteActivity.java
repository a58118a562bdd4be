package com.ll.llgame.module.favorite.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * My favourites page.
 */
public class MyFavoriteActivity extends BaseActivity {
}
