package app.common.login;

/**
 * The result of one {@link LoginManager#login} call: 0 when the user is signed in, any other code
 * when sign-in failed.
 */
public interface LoginCallback {

    void onLoginResult(int errCode);
}
