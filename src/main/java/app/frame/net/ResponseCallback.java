package app.frame.net;

/**
 * Receives a backend reply on the main thread.
 */
public interface ResponseCallback {

    void onSuccess(Response response);

    void onError(Response response);

    default void onProgress(int progress, int total) {
    }
}
