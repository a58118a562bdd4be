package com.ll.llgame.module.settings.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Feedback page.
 */
public class FeedbackActivity extends BaseActivity {
}
