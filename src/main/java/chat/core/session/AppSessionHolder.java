package chat.core.session;

import com.ll.llgame.model.UserInfo;

import app.common.jump.UserInfoManager;

/**
 * The chat's view of the app session: who is signed in. The chat keeps its stored rows and its IM
 * account per user under the user id, the signed-in uin as text ("" when signed out).
 */
public final class AppSessionHolder {

    /** The one session holder. */
    public static final AppSessionHolder session = new AppSessionHolder();

    public static final Companion Companion = new Companion();

    private final SessionUser userInfoManager = new SessionUser();

    private AppSessionHolder() {
    }

    public SessionUser getUserInfoManager() {
        return userInfoManager;
    }

    /** The IM account of the signed-in user: its user id. */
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

    /** The signed-in user as the chat reads it, always the one signed in now. */
    public static final class SessionUser {

        private SessionUser() {
        }

        /** The signed-in uin as text, "" when nobody is signed in. */
        public String getUserId() {
            UserInfo user = UserInfoManager.getUserInfo();
            return user.isLogined() ? String.valueOf(user.getUin()) : "";
        }
    }
}
