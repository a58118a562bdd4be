package app.smallgame.ipc.contract;

import androidx.annotation.NonNull;

/**
 * Loads the small game's state for a {@link TaskView}.
 */
public interface TaskPresenter {

    void attachView(@NonNull TaskView view);

    /** Drops the view; later results are not reported. */
    void onDestroy();

    /** Asks for the player's talent page. */
    void checkTalent();

    /** Asks whether the game can be entered and where. */
    void loadTaskList();

    /** Asks to start the game. */
    void startGame();
}
