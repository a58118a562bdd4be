package com.ll.llgame.module.message.view.activity;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * My questions and answers page.
 */
public class MyQuestionAndAnswerActivity extends BaseActivity {
}
