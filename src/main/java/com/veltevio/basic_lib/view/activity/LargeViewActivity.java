package com.veltevio.basic_lib.view.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Large picture viewer page.
 */
public class LargeViewActivity extends AppCompatActivity {
}
