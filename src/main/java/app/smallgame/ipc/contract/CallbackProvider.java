package app.smallgame.ipc.contract;

import androidx.annotation.Nullable;

import app.frame.net.RequestOwner;

/**
 * Supplies the page a request is made for.
 */
public interface CallbackProvider {

    @Nullable
    RequestOwner getRequestOwner();
}
