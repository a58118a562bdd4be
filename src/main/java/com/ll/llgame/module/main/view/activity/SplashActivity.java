/*
 * Inflates the splash layout through view binding, then posts the start of the main screen on the
 * root view so it runs after onCreate returns. finish() keeps the splash out of the back stack.
 */
package com.ll.llgame.module.main.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ll.llgame.databinding.ActivitySplashBinding;

/**
 * The launcher: shows the splash, then opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().post(() -> {
            startActivity(new Intent(this, LLMainActivity.class));
            finish();
        });
    }
}
