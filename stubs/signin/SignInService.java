package signin;

/**
 * A plain stand-in of the sign-in service, which is not rebuilt. It signs in the stand-in account
 * that a setting gives: the JVM system property {@value #ACCOUNT_PROPERTY}, in the form
 * {@code uin:loginKey:nickName} (uin a positive number, loginKey not empty, the nick name may be
 * empty and may itself hold ':'), e.g. {@code -Dsignin.account=10001:k3y:Player}. Without the
 * property sign-in fails with {@link #CODE_NO_ACCOUNT}, with a malformed value it fails with
 * {@link #CODE_BAD_ACCOUNT}. No account is built in.
 */
public final class SignInService {

    public static final String ACCOUNT_PROPERTY = "signin.account";

    public static final int CODE_OK = 0;

    public static final int CODE_NO_ACCOUNT = 1;

    public static final int CODE_BAD_ACCOUNT = 2;

    private SignInService() {
    }

    public static Result signIn() {
        String account = System.getProperty(ACCOUNT_PROPERTY);
        if (account == null || account.trim().isEmpty()) {
            return new Result(CODE_NO_ACCOUNT, 0, "", "");
        }
        String[] parts = account.trim().split(":", 3);
        if (parts.length < 2) {
            return new Result(CODE_BAD_ACCOUNT, 0, "", "");
        }
        long uin;
        try {
            uin = Long.parseLong(parts[0].trim());
        } catch (NumberFormatException e) {
            return new Result(CODE_BAD_ACCOUNT, 0, "", "");
        }
        String loginKey = parts[1].trim();
        if (uin <= 0 || loginKey.isEmpty()) {
            return new Result(CODE_BAD_ACCOUNT, 0, "", "");
        }
        String nickName = parts.length > 2 ? parts[2] : "";
        return new Result(CODE_OK, uin, loginKey, nickName);
    }

    public static final class Result {
        private final int code;
        private final long uin;
        private final String loginKey;
        private final String nickName;

        Result(int code, long uin, String loginKey, String nickName) {
            this.code = code;
            this.uin = uin;
            this.loginKey = loginKey;
            this.nickName = nickName;
        }

        public int getCode() {
            return code;
        }

        public long getUin() {
            return uin;
        }

        public String getLoginKey() {
            return loginKey;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
