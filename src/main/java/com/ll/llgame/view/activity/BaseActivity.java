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

    public void setStatusBarStyle() {
    }

    public void onContentViewSet() {
    }
}
