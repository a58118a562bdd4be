package app.init.user;

import android.provider.Settings;

import app.utils.ApplicationUtils;

/**
 * The device facts the app sends about itself. Apps may no longer read the IMEI, so
 * {@link #mIMEI} holds the device's ANDROID_ID ("" when the system gives none).
 */
public final class HeadUserInfo {

    public static String mIMEI = deviceId();

    private HeadUserInfo() {
    }

    private static String deviceId() {
        String id = Settings.Secure.getString(ApplicationUtils.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
