package com.ll.llgame.module.main.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

/**
 * The main screen.
 */
public class LLMainActivity extends AppCompatActivity {

    public static LLMainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
    }
}
