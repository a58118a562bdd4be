package core.frame.base.host;

/**
 * A page that requests are made for; replies are dropped once it is no longer active.
 */
public interface PageHost {

    boolean isActive();
}
