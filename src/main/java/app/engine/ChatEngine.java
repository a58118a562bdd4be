/*
 * Gives the chat module one ChatEngine, reached through the static Companion field; getContext
 * asks ApplicationUtils on every call instead of storing a context.
 */
package app.engine;

import android.content.Context;

import app.utils.ApplicationUtils;

/**
 * The chat module's access to the running app.
 */
public final class ChatEngine {

    public static final Companion Companion = new Companion();

    private static final ChatEngine INSTANCE = new ChatEngine();

    private ChatEngine() {
    }

    public static final class Companion {

        private Companion() {
        }

        public ChatEngine getInstance() {
            return INSTANCE;
        }
    }

    public Context getContext() {
        return ApplicationUtils.getContext();
    }
}
