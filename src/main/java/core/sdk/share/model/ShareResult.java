package core.sdk.share.model;

/**
 * The result of one share: which share ({@link ShareInfo#getId()}), on which channel, and its
 * status.
 */
public class ShareResult {

    public static final int STATUS_CANCEL = 1;

    public static final int STATUS_SUCCESS = 2;

    public static final int STATUS_FAILURE = 3;

    private int status;

    private String id;

    private int channel;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
