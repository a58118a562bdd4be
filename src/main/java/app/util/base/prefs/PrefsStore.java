/*
 * Reads and writes the app's settings as static calls over one private SharedPreferences file.
 * Each call looks the file up again through ApplicationUtils' context, so ApplicationUtils.init
 * must have run first or that lookup throws. Writes go through apply(), which updates the values
 * in memory at once and saves them to disk in the background.
 */
package app.util.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.utils.ApplicationUtils;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public final class PrefsStore {

    private static final String NAME = "app_prefs";

    private PrefsStore() {
    }

    private static SharedPreferences prefs() {
        // The file is fetched on every call rather than held in a field. A missing key makes each
        // getter return its defValue.
        return ApplicationUtils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() does not wait for the disk, but a read that follows at once already sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
