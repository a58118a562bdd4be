package backend;

import com.google.protobuf.MessageLite;

/**
 * One request the backend stand-in received: its method and full URL, the envelope's command
 * (0 when the body was no envelope) and the parsed inner message (null when the command is unknown
 * or the request carried none).
 */
public final class SeenRequest {

    public final String method;
    public final String url;
    public final int command;
    public final MessageLite message;

    SeenRequest(String method, String url, int command, MessageLite message) {
        this.method = method;
        this.url = url;
        this.command = command;
        this.message = message;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public int getCommand() {
        return command;
    }

    public MessageLite getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return method + " " + url + " command=" + command + (message == null ? "" : " " + message);
    }
}
