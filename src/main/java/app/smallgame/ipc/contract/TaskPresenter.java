package app.smallgame.ipc.contract;

import androidx.annotation.NonNull;

/**
 * Loads the small game's state for a {@link TaskView}.
 */
public interface TaskPresenter {

    void attachView(@NonNull TaskView view);

    void onDestroy();

    void checkTalent();

    void loadGameState();

    void startGame();
}
