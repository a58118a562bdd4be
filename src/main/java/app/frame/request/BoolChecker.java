package app.frame.request;

import app.frame.net.RequestOwner;

/**
 * A request's owner that can tell whether it still wants the reply.
 */
public interface BoolChecker extends RequestOwner {

    boolean isValid();
}
