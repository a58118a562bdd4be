/*
 * Defers opening a page until login finishes. startActivityWithLogin hands one of these to
 * LoginManager when the user is logged out, and onLoginResult later builds the intent. Every
 * result is logged first. Only errCode 0 opens targetClass, with the optional bundle copied in.
 */
package app.common.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.common.login.LoginCallback;
import lib.utils.core.log.LogUtils;

public final class IntentLoginCallback implements LoginCallback {
    public final Context context;
    public final Class targetClass;
    public final Bundle bundle;

    public IntentLoginCallback(Context context, Class targetClass, Bundle bundle) {
        this.context = context;
        this.targetClass = targetClass;
        this.bundle = bundle;
    }

    @Override
    public final void onLoginResult(int errCode) {
        LogUtils.info("ViewJumpManager", "errCode===>" + errCode);
        if (errCode == 0) {
            Intent intent = new Intent(context, targetClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // A non-Activity context cannot start an activity without NEW_TASK, so the flag is
            // added only in that case.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
