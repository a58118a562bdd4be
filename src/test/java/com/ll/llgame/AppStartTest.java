/*
 * Checks that the test application is LLApplication and that launching the app ends on
 * LLMainActivity, which stores itself in the static LLMainActivity.instance.
 */
package com.ll.llgame;

import android.app.Activity;

import com.ll.llgame.module.main.view.activity.LLMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launch.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LLApplication);
        Activity screen = StartApp.launch();
        assertEquals(LLMainActivity.class, screen.getClass());
        // Compares identity, not equality: the static field must hold this very activity.
        assertTrue(LLMainActivity.instance == screen);
    }
}
