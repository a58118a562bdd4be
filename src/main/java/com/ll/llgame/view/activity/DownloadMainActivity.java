package com.ll.llgame.view.activity;

/**
 * Download manager page.
 */
public class DownloadMainActivity extends BaseActivity {
}
