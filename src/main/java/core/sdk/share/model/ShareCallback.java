package core.sdk.share.model;

/**
 * Receives the result of one share.
 */
public interface ShareCallback {

    void onResult(ShareResult result);
}
