/*
 * Checks LoginManager's sign-in against an account read from the signin.account system property,
 * in the form uin:key:nickname. A success must reach the result callback as 0 and registered
 * LoginListeners as STATE_LOGIN, update UserInfoManager, and write a Java-serialized UserInfo to
 * userInfo.config. A missing account must give one non-zero result and leave no state, login or
 * file behind.
 */
package app.common.login;

import android.content.Context;

import com.ll.llgame.model.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.jump.UserInfoManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    private final List<Integer> results = new ArrayList<>();
    private final List<Integer> states = new ArrayList<>();
    /**
     * Kept in a field so tearDown can remove this same listener from the singleton, which would
     * otherwise keep it for later tests.
     */
    private final LoginListener listener = states::add;

    @After
    public void tearDown() {
        System.clearProperty("signin.account");
        LoginManager.getInstance().removeLoginListener(listener);
    }

    @Test
    public void loginSignsInTheConfiguredAccountAndSavesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(UserInfoManager.getUserInfo().isLogined());
        System.setProperty("signin.account", "10001:key-abc:Tester");
        LoginManager.getInstance().addLoginListener(listener);

        LoginManager.getInstance().login(context, results::add);

        // Exactly one entry in each list shows that login reports once per call.
        assertEquals(Collections.singletonList(0), results);
        assertEquals(Collections.singletonList(LoginManager.STATE_LOGIN), states);
        UserInfo user = UserInfoManager.getUserInfo();
        assertTrue(user.isLogined());
        assertEquals(10001L, user.getUin());
        assertEquals("key-abc", user.getLoginKey());
        assertEquals("Tester", user.getNickName());

        // Read back the way the QQ mini-game code reads userInfo.config.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(configFile(context)))) {
            UserInfo saved = (UserInfo) in.readObject();
            assertTrue(saved.isLogined());
            assertEquals(10001L, saved.getUin());
            assertEquals("key-abc", saved.getLoginKey());
        }
    }

    @Test
    public void loginWithoutAnAccountFailsAndStaysLoggedOut() {
        Context context = RuntimeEnvironment.getApplication();
        System.clearProperty("signin.account");
        LoginManager.getInstance().addLoginListener(listener);

        LoginManager.getInstance().login(context, results::add);

        assertEquals(1, results.size());
        assertNotEquals(0, (int) results.get(0));
        assertTrue(states.isEmpty());
        assertFalse(UserInfoManager.getUserInfo().isLogined());
        // A failed sign-in writes no config file.
        assertFalse(configFile(context).exists());
    }

    private static File configFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        // Uses the external files directory when one exists and the internal one otherwise.
        return new File(dir != null ? dir : context.getFilesDir(), "userInfo.config");
    }
}
