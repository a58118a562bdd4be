/*
 * Checks that ActivityStack's top activity follows real activity lifecycles: two main activities
 * are started and the newer is on top, destroying it puts the first back on top, and destroying
 * that brings back whatever was on top before the test.
 */
package app.common.jump;

import android.app.Activity;

import com.ll.llgame.module.main.view.activity.LLMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    @Test
    public void topActivityFollowsTheAppsActivities() {
        ActivityStack stack = ActivityStack.Companion.getInstance();
        // The stack is a shared instance that may already hold activities, so the last check
        // compares with this value rather than with null.
        Activity before = stack.getTopActivity();
        ActivityController<LLMainActivity> first = Robolectric.buildActivity(LLMainActivity.class).setup();
        ActivityController<LLMainActivity> second = Robolectric.buildActivity(LLMainActivity.class).setup();
        assertSame(second.get(), stack.getTopActivity());

        second.pause().stop().destroy();
        assertSame(first.get(), stack.getTopActivity());
        // contains is checked while the first activity is still alive.
        assertTrue(stack.contains(LLMainActivity.class));

        first.pause().stop().destroy();
        assertSame(before, stack.getTopActivity());
    }
}
