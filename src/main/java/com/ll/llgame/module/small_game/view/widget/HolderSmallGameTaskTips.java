/*
 * Binds one task tip item to a list row. The constructor finds the row's text view once, and each
 * bind replaces its text with the item's tip, including when the holder is reused.
 */
package com.ll.llgame.module.small_game.view.widget;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.smallgame.ipc.model.TaskTipsItem;

/**
 * A row of text in the task list.
 */
public class HolderSmallGameTaskTips extends BaseViewHolder<TaskTipsItem> {

    private final TextView tips;

    public HolderSmallGameTaskTips(View view) {
        super(view);
        tips = view.findViewById(R.id.tv_task_tips);
    }

    @Override
    public void setData(TaskTipsItem data) {
        super.setData(data);
        tips.setText(data.getTips());
    }
}
