package app.frame.net;

/**
 * A request's callback together with the page it is made for; forwards the reply to the callback.
 */
public class CallbackRequest implements ResponseCallback {

    private final ResponseCallback callback;
    private final RequestOwner owner;

    public CallbackRequest(ResponseCallback callback, RequestOwner owner) {
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response response) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(Response response) {
        callback.onError(response);
    }

    @Override
    public void onProgress(int progress, int total) {
        callback.onProgress(progress, total);
    }
}
