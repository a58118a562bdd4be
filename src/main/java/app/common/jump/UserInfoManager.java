/*
 * Keeps one UserInfo in a static field, tied to the Context object it was loaded or set for, and
 * mirrors each change into a config file. setUserInfo writes the file, clearUserInfo deletes it,
 * and getUserInfo reads it back when nothing is cached or the context object has changed. All
 * three public methods are synchronized on the class, so the cache, its context and the file
 * change together.
 */
package app.common.jump;

import android.content.Context;

import com.ll.llgame.model.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.utils.ApplicationUtils;
import lib.utils.core.log.LogUtils;

/**
 * Holds the signed-in user. The user is saved, Java-serialized, to userInfo.config in the app's
 * external files dir (the internal files dir when there is none) and loaded back from there when
 * the running Application first asks for it. Logged out, {@link #getUserInfo()} gives a
 * logged-out {@link UserInfo}, never null.
 */
public final class UserInfoManager {

    private static final String TAG = "UserInfoManager";
    private static final String FILE_NAME = "userInfo.config";

    private static UserInfo userInfo;
    private static Context loadedFor;

    private UserInfoManager() {
    }

    public static synchronized UserInfo getUserInfo() {
        Context context = ApplicationUtils.getContext();
        // The context is compared by reference, so a different Context object from
        // ApplicationUtils forces a reload from disk and replaces whatever was cached in memory.
        if (userInfo == null || loadedFor != context) {
            userInfo = load(context);
            loadedFor = context;
        }
        return userInfo;
    }

    public static synchronized void setUserInfo(UserInfo info) {
        Context context = ApplicationUtils.getContext();
        // A null argument is stored and written as a fresh UserInfo, so getUserInfo still never
        // returns null.
        userInfo = info == null ? new UserInfo() : info;
        // Recording the context here keeps the next getUserInfo from reading back the file it just
        // wrote.
        loadedFor = context;
        File file = configFile(context);
        File dir = file.getParentFile();
        // A failed mkdirs is only logged; the write below then fails and is logged too, while the
        // cached user stays set.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            LogUtils.e(TAG, "cannot create " + dir);
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(userInfo);
        } catch (IOException e) {
            LogUtils.e(TAG, "cannot write " + file + ": " + e);
        }
    }

    public static synchronized void clearUserInfo() {
        Context context = ApplicationUtils.getContext();
        userInfo = new UserInfo();
        loadedFor = context;
        File file = configFile(context);
        // A failed delete is only logged; the cache is already the logged-out user.
        if (file.exists() && !file.delete()) {
            LogUtils.e(TAG, "cannot delete " + file);
        }
    }

    private static UserInfo load(Context context) {
        File file = configFile(context);
        // A missing, non-regular or empty file gives a logged-out user without opening a stream.
        if (!file.isFile() || file.length() == 0) {
            return new UserInfo();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object read = in.readObject();
            // An object of another type, or a read or class failure, falls through to a logged-out
            // user.
            if (read instanceof UserInfo) {
                return (UserInfo) read;
            }
            LogUtils.e(TAG, file + " holds no UserInfo");
        } catch (IOException | ClassNotFoundException e) {
            LogUtils.e(TAG, "cannot read " + file + ": " + e);
        }
        return new UserInfo();
    }

    private static File configFile(Context context) {
        // getExternalFilesDir(null) can return null; the internal dir is used instead, and a file
        // saved under one dir is not found while the other is chosen.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, FILE_NAME);
    }
}
