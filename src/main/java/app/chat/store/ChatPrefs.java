/*
 * Gives chat code one shared handle on the "flamingo_chat" preferences file, with helpers that
 * read a string with an empty fallback and write a string synchronously. Both helpers go through
 * getChatSP, which takes the app Context from AnnouncementRouter, so the router must already hold
 * a Context.
 */
package app.chat.store;

import android.content.Context;
import android.content.SharedPreferences;

import common.chat.shared.module.router.AnnouncementRouter;

import kotlin.jvm.internal.Intrinsics;

public final class ChatPrefs {
    public static final ChatPrefs INSTANCE = new ChatPrefs();

    public static SharedPreferences sharedPreferences;

    // Re-reads the preferences on every call
    public final SharedPreferences getChatSP() {
        synchronized(ChatPrefs.class) {
            Context context = AnnouncementRouter.Companion.getInstance().getContext();
            // MODE_MULTI_PROCESS makes Android recheck the file for changes written by other
            // processes.
            sharedPreferences = context.getSharedPreferences("flamingo_chat", Context.MODE_MULTI_PROCESS);
        }

        SharedPreferences sharedPreferences = ChatPrefs.sharedPreferences;
        Intrinsics.checkNotNull(sharedPreferences);
        return sharedPreferences;
    }


    public final String getStringOrEmpty(String key, String defValue) {
        String string = getChatSP().getString(key, defValue);
        // The value is null only when the key is missing and defValue is null, so ("k", null) on a
        // missing key returns "".
        return (string == null) ? "" : string;
    }


    public final boolean saveString(String key, String value) {
        SharedPreferences.Editor editor = getChatSP().edit();
        Intrinsics.checkNotNullExpressionValue(editor, "getChatSP().edit()");
        editor.putString(key, value);
        // commit writes to storage before returning and reports success as a boolean.
        return editor.commit();
    }
}
