package app.frame.net;

/**
 * The page a request is made for.
 */
public interface RequestOwner {
}
