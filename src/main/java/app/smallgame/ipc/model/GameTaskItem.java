package app.smallgame.ipc.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.frame.GameTask;

/**
 * A task row of the small game's task list.
 */
public class GameTaskItem implements MultiItemEntity {

    /** The view type of a task row. */
    public static final int TYPE = 1;

    private final GameTask task;

    public GameTaskItem(GameTask task) {
        this.task = task;
    }

    public GameTask getTask() {
        return task;
    }

    /** True when the task's progress has reached its target. */
    public boolean isDone() {
        return task.getProgress() >= task.getTarget();
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
