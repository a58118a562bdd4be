package app.common.login;

/**
 * Told by {@link LoginManager} when the login state changes; state
 * {@link LoginManager#STATE_LOGIN} (1) is a new sign-in.
 */
public interface LoginListener {

    void onLoginStateChanged(int state);
}
