package app.floatingwidget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.youzu.snsgz2zhuanzwcs01.guopan.liuliu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Method;

import app.common.jump.InitManager;
import backend.BackendServer;
import launch.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen shows the floating small-game entrance in a window of its own: its switch folds
 * and expands the icon, and a tap on the icon opens the small game the start-up data names.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallGameEntranceTest {

    private static final int EXPAND = 0xFFFF8A00;
    private static final int FOLD = 0xFF9E9E9E;

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void switchFoldsAndExpandsAndIconOpensTheSmallGame() throws Exception {
        closeWindowLeftByEarlierTest();
        Activity main = StartApp.launch();
        assertTrue(StartApp.idleUntil(() -> InitManager.sdkState == 1, 10000));
        View entrance = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
            if (view.findViewById(R.id.iv_small_game_entrance) != null) {
                entrance = view;
            }
        }
        assertNotNull("no entrance window", entrance);
        assertNotNull("entrance not added to a window", entrance.getParent());
        ImageView icon = entrance.findViewById(R.id.iv_small_game_entrance);
        View toggle = entrance.findViewById(R.id.view_small_game_entrance_switch);

        for (int i = 0; i < 2; i++) {
            boolean expanded = toggle.isSelected();
            toggle.performClick();
            assertEquals(!expanded, toggle.isSelected());
            assertEquals(expanded ? FOLD : EXPAND, color(icon));
        }

        icon.performClick();
        Intent smallGame = shadowOf(main).getNextStartedActivity();
        assertEquals("com.ll.llgame.module.small_game.view.activity.SmallGameActivity",
                smallGame.getComponent().getClassName());
    }

    /**
     * Robolectric drops its window list between tests without closing the windows an earlier
     * test's main screen left open (it never paused), so the shared entrance view may still name
     * such a window as its parent and could not be added again: let go of it.
     */
    private static void closeWindowLeftByEarlierTest() throws Exception {
        View root = SmallGameEntrance.Companion.getInstance().detachView();
        if (root != null && root.getParent() != null && !(root.getParent() instanceof ViewGroup)) {
            Method assignParent = View.class.getDeclaredMethod("assignParent", ViewParent.class);
            assignParent.setAccessible(true);
            assignParent.invoke(root, (Object) null);
        }
    }

    private static int color(ImageView icon) {
        return ((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor();
    }
}
