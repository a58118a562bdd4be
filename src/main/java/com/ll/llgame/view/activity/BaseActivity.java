package com.ll.llgame.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's pages: applies the page's status bar style when the page is created.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle();
    }

    /**
     * Styles the status bar. The default keeps the theme's style; pages override it.
     */
    public void setStatusBarStyle() {
    }

    /**
     * Hook a page calls right after setContentView; the default does nothing.
     */
    public void onContentViewSet() {
    }
}
