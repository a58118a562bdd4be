package app.frame.net;

/**
 * A request's callback together with its page's request parameters; forwards the reply to the
 * callback.
 */
public class NetRequest extends CallbackRequest {

    private final RequestParams params;

    public NetRequest(ResponseCallback callback, RequestParams params) {
        super(callback, params);
        this.params = params;
    }

    public RequestParams getParams() {
        return params;
    }
}
