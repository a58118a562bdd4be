package chat.core.session;

import com.ll.llgame.model.UserInfo;

import app.common.jump.UserInfoManager;

/**
 * The chat's view of the app session: who is signed in. The chat keeps its stored rows and its IM
 * account per user under the user id, the signed-in uin as text ("" when signed out).
 */
public final class AppSessionHolder {

    public static final AppSessionHolder session = new AppSessionHolder();

    public static final Companion Companion = new Companion();

    private final SessionUser userInfoManager = new SessionUser();

    private AppSessionHolder() {
    }

    public SessionUser getUserInfoManager() {
        return userInfoManager;
    }

    public String getAccount() {
        return userInfoManager.getUserId();
    }

    public static final class Companion {

        private Companion() {
        }

        public AppSessionHolder getInstance() {
            return session;
        }
    }

    public static final class SessionUser {

        private SessionUser() {
        }

        public String getUserId() {
            UserInfo user = UserInfoManager.getUserInfo();
            return user.isLogined() ? String.valueOf(user.getUin()) : "";
        }
    }
}
