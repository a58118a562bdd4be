/*
 * Login callback used by openTaskShare. After a login that returns errCode 0, it starts a
 * SharePresenter of type 1001 for pageName. Any other result does nothing.
 */
package app.common.jump;

import android.content.Context;

import app.common.login.LoginCallback;
import app.share.page.SharePresenter;

public final class PageLoginCallbackType1001 implements LoginCallback {
    public final Context context;
    public final String pageName;

    public PageLoginCallbackType1001(Context context, String pageName) {
        this.context = context;
        this.pageName = pageName;
    }

    @Override
    public final void onLoginResult(int errCode) {
        if (errCode == 0) {
            new SharePresenter(context, 1001).start(pageName);
        }
    }
}
