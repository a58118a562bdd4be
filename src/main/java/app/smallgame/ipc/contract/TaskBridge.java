package app.smallgame.ipc.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.TaskListLoader;

/**
 * Loads the small game's task list into a {@link TaskListLoader}.
 */
public interface TaskBridge {

    void attachView(@NonNull CallbackProvider view);

    void showTaskList(@Nullable TaskListLoader<?> loader, @NonNull String tips);
}
