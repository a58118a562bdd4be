package app.chat.contact;

/**
 * Hears changes of a chat contact's status, such as its group announcement being read.
 */
public interface ContactStatusObserver {

    void onAnnounceRemoved(String sessionId);
}
