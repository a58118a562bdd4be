package app.smallgame.ipc.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The view a {@link TaskPresenter} reports the small game's state to.
 */
public interface TaskView extends CallbackProvider {

    /** The player's talent page is known. */
    void setTalentUrl(@NonNull String talentUrl);

    /** A request failed; the message may be empty. */
    void showError(@NonNull String errorMsg);

    /**
     * The game's state: 6 with the game URL when it can be entered, 4 on an error and 3 when the
     * request could not be sent, both without a URL.
     */
    void showGameState(@Nullable String gameUrl, int state);

    /** The game may start. */
    void onStartSuccess();

    /** The season has ended; tip says so. */
    void showSeasonEndTip(@NonNull String tip);
}
