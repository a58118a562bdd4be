package chat.message.callback;

/**
 * Receives the result of an announcement status check: whether the session has an unread,
 * unexpired announcement.
 */
public interface AnnounceStatusCallback {

    void onStatusResult(boolean hasAnnounce);
}
