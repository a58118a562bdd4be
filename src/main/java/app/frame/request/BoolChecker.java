package app.frame.request;

import app.frame.net.RequestOwner;

/**
 * A request's owner that can tell whether it still wants the reply.
 */
public interface BoolChecker extends RequestOwner {

    /** False once the owner is gone and its replies should be dropped. */
    boolean isValid();
}
