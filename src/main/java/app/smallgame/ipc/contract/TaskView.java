package app.smallgame.ipc.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.data.GameDetail;

/**
 * The view a {@link TaskPresenter} reports the small game's state to.
 */
public interface TaskView extends CallbackProvider {

    void setTalentUrl(@NonNull String talentUrl);

    void showError(@NonNull String errorMsg);

    void showGameState(@Nullable String gameUrl, int state);

    void onStartSuccess();

    void showSeasonEndTip(@NonNull String tip);

    default void onInfoLoaded(@Nullable GameDetail res, int errorCode) {
    }
}
