package common.chat.shared.module.router;

import android.app.Activity;
import android.content.Context;

import app.common.jump.ActivityStack;
import app.common.jump.ViewJumpManager;
import app.utils.ApplicationUtils;

/**
 * Where the chat's announcement parts reach the app: its context, and the pages an announcement's
 * post link opens.
 */
public final class AnnouncementRouter {

    public static final Companion Companion = new Companion();

    private static final AnnouncementRouter INSTANCE = new AnnouncementRouter();

    private AnnouncementRouter() {
    }

    /** The application context. */
    public Context getContext() {
        return ApplicationUtils.getContext();
    }

    /**
     * Opens a post link from the top activity (the app context when none is shown): web links in
     * the app's web page, other links as the app's own URIs.
     */
    public void openLink(String url) {
        Activity top = ActivityStack.Companion.getInstance().getTopActivity();
        Context context = top != null ? top : getContext();
        if (url.startsWith("http")) {
            ViewJumpManager.showWebViewSimple(context, "", url);
        } else {
            ViewJumpManager.openUri(context, url);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public AnnouncementRouter getInstance() {
            return INSTANCE;
        }
    }
}
