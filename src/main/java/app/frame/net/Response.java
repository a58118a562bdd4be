package app.frame.net;

/**
 * A backend reply: its result code (0 = success) and the parsed reply message, if any.
 */
public final class Response {

    private final int code;
    private final Object data;

    public Response(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
