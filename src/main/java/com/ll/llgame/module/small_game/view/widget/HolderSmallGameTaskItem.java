/*
 * Binds a GameTaskItem to one task row; the three text views are looked up once in the constructor
 * and reused on every setData.
 */
package com.ll.llgame.module.small_game.view.widget;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import app.frame.GameTask;
import app.smallgame.ipc.model.GameTaskItem;

/**
 * A task row: the task's title and description, and its progress or that it is done.
 */
public class HolderSmallGameTaskItem extends BaseViewHolder<GameTaskItem> {

    private final TextView title;

    private final TextView desc;

    private final TextView progress;

    public HolderSmallGameTaskItem(View view) {
        super(view);
        title = view.findViewById(R.id.tv_task_title);
        desc = view.findViewById(R.id.tv_task_desc);
        progress = view.findViewById(R.id.tv_task_progress);
    }

    @Override
    public void setData(GameTaskItem data) {
        super.setData(data);
        GameTask task = data.getTask();
        title.setText(task.getTitle());
        desc.setText(task.getDesc());
        // A done task shows the done text; otherwise the task's progress and target fill the
        // progress string, so progress 3 and target 5 are passed in as 3 and 5.
        progress.setText(data.isDone() ? getString(R.string.small_game_task_done)
                : mContext.getString(R.string.small_game_task_progress, task.getProgress(), task.getTarget()));
    }
}
