package app.common.login;

import android.content.Context;

import com.ll.llgame.model.UserInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.common.jump.UserInfoManager;
import lib.utils.core.log.LogUtils;
import signin.SignInService;

/**
 * Signs the user in through the sign-in service. On success the user is kept (and saved) by
 * {@link UserInfoManager}, the listeners are told {@link #STATE_LOGIN} and the callback gets 0;
 * on failure the user stays as it was and the callback gets the service's non-zero code.
 */
public final class LoginManager {

    public static final int STATE_LOGIN = 1;

    private static final String TAG = "LoginManager";
    private static final LoginManager INSTANCE = new LoginManager();

    private final List<LoginListener> listeners = new CopyOnWriteArrayList<>();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void login(Context context, LoginCallback callback) {
        SignInService.Result result = SignInService.signIn();
        int code = result.getCode();
        if (code == 0) {
            UserInfoManager.setUserInfo(
                    new UserInfo(result.getUin(), result.getLoginKey(), result.getNickName()));
            LogUtils.info(TAG, "signed in uin " + result.getUin());
            for (LoginListener listener : listeners) {
                listener.onLoginStateChanged(STATE_LOGIN);
            }
        } else {
            LogUtils.warn(TAG, "sign-in failed, code " + code);
        }
        if (callback != null) {
            callback.onLoginResult(code);
        }
    }

    public void addLoginListener(LoginListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLoginListener(LoginListener listener) {
        listeners.remove(listener);
    }
}
