package com.ll.llgame.module.message.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Page with a title, a text and a picture.
 */
public class TextAndPictureActivity extends BaseActivity {
}
