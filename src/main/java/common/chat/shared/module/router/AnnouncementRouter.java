/*
 * Gives announcement code the app context and opens announcement post links. Everything goes
 * through one shared instance, reached by Companion.getInstance().
 */
package common.chat.shared.module.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;

import app.common.jump.ActivityStack;
import app.common.jump.ViewJumpManager;
import app.utils.ApplicationUtils;
import lib.utils.core.log.LogUtils;

/**
 * Where the chat's announcement parts reach the app: its context, and the pages an announcement's
 * post link opens.
 */
public final class AnnouncementRouter {

    public static final Companion Companion = new Companion();

    private static final AnnouncementRouter INSTANCE = new AnnouncementRouter();

    private AnnouncementRouter() {
    }

    public Context getContext() {
        return ApplicationUtils.getContext();
    }

    public void openLink(String url) {
        Activity top = ActivityStack.Companion.getInstance().getTopActivity();
        // Uses the topmost activity when one is on the stack, and otherwise the application
        // context.
        Context context = top != null ? top : getContext();
        // The prefix test takes both "http" and "https" links into the in-app web view. Any other
        // scheme goes to openUri, where an ActivityNotFoundException is only logged, so the tap
        // does nothing. url must not be null.
        if (url.startsWith("http")) {
            ViewJumpManager.showWebViewSimple(context, "", url);
        } else {
            try {
                ViewJumpManager.openUri(context, url);
            } catch (ActivityNotFoundException e) {
                LogUtils.warn("AnnouncementRouter", "no app for " + url);
            }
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
