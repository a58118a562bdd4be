/*
 * A single shared click listener that, on every click, calls backToApp on the WebViewHolder
 * singleton and ignores the clicked view.
 */
package com.ll.llgame.module.small_game.view.activity;

import android.view.View;

import app.game.limit.WebViewHolder;

public final class DismissClickListener implements View.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(View view) {
        WebViewHolder.Companion.getInstance().backToApp();
    }
}
