package app.chat.contact;

/**
 * Hears changes of a chat contact's status, such as its group announcement being read.
 */
public interface ContactStatusObserver {

    /** The session's cached announcement was read and removed. */
    void onAnnounceRemoved(String sessionId);
}
