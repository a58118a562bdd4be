/*
 * Wraps one backend GameTask as a row of the task list, with a fixed row type and a test of
 * whether its progress is done.
 */
package app.smallgame.ipc.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.frame.GameTask;

/**
 * A task row of the small game's task list.
 */
public class GameTaskItem implements MultiItemEntity {

    public static final int TYPE = 1;

    private final GameTask task;

    public GameTaskItem(GameTask task) {
        this.task = task;
    }

    public GameTask getTask() {
        return task;
    }

    public boolean isDone() {
        // Done once progress reaches the target: progress 3 with target 3 is done, and a target of
        // 0 counts as done from the start.
        return task.getProgress() >= task.getTarget();
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
