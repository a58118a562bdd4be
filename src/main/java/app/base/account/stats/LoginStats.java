package app.base.account.stats;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.login.LoginListener;
import app.common.login.LoginManager;
import app.utils.ApplicationUtils;

/**
 * Counts the account's sign-ins (how many, and the last one's time) in its own prefs file, from
 * LoginManager's new-sign-in state, from the first use of {@link Holder#getInstance()} on.
 * {@link #clear()} starts the count over.
 */
public final class LoginStats implements LoginListener {

    private static final String NAME = "login_stats";
    private static final String KEY_COUNT = "login_count";
    private static final String KEY_LAST = "last_login_time";

    public static final class Holder {
        private static final LoginStats INSTANCE = new LoginStats();

        private Holder() {
        }

        public static LoginStats getInstance() {
            return INSTANCE;
        }
    }

    private LoginStats() {
        LoginManager.getInstance().addLoginListener(this);
    }

    @Override
    public void onLoginStateChanged(int state) {
        if (state == LoginManager.STATE_LOGIN) {
            SharedPreferences prefs = prefs();
            prefs.edit()
                    .putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1)
                    .putLong(KEY_LAST, System.currentTimeMillis())
                    .apply();
        }
    }

    public void clear() {
        prefs().edit().clear().apply();
    }

    private static SharedPreferences prefs() {
        return ApplicationUtils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
