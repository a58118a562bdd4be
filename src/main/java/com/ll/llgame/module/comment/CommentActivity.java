package com.ll.llgame.module.comment;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * Game comment page.
 */
public class CommentActivity extends BaseActivity {
}
